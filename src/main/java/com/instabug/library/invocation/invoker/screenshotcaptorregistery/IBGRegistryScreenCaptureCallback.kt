/*
 * Turns the platform's screenshot notification into an invocation request: a task posted through
 * PoolProvider asks the bug invocation listener to start an invocation with a null argument. A
 * null manager does nothing, and a missing or cleared listener reference is only logged.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery

import android.app.Activity
import com.instabug.bug.invocation.InvocationManager
import com.instabug.bug.invocation.InvocationRequestListenerImp
import com.instabug.library.invocation.InvocationManagerContract
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider

internal class IBGRegistryScreenCaptureCallback(
    private val invocationManager: InvocationManagerContract?
) : Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        PoolProvider.postTask {
            val manager = invocationManager
            if (manager != null) {
                // The contract is cast to InvocationManager, so any other implementation fails
                // with ClassCastException inside the posted task.
                val listenerRef = (manager as InvocationManager).invocationRequestListenerImp
                if (listenerRef != null && listenerRef.get() != null) {
                    (listenerRef.get() as InvocationRequestListenerImp).onInvocationRequested(null)
                } else {
                    InstabugSDKLogger.e("IBG-Core", "invocationRequestListenerImp == null ")
                }
            }
        }
    }
}
