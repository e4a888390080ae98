/*
 * Writes each connectivity update from the stream into RxViewModel's shared connected flag, which
 * view models watch through their callbacks.
 */
package com.veltaren.android.commonui.viewmodel

import com.veltaren.android.commonui.util.Connectivity
import io.reactivex.functions.Consumer

internal object ConnectivityUpdateAction : Consumer<Connectivity> {
    override fun accept(connectivity: Connectivity) {
        RxViewModel.connected.set(connectivity.isConnected())
    }
}
