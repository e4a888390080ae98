/*
 * Cancels the in-progress downloads of one curriculum chapter. It tracks a cancel event, cancels
 * those lectures through the download coordinator, and marks them NONE in the curriculum state
 * without waiting. It then recomputes the course download state and returns the number of items
 * cancelled.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadCancelEvent
import com.veltaren.android.analytics.eventtracking.events.DownloadsUiRegion
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.data.model.DownloadState
import com.veltaren.eventtracking.EventTracker

fun CourseTakingViewModel.cancelChapterDownloadItems(chapter: CurriculumChapter): Int {
    // Only items that are currently downloading are counted. If there are none, the event still
    // fires and 0 is returned.
    val itemsToCancel = chapter.items.filter { it.isDownloading }

    var uiRegion = DownloadsUiRegion.TabAreaCurriculumDownload.value
    EventTracker.track(
        CourseTakingDownloadCancelEvent.create(
                CourseTakingHeader(courseId = courseId),
                null,
                uiRegion
        )
    )

    // Cancel the download of each item
    downloadManagerCoordinator.cancelLectures(itemsToCancel.map { it.lecture.compositeId })

    // Optimistic UI update
    getCurriculumState()?.curriculum?.updateDownloadState(itemsToCancel, DownloadState.NONE)
    updateCourseDownloadState()

    return itemsToCancel.count()
}
