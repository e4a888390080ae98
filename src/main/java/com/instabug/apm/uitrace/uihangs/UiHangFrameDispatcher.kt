/*
 * A single Choreographer frame callback passes each frame to a set of weakly held callbacks and
 * reposts itself for the next frame. FrameCallbackTask changes callbacks and choreographer, and
 * doFrame reposts only while choreographer is non-null, so clearing it ends the loop. An exception
 * from one callback is logged through the executor, and the remaining callbacks still receive the
 * frame.
 */
package com.instabug.apm.uitrace.uihangs

import android.os.Handler
import android.view.Choreographer
import com.instabug.apm.logger.internal.InstabugApmLogger
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

internal class UiHangFrameDispatcher(
    private val handler: Handler,
    private val executor: Executor,
    private val logger: InstabugApmLogger
) : Choreographer.FrameCallback, HangListener {
    val callbacks: MutableSet<Choreographer.FrameCallback> = Collections.newSetFromMap(WeakHashMap())
    var choreographer: Choreographer? = null
    fun dispatchFrame(frameTimeNanos: Long) {
        callbacks.forEach {
            try {
                it.doFrame(frameTimeNanos)
            } catch (t: Throwable) {
                executor.execute {
                    logger.logError(t.message)
                }
            }
        }
    }
    override fun doFrame(frameTimeNanos: Long) {
        try {
            dispatchFrame(frameTimeNanos)
        } catch (t: Throwable) {
            try {
                logger.logError(t.message)
            } finally {
                choreographer?.postFrameCallback(this)
            }
            return
        }
        choreographer?.postFrameCallback(this)
    }
}
