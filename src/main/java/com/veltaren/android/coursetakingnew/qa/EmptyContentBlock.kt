package com.veltaren.android.coursetakingnew.qa

import androidx.compose.runtime.Composable

// Content slot that renders nothing.
internal val emptyContentBlock: @Composable () -> Unit = {}
