package com.veltaren.android.download

/**
 * Whether a lecture asset can be played from local storage.
 */
enum class OfflineStatus {
    /** Not downloaded, or no local path recorded. */
    NOT_OFFLINE_READY,

    /** Downloaded and its file is on the device. */
    OFFLINE_READY,

    /** Marked downloaded, but its file is gone. */
    OFFLINE_FILE_NOT_FOUND
}
