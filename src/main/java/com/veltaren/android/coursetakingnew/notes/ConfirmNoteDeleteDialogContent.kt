/*
 * Renders the delete-labelled text button that confirms a note deletion, handing the caller's
 * delete callback the same note this composable was given.
 */
package com.veltaren.android.coursetakingnew.notes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.data.model.Note
import com.veltaren.android.ufg.R

/**
 * Confirm button of the delete dialog: hides the dialog, then deletes the note.
 */
@Composable
internal fun noteDeleteConfirmButton(
    hideConfirmDeleteDialog: () -> Unit,
    deleteNote: (Note) -> Unit,
    note: Note
) {
    // The hide callback runs before deleteNote, so the dialog has already been told to close even
    // if deleteNote throws.
    ClickableText(
        modifier = Modifier,
        onClick = {
            hideConfirmDeleteDialog()
            deleteNote(note)
        },
        text = stringResource(R.string.delete)
    )
}
