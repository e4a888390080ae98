/*
 * Derives the course download summary from the curriculum's non-chapter lectures; without a
 * curriculum nothing changes.
 */
package com.veltaren.android.coursetakingnew


internal suspend fun CourseTakingViewModel.updateCourseDownloadStateAsync() {
    val lectures = getCurriculumState().curriculum?.filterNot { it.isChapter } ?: return
    // The denominator is converted to float, so 3 downloaded of 4 downloadable gives 0.75 rather
    // than integer zero.
    val downloadedFraction = lectures.filter { it.isDownloaded }.size / lectures
        .filter { it.isDownloadable }.size
        .toFloat()
    val isCourseDownloaded = lectures.none { it.isDownloadable && !it.isDownloaded }
    val isCourseDownloading = lectures
        .any { it.isDownloading }

    downloadState.value = downloadState.value.copy(
        percentLecturesDownloaded = downloadedFraction,
        allLecturesDownloaded = isCourseDownloaded,
        isDownloadActive = isCourseDownloading
    )
}
