/*
 * Keeps two separate Compose-observed note lists for one course: notesState backs the bottom
 * sheet, and lectureNotesState holds the notes of the lecture currently shown. Each fetch, add,
 * delete or edit launches in viewModelScope, collects the repository's Resource flow and turns
 * Success, error and Loading emissions into copies of the matching state. The current lecture is
 * copied in from courseTakingContext by an observer that is added in init and removed in
 * onCleared. After a successful change, refreshIfCurrentLecture reloads the lecture list only when
 * the changed note belongs to the current lecture.
 */
package com.veltaren.android.coursetakingnew.notes

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingNoteActionEvent
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetakingnew.lectureviewing.CurrentLectureState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.Note
import com.veltaren.android.notes.NoteLectureModel
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.launch
import timber.log.Timber

class NotesViewModel(private val repository: NotesRepository, savedStateHandle: SavedStateHandle, val courseId: Long, private val courseTakingContext: CourseTakingContext) : ViewModel() {

    /**
     * neverEqualPolicy makes every assignment count as a change, even when the new state equals
     * the old one. editNote relies on this because it edits note objects in place. The starting
     * value comes from SavedStateHandle when that key is present.
     */
    var notesState by mutableStateOf(savedStateHandle.get<NotesState>(NOTES_STATE_KEY) ?: NotesState(), neverEqualPolicy())
        private set
    /**
     * Uses the default structural-equality policy, so assigning an equal state does not notify
     * readers.
     */
    var lectureNotesState by mutableStateOf(savedStateHandle.get<NotesState>(CURRENT_LECTURE_NOTES_STATE_KEY) ?: NotesState())
        private set
    /**
     * The setter is public, so code outside this class can replace the whole state as well as the
     * observer.
     */
    var currentLectureState by mutableStateOf(CurrentLectureState())

    /**
     * Copies only the lecture into the existing state and keeps its other fields. A null lecture
     * is stored as given.
     */
    private val currentLectureObserver = Observer<Lecture?> { currentLectureState = currentLectureState.copy(currentLecture = it) }

    init {
        // observeForever is not tied to any lifecycle, so the same observer instance must be
        // removed in onCleared.
        courseTakingContext.currentLecture.observeForever(currentLectureObserver)
    }

    // Reloads the current lecture's notes when the changed note belongs to that lecture.
    private fun refreshIfCurrentLecture(lectureId: Long) {
        val currentLecture: Lecture? = currentLectureState.currentLecture
        if (lectureId == currentLecture?.id) {
            // Empties the list before the refetch, so the old lecture notes are not shown while
            // the new ones load.
            lectureNotesState = lectureNotesState.copy(notes = emptyList())
            fetchSectionNotes()
        }
    }

    /**
     * A null lectureId is passed to the repository as is. DEFAULT_SORT (0) maps to "-id", and any
     * other value maps to "id"; for example, sortOrder 1 gives "id". Connectivity is read once,
     * when the request starts.
     */
    fun fetchBottomSheetNotes(lectureId: Long? = null, sortOrder: Int = DEFAULT_SORT) {
        viewModelScope.launch {
            repository.fetchNotes(
                page = Page.create(false),
                courseId = courseId,
                lectureId = lectureId,
                hasConnectivity = NetworkStatus.currentState() is NetworkState.CONNECTED,
                ordering = if (sortOrder == DEFAULT_SORT) "-id" else "id"
            ).collect { resource ->
                when (resource) {
                    is Resource.Success -> resource.data?.let {
                        // A Success with null data leaves the state unchanged. Only a non-null
                        // result replaces the notes and clears hasError.
                        notesState = notesState.copy(notes = it.results, hasError = false)
                    }
                    is Resource.HttpError -> {
                        // On an error the notes already shown are kept, and only the flag is set.
                        notesState = notesState.copy(hasError = true)
                        Timber.e(resource.exception)
                    }
                    is Resource.NonHttpError -> {
                        notesState = notesState.copy(hasError = true)
                        Timber.e(resource.exception)
                    }
                    is Resource.Loading -> {
                        // isLoading changes only through Loading emissions; Success and error
                        // branches leave it as it was.
                        notesState = notesState.copy(isLoading = resource.isLoading)
                    }
                }
            }
        }
    }

    /**
     * Always requests "-id" ordering. It reads the current lecture at launch time and sends -1
     * when none is set.
     */
    fun fetchSectionNotes() {
        viewModelScope.launch {
            repository.fetchNotes(
                page = Page.create(false),
                courseId = courseId,
                // -1 when no lecture is currently selected
                lectureId = currentLectureState.currentLecture?.id ?: -1,
                hasConnectivity = NetworkStatus.currentState() is NetworkState.CONNECTED,
                ordering = "-id"
            ).collect { resource ->
                when (resource) {
                    is Resource.Success -> resource.data?.let {
                        lectureNotesState = lectureNotesState.copy(notes = it.results, hasError = false)
                    }
                    is Resource.HttpError -> {
                        lectureNotesState = lectureNotesState.copy(hasError = true)
                        Timber.e(resource.exception)
                    }
                    is Resource.NonHttpError -> {
                        lectureNotesState = lectureNotesState.copy(hasError = true)
                        Timber.e(resource.exception)
                    }
                    is Resource.Loading -> {
                        lectureNotesState = lectureNotesState.copy(isLoading = resource.isLoading)
                    }
                }
            }
        }
    }

