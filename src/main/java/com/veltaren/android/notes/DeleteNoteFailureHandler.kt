/*
 * On a failed delete, emits NoteDeleteFailedEvent from the view model, then logs the error.
 */
package com.veltaren.android.notes

import timber.log.Timber

internal class DeleteNoteFailureHandler(private val model: NotesViewModel) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        model.emit(NoteDeleteFailedEvent)
        Timber.e(t)
    }

}
