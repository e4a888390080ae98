package com.veltaren.android.videoshared.drm

import android.net.Uri

/**
 * Fetches a DRM license for a DASH stream from the license server.
 */
interface RemoteLicenseFetcher {
    /** The license's key set id and its expiry time; blocks on the network. */
    fun fetchLicense(licenseUrl: String?, videoPath: Uri, type: DrmLicenseType): Pair<ByteArray?, Long>
}
