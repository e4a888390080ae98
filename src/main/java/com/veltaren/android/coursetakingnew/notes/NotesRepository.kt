/*
 * Declares the notes operations, each returning a Flow of Resource so callers observe the outcome
 * of fetching, editing, deleting or adding notes.
 */
package com.veltaren.android.coursetakingnew.notes

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.data.model.Note
import com.veltaren.android.notes.NoteLectureModel
import kotlinx.coroutines.flow.Flow

interface NotesRepository {
    /**
     * A null lectureId is accepted.
     */
    suspend fun fetchNotes(page: Page, courseId: Long, lectureId: Long?, hasConnectivity: Boolean, ordering: String?): Flow<Resource<PagedResult<NoteLectureModel>>>
    suspend fun editNote(note: Note, updatedNote: String): Flow<Resource<Note>>
    suspend fun deleteNote(note: Note): Flow<Resource<Unit>>
    /**
     * Returns a paged list of notes rather than only the added note.
     */
    suspend fun addNote(
        courseId: Long,
        lectureId: Long,
        position: Long,
        body: String?,
        ordering: String?,
        lectureNotes: Boolean
    ): Flow<Resource<PagedResult<NoteLectureModel>>>

    companion object {
        // The implementation uses this as the count argument when no page is loaded.
        const val DEFAULT_ZERO = 0
    }

}
