/*
 * Aggregates a chapter's lectures into chapter-level completion and download state. refresh walks
 * the lectures, refreshing each one first, then stores three counters from which isDownloaded,
 * isDownloading and downloadState are derived on every read. It adds the chapter to the caller's
 * changed list only when those counters moved. Nothing is recomputed while dirty is false, so
 * dirty must be true before refresh for the counters to update.
 */
package com.veltaren.android.dao.model

import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import kotlin.LazyThreadSafetyMode.NONE

class CurriculumChapter(
    override val lecture: Lecture,
    val items: List<CurriculumItem>,
    val chapterIndex: Int = FAKE_CHAPTER_INDEX,
    val isFake: Boolean = false
) : InternalCurriculumItem {
    override val isChapter = true

    override var hasOfflineContent: Boolean = false

    override var position = 0

    @Suppress("UNCHECKED_CAST")
    val lectures: List<CurriculumLecture> by lazy(NONE) { items as List<CurriculumLecture> }

    private var downloadCount = 0

    private var downloadableCount = 0

    private var downloadingCount = 0

    override val downloadState: DownloadState
        get() {
            return when {
                isDownloaded -> DownloadState.DOWNLOADED
                isDownloading -> DownloadState.DOWNLOADING
                else -> DownloadState.NONE
            }
        }

    override var isCompleted: Boolean = false

    override var dirty: Boolean = true

    val isAnyLectureDownloaded: Boolean
        get() = downloadCount > 0

    val isAnyLectureDownloading: Boolean
        get() = downloadingCount > 0

    override val isDownloadable: Boolean
        get() = downloadableCount > 0

    override val isDownloaded: Boolean
        get() {
            return isDownloadable && downloadCount == downloadableCount
        }

    override val isDownloading: Boolean
        get() = isDownloadable && !isDownloaded && downloadCount + downloadingCount == downloadableCount

    companion object {
        private const val FAKE_CHAPTER_INDEX = -1
    }

    fun refresh(changed: MutableList<CurriculumItem>?) {
        if (!dirty) {
            return
        }

        // Starts true so a chapter with no lectures counts as completed; hasOfflineContent is only
        // ever OR-ed, so once true it stays true.
        isCompleted = true
        var lectureCount = 0
        var downloadCount = 0
        var downloadingCount = 0

        for (curriculumLecture in lectures) {
            curriculumLecture.refresh(changed)
            hasOfflineContent = hasOfflineContent || curriculumLecture.hasOfflineContent
            if (curriculumLecture.isDownloadable) {
                lectureCount++
                if (curriculumLecture.isDownloaded) {
                    downloadCount++
                }
                if (curriculumLecture.isDownloading) {
                    downloadingCount++
                }
            }
            isCompleted = isCompleted && curriculumLecture.isCompleted
        }

        // The old counters are read before being overwritten because the change check below
        // compares against them.
        val previousDownloadCount = this.downloadCount
        val previousDownloadingCount = this.downloadingCount

        this.downloadableCount = lectureCount
        this.downloadCount = downloadCount
        this.downloadingCount = downloadingCount
        dirty = false

        if (!isFake
            && changed != null
            && (previousDownloadCount != downloadCount || previousDownloadingCount != downloadingCount)
        ) {
            changed.add(this)
        }
    }

    override fun updatePosition(position: Int) {
        this.position = position
    }
}
