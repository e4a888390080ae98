package com.veltaren.android.commonui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Draws the bottom sheet option again with the same arguments
internal fun bottomSheetOptionRecompose(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    BottomSheetOption(modifier = modifier, text = text, onClick = onClick)
}
