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
) : RvViewModel<PagedResult<NoteLectureModel>>() {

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

    override fun hasMoreResults(result: PagedResult<NoteLectureModel>): Boolean = result.hasMore

    override fun fetchPage(page: Page): Maybe<out PagedResult<NoteLectureModel>> {
        // lectureId narrows the query only while hasLectureFilter is set; otherwise notes for the
        // whole course are loaded.
        val lectureIdToUse = if (hasLectureFilter) lectureId else null
        return notesDataManager.loadNotes(page,
                                          isConnected.get(),
                                          courseId,
                                          lectureIdToUse,
                                          sortOrder).maybeIoToMain()
    }

    override suspend fun processResult(result: PagedResult<NoteLectureModel>, loadedMoreThanFirstPage: Boolean) {
        notes.updateItems(result.results, loadedMoreThanFirstPage)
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
