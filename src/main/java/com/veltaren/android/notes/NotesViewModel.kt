/*
 * Holds a course's notes for a list screen and runs note actions through NotesDataManager.
 * fetchPage loads notes by course, optional lecture and sortOrder, and processResult pushes them
 * into notes, the list the UI observes. submitNote, deleteNote and handleNoteTimeClicked start
 * background work. Their results come back through small handler classes that track analytics,
 * change notes or emit UI events. courseId and lectureId are kept across saveState and
 * restoreState.
 */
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
import com.veltaren.android.commonui.extensions.completableIoToMain
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class NotesViewModel @Inject constructor(
    courseId: Long,
    val courseTakingCoordinator: CourseTakingCoordinator,
    val courseTakingContext: CourseTakingContext,
    val notesDataManager: NotesDataManager,
    val lectureMediaManager: LectureMediaManager
) : RvViewModel<PagedResult<NoteLectureModel>>() {

    var courseId: Long = courseId
    var lectureId: Long? = null
    var hasLectureFilter = false
    /** The spinners report their first selection on layout; each skips that one. */
    var ignoreNextLectureFilterSelection = true
    var ignoreNextSortSelection = true
    val notes = ObservableRvList<NoteLectureModel>()
    var isActive = true
    var isVisible = true
    /**
     * The sort key is handed unchanged to loadNotes and to addNote.
     */
    var sortOrder: String = "-id"

    /**
     * True as soon as notes holds one item, whatever the result's hasMore says.
     */
    override fun isLastPage(): Boolean = notes.isNotEmpty()

    override fun isPagingEnabled(): Boolean = false

    override fun hasMoreResults(result: PagedResult<NoteLectureModel>): Boolean = result.hasMore

    override fun fetchPage(page: Page): Maybe<out PagedResult<NoteLectureModel>> {
        // lectureId is used only while hasLectureFilter is set, so a stored lectureId is ignored
        // when the filter is off.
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

    /**
     * A note without id is added at the current lecture's playback position; one with an id has
     * its body replaced. Both need the network.
     */
    fun submitNote(noteId: Long?, noteText: String?) {
        // Offline, the method returns here, so the dialog gets no dismiss event.
        if (!isConnected.get()) {
            emit(CannotSaveNoteWithoutNetworkEvent)
            return
        }
        if (noteId == null) {
            // With no current lecture, the method returns early and also skips the dismiss event.
            val lecture = courseTakingContext.currentLecture.value ?: return
            // The position is truncated to whole seconds, so 95.8 s becomes 95. Add errors are
            // only logged; no UI event follows them.
            addDisposable(
                notesDataManager.addNote(courseId,
                                         lecture.id,
                                         noteText,
                                         lectureMediaManager.getCurrentPosition().inWholeSeconds,
                                         sortOrder,
                                         hasLectureFilter)
                    .maybeIoToMain()
                    .subscribeBy(onSuccess = AddNoteSuccessHandler(this), onError = { Timber.e(it) })
            )
        } else {
            // first throws NoSuchElementException if no list item has noteId.
            val note = notes.first { it.note.id == noteId }.note
            // noteText may be null. The edit call receives it as is, while the updater gets an
            // empty string in its place.
            addDisposable(
                notesDataManager.editNote2(note, noteText)
                    .completableIoToMain()
                    .subscribeBy(onComplete = EditNoteUpdater(this, noteText.orEmpty(), noteId),
                                 onError = EditNoteFailureHandler(this))
            )
        }
        // This is emitted as soon as a request starts, before any save result arrives.
        emit(DismissNoteDialogEvent)
    }

    /** Stores the note's position as the lecture's start and opens the lecture there. */
    fun handleNoteTimeClicked(noteLectureModel: NoteLectureModel) {
        // The lookup runs on the IO dispatcher. A null result opens nothing; otherwise the
        // returned lecture goes to NoteTimeClickHandler after withContext returns.
        launch {
            withContext(Dispatchers.IO) {
                notesDataManager.updateNoteLectureStartPosition(noteLectureModel.note)
            }?.let(NoteTimeClickHandler(this@NotesViewModel))
        }
    }

    /** Takes the note at [position] off the list and deletes it on the server and locally. */
    fun deleteNote(position: Int) {
        // The item leaves the list before the server call, and the failure handler only emits and
        // logs, so a failed delete does not restore it.
        val note = notes.removeAt(position).note
        addDisposable(
            notesDataManager.removeNote(note)
                .completableIoToMain()
                .subscribeBy(onComplete = DeleteNoteSuccessHandler(this), onError = DeleteNoteFailureHandler(this))
        )
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // A missing lectureId key restores as null rather than getLong's 0. This matches
        // saveState, which writes the key only when lectureId is set. courseId falls back to 0 if
        // absent.
        lectureId = if (bundle.containsKey("lectureId")) bundle.getLong("lectureId") else null
        courseId = bundle.getLong("courseId")
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        lectureId?.let { bundle.putLong("lectureId", it) }
        bundle.putLong("courseId", courseId)
    }
}
