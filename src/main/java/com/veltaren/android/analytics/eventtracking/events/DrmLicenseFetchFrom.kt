package com.veltaren.android.analytics.eventtracking.events

/**
 * Where a DRM license was loaded from; [value] is the string sent.
 */
enum class DrmLicenseFetchFrom(val value: String) {
    API("api"),
    DISK("disk"),
}
