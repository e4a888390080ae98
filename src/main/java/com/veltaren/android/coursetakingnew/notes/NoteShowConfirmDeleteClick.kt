package com.veltaren.android.coursetakingnew.notes

import androidx.compose.runtime.MutableState

/**
 * Click handler that opens the delete confirmation by setting the dialog flag to true, the
 * counterpart of NoteHideConfirmDeleteClick.
 */
internal class NoteShowConfirmDeleteClick(private val shouldShowConfirmDeleteDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        shouldShowConfirmDeleteDialog.value = true
    }
}
