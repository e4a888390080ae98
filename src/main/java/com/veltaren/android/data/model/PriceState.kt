package com.veltaren.android.data.model

/**
 * Where a course's price stands on screen: still loading, shown, failed (in general or for want of
 * a network), or replaced by the enrolled state.
 */
enum class PriceState {
    LOADING,
    SUCCESS,
    ERROR,
    ERROR_NETWORK,
    ENROLLED
}
