/*
 * Holds the online and offline license strings, with their expirations, for one course.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.core.SimpleEntity

@JsonAutoDetect
class DrmLicense(override var id: Long = 0, var courseId: Long = -1, var onlineLicense: String? = null,
                 var onlineLicenseExpiration: Long? = null, var offlineLicense: String? = null,
                 var offlineLicenseExpiration: Long? = null): SimpleEntity<DrmLicense> {

    /**
     * Merges only courseId, and only when other has the same id and a courseId other than -1. The
     * license fields stay unchanged.
     */
    override fun updateNotNull(other: DrmLicense) {
        if (this === other || id != other.id) return
        if (other.courseId != -1L) { courseId = other.courseId }
    }
}
