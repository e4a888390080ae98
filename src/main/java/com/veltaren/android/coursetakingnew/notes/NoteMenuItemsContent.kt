package com.veltaren.android.coursetakingnew.notes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.veltaren.android.data.model.Note
import com.veltaren.android.ufg.R

internal class NoteMenuItemsContent(
    private val showConfirmDeleteDialog: () -> Unit,
    private val openEditNote: (Note) -> Unit,
    private val note: Note,
    private val expanded: MutableState<Boolean>
) : @Composable() ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Each item runs its action and then collapses the menu, so the menu is never left
        // expanded.
        DropdownMenuItem(
            onClick = {
                openEditNote(note)
                expanded.value = false
            },
            content = { Text(stringResource(R.string.edit)) }
        )
        // This item does not delete the note. It only opens the confirm dialog, whose confirm
        // button performs the delete.
        DropdownMenuItem(
            onClick = { showConfirmDeleteDialog(); expanded.value = false },
            content = { Text(stringResource(R.string.delete)) }
        )
    }
}
