package com.veltaren.android.videoshared.drm

import android.net.Uri

interface RemoteLicenseFetcher {
    /**
     * Fetches the license keys for the stream at [videoPath] from [licenseUrl], with their expiry
     * time in epoch milliseconds.
     */
    fun fetchLicense(licenseUrl: String?, videoPath: Uri, type: DrmLicenseType): Pair<ByteArray?, Long>?
}
