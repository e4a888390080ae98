/*
 * Queues a chapter's downloadable lectures that are neither downloading nor downloaded, skips
 * chapter entries, and returns how many were queued.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.dao.model.CurriculumChapter

fun CourseTakingViewModel.downloadChapterItems(chapter: CurriculumChapter): Int {
    val itemsToDownload = chapter.items.filterNot { it.isChapter }
            .filter { it.isDownloadable }
            .filterNot { it.isDownloading }
            .filterNot { it.isDownloaded }

    // Queue each item for download
    downloadManagerCoordinator.enqueueLectures(itemsToDownload.map { it.lecture.compositeId })

    return itemsToDownload.count()
}
