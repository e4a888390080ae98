/*
 * Suspending contract: load a lecture's license of a given type from a URL, or return null.
 */
package com.veltaren.android.videoshared.drm

import android.net.Uri

import com.veltaren.android.data.model.Lecture

import java.io.Serializable

interface DrmLicenseLoader {
    suspend fun loadLicense(lecture: Lecture, licenseUrl: Uri, licenseType: DrmLicenseType): Serializable?
}
