package com.veltaren.android.commonui.viewmodel

import com.veltaren.android.commonui.util.Connectivity

/**
 * Writes each connectivity update into the shared flag. It holds no state, so one object serves
 * the shared subscription.
 */
internal object ConnectivityUpdateAction : (Connectivity) -> Unit {
    override fun invoke(connectivity: Connectivity) {
        RxViewModel.connected.set(connectivity.isConnected)
    }
}
