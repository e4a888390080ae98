/*
 * Callback for network state changes, delivered by ConnectivityLifecycle.
 */
package com.veltaren.android.commonui.activity

import com.veltaren.android.commonui.util.NetworkState

interface ConnectivityListener {
    fun onNetworkStateChanged(networkState: NetworkState)
}
