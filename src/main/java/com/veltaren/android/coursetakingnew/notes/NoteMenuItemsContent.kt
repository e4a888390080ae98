/*
 * Adds the edit and delete entries to a note's dropdown menu; each entry runs its own action
 * first, then calls onDismiss so the menu closes after the choice.
 */
package com.veltaren.android.coursetakingnew.notes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltaren.android.data.model.Note
import com.veltaren.android.ufg.R

@Composable
internal fun ColumnScope.noteMenuItems(
    showConfirmDeleteDialog: () -> Unit,
    openEditNote: (Note) -> Unit,
    note: Note,
    onDismiss: () -> Unit
) {
    DropdownMenuItem(
        onClick = {
            openEditNote(note)
            onDismiss()
        },
        content = { Text(stringResource(R.string.edit)) }
    )
    // Delete removes nothing here; it only calls showConfirmDeleteDialog, leaving the real
    // deletion to whatever that callback opens.
    DropdownMenuItem(
        onClick = { showConfirmDeleteDialog(); onDismiss() },
        content = { Text(stringResource(R.string.delete)) }
    )
}