    /**
     * The lectureNotes flag is passed straight to the repository. The Success result replaces the
     * bottom-sheet list with the list the repository returns, sorted with the same sortOrder
     * mapping as fetchBottomSheetNotes.
     */
    fun addNote(lectureId: Long, body: String, position: Long, sortOrder: Int, lectureNotes: Boolean) {
        viewModelScope.launch {
            repository.addNote(
                courseId = courseId,
                lectureId = lectureId,
                position = position,
                body = body,
                ordering = if (sortOrder == DEFAULT_SORT) "-id" else "id",
                lectureNotes = lectureNotes
            ).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Tracked once for each Success emission, before the state is updated.
                        EventTracker.track(
                            CourseTakingNoteActionEvent(
                                header = CourseTakingHeader(courseId = courseId),
                                interactionType = "create",
                                objectType = "dashboard_note_tab"
                            )
                        )
                        resource.data?.let {
                            // Unlike the fetch methods, this does not reset hasError, so an
                            // earlier error flag stays set after a successful add.
                            notesState = notesState.copy(notes = it.results)
                            refreshIfCurrentLecture(lectureId)
                        }
                    }
                    is Resource.HttpError -> {
                        notesState = notesState.copy(hasError = true)
                        Timber.e(resource.exception)
                    }
                    is Resource.NonHttpError -> {
                        notesState = notesState.copy(hasError = true)
                        Timber.e(resource.exception)
                    }
                    is Resource.Loading -> notesState = notesState.copy(isLoading = resource.isLoading)
                }
            }
        }
    }

    /**
     * On Success the bottom-sheet list is rebuilt locally instead of being taken from a response.
     * Errors are only logged and do not set hasError.
     */
    fun deleteNote(note: Note) {
        viewModelScope.launch {
            repository.deleteNote(note).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        EventTracker.track(
                            CourseTakingNoteActionEvent(
                                header = CourseTakingHeader(courseId = courseId),
                                interactionType = "delete",
                                objectType = "dashboard_note_tab"
                            )
                        )
                        val notes = mutableListOf<NoteLectureModel>()

                        // Keeps every entry whose note id differs from the deleted one, so all
                        // entries with that id are removed. For example, ids [3, 5, 3] with note 3
                        // deleted leave [5].
                        notesState.notes.forEach {
                            if (it.note.id != note.id) {
                                notes.add(it)
                            }
                        }

                        notesState = notesState.copy(notes = notes)
                        // The note's own lectureId decides whether the current-lecture list is
                        // reloaded.
                        refreshIfCurrentLecture(note.lectureId)
                    }
                    is Resource.HttpError -> Timber.e(resource.exception)
                    is Resource.NonHttpError -> Timber.e(resource.exception)
                    is Resource.Loading -> {
                        notesState = notesState.copy(isLoading = resource.isLoading)
                    }
                }
            }
        }
    }

    fun editNote(note: Note, updatedNote: String) {
        viewModelScope.launch {
            // The update event is tracked before the request is sent, so it is counted even if the
            // edit then fails.
            EventTracker.track(
                CourseTakingNoteActionEvent(
                    header = CourseTakingHeader(courseId = courseId),
                    interactionType = "update",
                    objectType = "dashboard_note_tab"
                )
            )

            repository.editNote(note, updatedNote).collect { resource ->
                when (resource) {
                    is Resource.Success -> resource.data?.let {
                        // apply changes the body on the existing NoteLectureModel objects, and map
                        // returns those same instances. The entry is matched by the id of the note
                        // the repository returns.
                        notesState = notesState.copy(notes = notesState.notes.map { notes -> notes.apply { if (this.note.id == it.id) { this.note.body = it.body } } })
                        // Uses the lectureId of the note passed in, not of the returned note, to
                        // decide whether to reload.
                        refreshIfCurrentLecture(note.lectureId)
                    }
                    is Resource.HttpError -> {
                        notesState = notesState.copy(hasError = true)
                        Timber.e(resource.exception)
                    }
                    is Resource.NonHttpError -> {
                        notesState = notesState.copy(hasError = true)
                        Timber.e(resource.exception)
                    }
                    is Resource.Loading -> notesState = notesState.copy(isLoading = resource.isLoading)
                }
            }
        }
    }

    override fun onCleared() {
        // Must use the same observer instance that init registered, or the forever observer would
        // stay attached after this model is cleared.
        courseTakingContext.currentLecture.removeObserver(currentLectureObserver)
    }

    companion object {
        /**
         * Key in SavedStateHandle for the starting bottom-sheet state.
         */
        const val NOTES_STATE_KEY = "notes_state"
        /**
         * Key in SavedStateHandle for the starting current-lecture state.
         */
        const val CURRENT_LECTURE_NOTES_STATE_KEY = "current_lecture_notes_state"
        /**
         * The sortOrder value that maps to "-id" ordering in fetchBottomSheetNotes and addNote.
         */
        const val DEFAULT_SORT = 0
    }
}
