package com.veltaren.android.data.model

/**
 * valueOf(Int) maps a stored code back to its state; an unknown code such as 5 gives null.
 */
enum class DownloadState(val value: Int) {
    NONE(0), DOWNLOADING(1), DOWNLOADED(2), QUEUED(3);
    companion object {
        fun valueOf(value: Int) = DownloadState.values().firstOrNull { it.value == value }
    }
}
