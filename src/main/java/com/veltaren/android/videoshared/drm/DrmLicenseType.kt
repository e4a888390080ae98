package com.veltaren.android.videoshared.drm

/**
 * A DRM licence for streaming (online) or for a downloaded lecture (offline).
 */
enum class DrmLicenseType {
    STREAMING,
    DOWNLOADED
}
