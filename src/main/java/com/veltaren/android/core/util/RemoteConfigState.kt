package com.veltaren.android.core.util

/**
 * Where the remote configuration fetch stands.
 */
sealed class RemoteConfigState {
    data object NotReady : RemoteConfigState()
    data object Loading : RemoteConfigState()
    data object Success : RemoteConfigState()
}
