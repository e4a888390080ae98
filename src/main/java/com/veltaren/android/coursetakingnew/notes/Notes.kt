package com.veltaren.android.coursetakingnew.notes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/**
 * Label for creating a new note
 */
val addNoteTextLambda: @Composable () -> Unit = {
    Text(
        stringResource(R.string.add_note),
        modifier = Modifier,
        color = AppTheme.colors.clickableTextColor,
        style = AppTheme.typography.mediumHeading
    )
}

/**
 * Displays the text of a note across the full width
 */
val noteTextLambda: @Composable (text: String) -> Unit = { text ->
    Text(
        text,
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}

/**
 * Displays the text of a note across the full width
 */
val sizedNoteTextLambda: @Composable (text: String) -> Unit = { text ->
    Text(
        text,
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}

/**
 * Label of the edit menu item
 */
val editMenuItemLambda: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.edit),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}

/**
 * Label of the delete menu item
 */
val deleteMenuItemLambda: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.delete),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}

/**
 * Text asking to confirm the deletion of a note
 */
val confirmDeleteNoteLambda: @Composable () -> Unit = {
    Text(
        stringResource(R.string.confirm_delete_note),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText
    )
}
