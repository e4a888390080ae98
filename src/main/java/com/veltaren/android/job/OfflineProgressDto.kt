package com.veltaren.android.job

data class OfflineProgressDto(
    val id: Long,
    val uploads: List<ProgressUpload>?
) {

    // True when there are no uploads or any upload lacks a course or lecture id.
    fun hasUploads(): Boolean {
        if (uploads.isNullOrEmpty()) {
            return true
        }
        // -1 marks a missing course or lecture id.
        return uploads.any { it.courseId == -1L || it.lectureId == -1L }
    }
}
