package com.veltaren.android.commonui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltaren.android.commonui.compose.theme.AppTheme

/**
 * One option of a bottom sheet: a borderless, full-width button showing [text].
 */
@Composable
fun TransparentButton(text: String, onClick: () -> Unit) {
    GhostButton(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        onClick = onClick,
        fontSize = AppTheme.typography.mediumText.fontSize,
    )
}
