/*
 * Applies a feature toggle to the owning trace manager. Task type 0 runs initialization. Any other
 * type stops the owner and fetches a handler. If that handler is non-null, it is reset and added
 * to the activity callbacks when tracing and its configuration are both enabled; otherwise it is
 * stopped and removed.
 */
package com.instabug.apm.uitrace.manager

import com.instabug.apm.util.ErrorLogUtil

/**
 * Used to delegate feature toggles from [UiTraceManagerImpl]
 */
class FeatureStateChangeTask(
    private val owner: UiTraceManagerImpl,
    private val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            HANDLER_INIT -> {
                owner.initialize()
            }
            else -> {
                // Only this branch is guarded, so a throwable here, including one from stop(), is
                // logged instead of escaping run().
                try {
                    owner.stop()
                    val handler = owner.getHandlerRecorder().invoke()
                    handler?.let {
                        val enabled = owner.isTracingEnabled() && owner.getConfiguration().isEnabled()
                        owner.getActivityCallbackRegistry().let {
                            // activity callbacks
                            if (enabled) {
                                // apply runs the handler's reset or stop hook first and then
                                // passes the same handler on.
                                it.addCallback(handler.apply {
                                    onTraceReset()
                                })
                            } else {
                                it.remove(handler.apply {
                                    onTraceStop()
                                })
                            }
                        }
                    }

                } catch (t: Throwable) {
                    ErrorLogUtil.log(owner.logger, "Error while handling UiTrace feature state changed", t)
                }
            }
        }
    }

    companion object {
        private const val HANDLER_INIT: Int = 0
    }
}
