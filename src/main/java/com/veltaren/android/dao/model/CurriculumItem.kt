package com.veltaren.android.dao.model

import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId

/**
 * A row of a course's curriculum: a chapter or a lecture, with its place, completion and download
 * state.
 */
interface CurriculumItem {
    val lecture: Lecture
    val isChapter: Boolean
    val position: Int
    val isCompleted: Boolean
    val hasOfflineContent: Boolean
    val downloadState: DownloadState
    val isDownloadable: Boolean
    val isDownloaded: Boolean
    val isDownloading: Boolean

    val compositeId: LectureCompositeId
        get() = lecture.compositeId
}

/**
 * The curriculum's own view of an item: the state it updates as lectures progress and download.
 */
interface InternalCurriculumItem : CurriculumItem {
    override var position: Int
    override var isCompleted: Boolean

    /** Whether the item's counts must be computed again. */
    var dirty: Boolean

    fun updatePosition(position: Int)
}
