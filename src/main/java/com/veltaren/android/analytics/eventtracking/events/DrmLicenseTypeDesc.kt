package com.veltaren.android.analytics.eventtracking.events

/**
 * Whether a DRM license is for streaming or for offline playback; [value] is the string sent.
 */
enum class DrmLicenseTypeDesc(val value: String) {
    ONLINE("online"),
    OFFLINE("offline"),
}
