package com.veltaren.android.commonui.compose

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/**
 * Shape of the app's Compose bottom sheets: Material3's expanded sheet shape (rounded top corners).
 */
@OptIn(ExperimentalMaterial3Api::class)
val bottomSheetShape: Shape
    @Composable
    get() = BottomSheetDefaults.ExpandedShape
