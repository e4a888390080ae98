package com.veltaren.android.commonui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Height of a 16:9 area that spans the full screen width
val screenWidthRatio: Dp
    /**
     * Width divided by 16/9: a 360dp-wide screen gives 202.5dp.
     */
    @Composable
    get() = (LocalConfiguration.current.screenWidthDp / (16f / 9f)).dp
