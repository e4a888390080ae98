package com.veltaren.android.videoshared.drm

/**
 * A DRM licence for streaming (online) or for a downloaded lecture (offline).
 */
enum class DrmLicenseType(val value: String) {
    STREAMING("online"),
    DOWNLOADED("offline");

    /** The licence type as the licence server's lic_type parameter names it. */
    fun queryValue(): String = value
}
