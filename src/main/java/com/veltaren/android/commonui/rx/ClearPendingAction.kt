package com.veltaren.android.commonui.rx

import io.reactivex.functions.Action

/**
 * Clears the pending restarts of [restarter].
 */
class ClearPendingAction(private val restarter: AbstractRxRestarter) : Action {
    override fun run() {
        // Clears whichever list is current, which can be a new one after a swap in doStart.
        restarter.pendingRestarts.clear()
    }
}
