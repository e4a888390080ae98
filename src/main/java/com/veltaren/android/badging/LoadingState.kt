package com.veltaren.android.badging

/**
 * What the badge list in My learning shows: a progress indicator, the badges, or an error with
 * refresh.
 */
enum class LoadingState {
    LOADING,
    SHOW_CONTENT,
    ERROR,
}
