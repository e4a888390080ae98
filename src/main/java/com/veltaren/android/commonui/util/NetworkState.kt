/*
 * Models network state as ordered levels from UNKNOWN at 0 to CONNECTED at 3, compared by that
 * number. Only CONNECTED counts as connected, and it also records whether the connection is via
 * Wi-Fi.
 */
package com.veltaren.android.commonui.util

sealed class NetworkState(val connectivity: Int) : Connectivity, Comparable<NetworkState> {
    override fun compareTo(other: NetworkState): Int = connectivity.compareTo(other.connectivity)

    override fun isConnected(): Boolean {
        return this is CONNECTED
    }

    override fun toString(): String {
        return "state:${this.javaClass.simpleName}, connectivity:$connectivity"
    }

    object UNKNOWN : NetworkState(0)
    object DISCONNECTED : NetworkState(1)
    object CONNECTING : NetworkState(2)
    data class CONNECTED(val viaWifi: Boolean) :
        NetworkState(3)
}
