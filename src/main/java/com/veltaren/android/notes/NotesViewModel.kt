package com.veltaren.android.notes

import android.os.Bundle
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.videoshared.LectureMediaManager
import io.reactivex.Maybe

/**
 * Backs the notes list for one course, optionally narrowed to one lecture.
 */
class NotesViewModel(
    courseId: Long,
    val courseTakingCoordinator: CourseTakingCoordinator,
    val courseTakingContext: CourseTakingContext,
    val notesDataManager: NotesDataManager,
    val lectureMediaManager: LectureMediaManager
) : RvViewModel() {

    var courseId: Long = courseId
    var lectureId: Long? = null
    var hasLectureFilter = false
    val notes = ObservableRvList<NoteLectureModel>()
    var isActive = true
    var isVisible = true
    /**
     * Passed unchanged to loadNotes on every fetch.
     */
    var sortOrder: String = "-id"

    override fun isLastPage(): Boolean = notes.isNotEmpty()

    override fun isPagingEnabled(): Boolean = false

    override fun hasMorePages(data: Any): Boolean = (data as PagedResult<*>).hasMore

    override fun fetchPage(page: Page): Maybe<out PagedResult<NoteLectureModel>> {
        // lectureId narrows the query only while hasLectureFilter is set; otherwise notes for the
        // whole course are loaded.
        val lectureIdToUse = if (hasLectureFilter) lectureId else null
        return notesDataManager.loadNotes(page,
                                          connectivity.isOnline(),
                                          courseId,
                                          lectureIdToUse,
                                          sortOrder).maybeIoToMain()
    }

    override suspend fun applyPageResult(data: Any, isRefresh: Boolean) {
        val paged = data as PagedResult<NoteLectureModel>
        // The cast holds because fetchPage only yields PagedResult<NoteLectureModel>.
        RvViewModel.updateItems(notes, paged.items, isRefresh)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        lectureId = bundle.getLong("lectureId")
        courseId = bundle.getLong("courseId")
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        // Written only when non-null, so a null lectureId leaves no "lectureId" key in the bundle.
        lectureId?.let { bundle.putLong("lectureId", it) }
        bundle.putLong("courseId", courseId)
    }
}
