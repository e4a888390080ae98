/*
 * Implements the repository by calling NotesDataManager's Rx operations and blocking on each
 * inside repositoryFlow, which receives a logging object and an operation name. fetchNotes falls
 * back to an empty page when nothing is loaded, and editNote reads the saved note back through
 * NoteModel.
 */
package com.veltaren.android.coursetakingnew.notes

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.repository.repositoryFlow
import com.veltaren.android.coursetakingnew.data.remote.CourseTakingApiClient
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.NoteModel
import com.veltaren.android.data.model.Note
import com.veltaren.android.notes.NoteLectureModel
import com.veltaren.android.notes.NotesDataManager
import com.veltaren.android.user.UserManager
import kotlinx.coroutines.flow.Flow

class  NotesRepositoryImpl (
    private val client: CourseTakingApiClient,
    private val noteModel: NoteModel,
    lectureModel: LectureModel,
    private val userManager: UserManager,
    private val notesDataManager: NotesDataManager,
) : NotesRepository {
    override suspend fun fetchNotes(
        page: Page,
        courseId: Long,
        lectureId: Long?,
        hasConnectivity: Boolean,
        ordering: String?
    ): Flow<Resource<PagedResult<NoteLectureModel>>> = repositoryFlow(FetchNotesLogging(), "fetchNotes") {
        // Blocks until the loaded page arrives; a null result becomes an empty PagedResult built
        // with a null second argument and DEFAULT_ZERO.
        notesDataManager.loadNotes(page, hasConnectivity, courseId, lectureId, ordering!!)
            .maybeIoToMain()
            .blockingGet() ?: PagedResult(emptyList(),null, NotesRepository.DEFAULT_ZERO)
    }

    override suspend fun editNote(
        note: Note,
        updatedNote: String
    ): Flow<Resource<Note>> = repositoryFlow(EditNoteLogging(), "editNote") {
        // The edit must finish before the reload, or loadById could return the old text; if no
        // stored note is found, the passed-in note with its old body is returned.
        notesDataManager.editNote2(note, updatedNote).blockingAwait()
        // reload the edited note
        noteModel.loadById(note.id) ?: note
    }
    override suspend fun deleteNote(
        note: Note
    ): Flow<Resource<Unit>> = repositoryFlow(DeleteNoteLogging(), "deleteNote") {
        // Emits Unit once the removal completes.
        notesDataManager.removeNote(note).blockingAwait()
    }

    override suspend fun addNote(
        courseId: Long,
        lectureId: Long,
        position: Long,
        body: String?,
        ordering: String?,
        lectureNotes: Boolean
    ): Flow<Resource<PagedResult<NoteLectureModel>>> = repositoryFlow(AddNoteLogging(), "addNote") {
        // A null body is sent as an empty string, and the resulting page is returned.
        notesDataManager.addNote(courseId, lectureId, body ?: "", position, ordering!!, lectureNotes)
            .blockingGet()
    }

    companion object
}
