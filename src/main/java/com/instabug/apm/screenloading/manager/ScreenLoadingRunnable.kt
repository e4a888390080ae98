/*
 * Runs one screen-loading task on the owning manager, chosen by an integer type. Start and restart
 * both call owner.start() only while APM is enabled. A start with APM disabled instead tears the
 * feature down. Any other type asks the repository to persist and drop its pending screens.
 * Failures in teardown and flushing are logged, not rethrown.
 */
package com.instabug.apm.screenloading.manager

import com.instabug.apm.util.ErrorLogUtil

internal class ScreenLoadingRunnable(
    private val owner: ScreenLoadingManagerImpl,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            StartType -> {
                if (owner.configuration.isApmEnabled) {
                    owner.start()
                } else {
                    // Each handler is removed from the activity callbacks before its reference is
                    // nulled. The repository is cleared before it is dropped, and the cache is
                    // wiped last.
                    try {
                        owner.screenLoadingHandler?.let {
                            owner.activityCallbacks.callbacks.remove(it)
                        }
                        owner.repository?.clear()
                        owner.screenLoadingHandler = null
                        owner.repository = null
                        owner.activityCallbacksHandler?.let {
                            owner.activityCallbacks.callbacks.remove(it)
                        }
                        owner.activityCallbacksHandler = null
                        owner.cacheHandler.clearCache()
                    } catch (e: Throwable) {
                        ErrorLogUtil.log(
                            owner.logger,
                            "Error while stopping screenLoading feature",
                            e
                        )
                    }
                }
            }

            // Unlike StartType, a restart with APM disabled does nothing at all.
            RestartType -> {
                if (owner.configuration.isApmEnabled) {
                    owner.start()
                }
            }

            else -> {
                // CacheType and any unrecognised value land here; a null repository makes this a
                // no-op.
                try {
                    owner.repository?.stop()
                } catch (e: Throwable) {
                    ErrorLogUtil.log(
                        owner.logger,
                        "An error occurred while caching screenLoading traces",
                        e
                    )
                }
            }
        }
    }

    companion object {
        const val StartType = 0x000000
        const val RestartType = 0x000001
        const val CacheType = 0x000002
    }
}
