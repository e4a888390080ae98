/*
 * On a failed edit, logs the error, then emits EditFailedEvent from the view model.
 */
package com.veltaren.android.notes

import timber.log.Timber

internal class EditNoteFailureHandler(private val model: NotesViewModel) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Timber.e(t)
        model.emit(EditFailedEvent)
    }

}
