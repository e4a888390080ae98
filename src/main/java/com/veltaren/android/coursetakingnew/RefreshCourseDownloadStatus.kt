package com.veltaren.android.coursetakingnew

/**
 * Updates the download status of the current course.
 */
internal fun CourseTakingViewModel.refreshCourseDownloadStatus() {
    // This uses the view model's courseId and runs inline, unlike the launched call in
    // DownloadEventHandler.
    updateCourseDownloadStatus(courseId)
}
