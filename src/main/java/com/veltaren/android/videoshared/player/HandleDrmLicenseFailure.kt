/*
 * Clears the DRM license for the lecture's course after a failure. The playback's download type
 * picks which store to clear.
 */
package com.veltaren.android.videoshared.player

import com.veltaren.android.data.dao.DrmLicenseModel
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackDownloadType
import kotlinx.coroutines.coroutineScope

suspend fun LecturePlayback.clearDrmLicenseAfterFailure(drmLicenseModel: DrmLicenseModel) {
    coroutineScope {
        // Only DASH clears the offline license. Every other download type clears the online one,
        // and both are keyed by courseId.
        if (downloadType == PlaybackDownloadType.DASH) {
            drmLicenseModel.clearOfflineLicense(lecture.courseId)
        } else {
            drmLicenseModel.clearOnlineLicense(lecture.courseId)
        }
    }
}
