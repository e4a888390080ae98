/*
 * Turns system network callbacks into NetworkStatus updates. A network becoming available triggers
 * an immediate update and cancels any pending recheck. A lost network schedules a recheck 500 ms
 * later in NetworkStatus's coroutine scope.
 */
package com.veltaren.android.commonui.util

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkStatusCallback(manager: ConnectivityManager) : ConnectivityManager.NetworkCallback() {
    private var job: Job? = null
    override fun onAvailable(network: Network) {
        job?.cancel()
        NetworkStatus.updateNetworkState()
    }

    override fun onLost(network: Network) {
        // Re-check the network state after a short delay
        job = NetworkStatus.launch {
            delay(500L)
            NetworkStatus.updateNetworkState()
        }
    }
}
