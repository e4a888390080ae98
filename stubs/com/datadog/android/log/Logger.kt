// Stand-in for the Datadog logs SDK (only dd-sdk-android-core is served here): keeps each logger's
// attributes and its recent records in memory and echoes them to logcat when enabled; nothing is
// sent.
package com.datadog.android.log

import android.util.Log

class Logger private constructor(
    val serviceName: String,
    private val logcatLogsEnabled: Boolean,
) {
    class Record(val priority: Int, val message: String, val throwable: Throwable?, val attributes: Map<String, Any?>)

    private val attributes = LinkedHashMap<String, Any?>()

    /** The most recent records, oldest first. */
    val records: MutableList<Record> = mutableListOf()

    fun addAttribute(key: String, value: Any?) {
        synchronized(attributes) { attributes[key] = value }
    }

    fun removeAttribute(key: String) {
        synchronized(attributes) { attributes.remove(key) }
    }

    fun v(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.VERBOSE, message, throwable, attributes)

    fun d(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.DEBUG, message, throwable, attributes)

    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.INFO, message, throwable, attributes)

    fun w(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.WARN, message, throwable, attributes)

    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.ERROR, message, throwable, attributes)

    fun log(priority: Int, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        val all = synchronized(this.attributes) { LinkedHashMap(this.attributes) }.apply { putAll(attributes) }
        synchronized(records) {
            records.add(Record(priority, message, throwable, all))
            if (records.size > MAX_RECORDS) records.removeAt(0)
        }
        if (logcatLogsEnabled) {
            Log.println(priority, serviceName, if (all.isEmpty()) message else "$message $all")
        }
    }

    class Builder {
        private var serviceName: String = ""
        private var logcatLogsEnabled = true

        fun setServiceName(serviceName: String): Builder = apply { this.serviceName = serviceName }

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = apply { logcatLogsEnabled = enabled }

        fun setNetworkInfoEnabled(enabled: Boolean): Builder = this

        fun setDatadogLogsEnabled(enabled: Boolean): Builder = this

        fun build(): Logger = Logger(serviceName, logcatLogsEnabled)
    }

    private companion object {
        const val MAX_RECORDS = 100
    }
}
