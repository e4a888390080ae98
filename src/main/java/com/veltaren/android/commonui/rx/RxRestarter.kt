package com.veltaren.android.commonui.rx

import com.veltaren.android.commonui.util.NetworkState
import io.reactivex.internal.subscribers.LambdaSubscriber

/**
 * The restarter a screen owns: started with the screen, it runs again the calls that failed for
 * want of a network once the network state changes.
 */
class RxRestarter : AbstractRxRestarter() {

    fun start(): LambdaSubscriber<NetworkState> = doStart()

    fun addPendingRestart(restartMethod: () -> Any?) {
        pendingRestarts.add(restartMethod)
    }
}
