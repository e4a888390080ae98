package com.veltaren.android.coursetakingnew.notes

/**
 * Wraps a hide callback as a click handler that forwards each invocation to it.
 */
internal class ConfirmNoteDeleteDialogHideClick(private val hideConfirmDeleteDialog: () -> Unit) : () -> Unit {
    override fun invoke() {
        hideConfirmDeleteDialog.invoke()
    }
}
