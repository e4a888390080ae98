package com.veltaren.android.analytics.datadog

import android.util.Log
import com.datadog.android.log.Logger
import com.veltaren.android.core.util.VersionUtils
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Minimal base for Datadog loggers.
 *
 * Subclasses declare only their service name and implement the domain-specific log methods they
 * need. Every created [Logger] is tracked in the companion [loggers] set.
 */
abstract class AbstractDatadogLogger(
    serviceName: String,
) {
    /**
     * A plain, unsynchronized set. References are weak, so a collected logger leaves a cleared
     * entry behind.
     */
    companion object {
        /**
         * Weak references to all created [Logger] instances.
         */
        val loggers: MutableSet<WeakReference<Logger>> = mutableSetOf()
    }

    /**
     * Must be set before [datadogLogger] is first used; injected with the logger.
     */
    @Inject
    lateinit var versionUtils: VersionUtils

    /**
     * Not synchronized, so two threads touching this first at the same time could each build and
     * register a logger. versionUtils must already be set, or the first use throws
     * UninitializedPropertyAccessException.
     */
    protected val datadogLogger: Logger by lazy(LazyThreadSafetyMode.NONE) {
        // Build and register the logger, then return it. The `also` block receives the Logger and
        // registers it; the lambda implicitly returns the logger.
        Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setDatadogLogsEnabled(true)
            .setLogcatLogsEnabled(false)
            .setServiceName(serviceName)
            .build()
            .also { logger ->
                synchronized(loggers) { loggers.add(WeakReference(logger)) }
                // Drop any userId attribute from the new logger.
                logger.removeAttribute("userId")
                logger.addAttribute("versionCode", versionUtils.versionCode)
                logger.addAttribute("packageName", versionUtils.packageName)
            }
    }

    fun log(
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>
    ) = datadogLogger.d(message, throwable, attributes)

    /**
     * A null code or message is printed as "null". For example, code 401 with no message gives
     * "failure. code: 401, message: null".
     */
    fun logFailureWithCode(errorMessage: String?, errorCode: Int?) {
        log(
            message = "failure. code: $errorCode, message: $errorMessage",
            throwable = null,
            attributes = emptyMap()
        )
    }

    fun logFailure(errorMessage: String?) {
        log(
            message = "failure, message: $errorMessage",
            throwable = null,
            attributes = emptyMap()
        )
    }

    /**
     * Always sent at Log.INFO priority, whatever the caller passes.
     */
    fun logWithPriority(
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?> = emptyMap()
    ) = datadogLogger.log(Log.INFO, message, throwable, attributes)
}
