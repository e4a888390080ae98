/*
 * Renders the cancel-labelled text button of the note delete dialog; tapping it only runs the
 * caller's hide callback, so the note is left unchanged.
 */
package com.veltaren.android.coursetakingnew.notes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.ClickableText
import com.veltaren.android.ufg.R

/**
 * Dismiss button of the delete dialog.
 */
@Composable
internal fun noteDeleteDismissButton(hideConfirmDeleteDialog: () -> Unit) {
    ClickableText(
        modifier = Modifier,
        onClick = {
            hideConfirmDeleteDialog()
        },
        text = stringResource(R.string.cancel)
    )
}
