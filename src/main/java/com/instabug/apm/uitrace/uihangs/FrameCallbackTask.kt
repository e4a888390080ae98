/*
 * Runnable that adds or removes one frame callback in a UiHangFrameDispatcher's set and keeps the
 * dispatcher's Choreographer registration in step: the first add posts the dispatcher to the
 * current thread's Choreographer, and removing the last callback unregisters it and clears the
 * reference.
 */
package com.instabug.apm.uitrace.uihangs

import android.view.Choreographer

internal class FrameCallbackTask(
    private val dispatcher: UiHangFrameDispatcher,
    private val callback: Choreographer.FrameCallback,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            DISPATCHER_REMOVE -> {
                dispatcher.callbacks.remove(callback)
                if (dispatcher.callbacks.isEmpty()) {
                    dispatcher.choreographer?.removeFrameCallback(dispatcher)
                    dispatcher.choreographer = null
                }
            }
            // any other type adds the callback
            else -> {
                dispatcher.callbacks.add(callback)
                // A null choreographer means the dispatcher is not posted, so later adds don't
                // post it a second time.
                if (dispatcher.choreographer == null) {
                    dispatcher.choreographer = Choreographer.getInstance()?.also {
                        it.postFrameCallback(dispatcher)
                    }
                }
            }
        }
    }

    companion object {
        const val DISPATCHER_REMOVE = 0
    }
}
