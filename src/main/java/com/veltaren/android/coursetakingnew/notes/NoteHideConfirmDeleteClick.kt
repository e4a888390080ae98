package com.veltaren.android.coursetakingnew.notes

import androidx.compose.runtime.MutableState

/**
 * Click handler that closes the delete confirmation by writing false into the shared dialog flag;
 * repeated calls leave it false.
 */
internal class NoteHideConfirmDeleteClick(private val shouldShowConfirmDeleteDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        shouldShowConfirmDeleteDialog.value = false
    }
}
