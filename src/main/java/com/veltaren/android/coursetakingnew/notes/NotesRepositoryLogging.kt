package com.veltaren.android.coursetakingnew.notes

import com.veltaren.android.core.repository.RepositoryFlowLogging
import timber.log.Timber

/**
 * Logs how each notes request of [NotesRepositoryImpl] ended.
 */
internal open class NotesRequestLogging(private val request: String) : RepositoryFlowLogging {
    override fun onSuccess() {
        Timber.d("%s succeeded", request)
    }

    override fun onError(error: Throwable) {
        Timber.e(error, "%s failed", request)
    }
}

internal class FetchNotesLogging : NotesRequestLogging("fetchNotes")

internal class EditNoteLogging : NotesRequestLogging("editNote")

internal class DeleteNoteLogging : NotesRequestLogging("deleteNote")

internal class AddNoteLogging : NotesRequestLogging("addNote")
