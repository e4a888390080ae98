package com.veltaren.android.commonui.compose

// Default text change handler that ignores the new value
internal val ignoreTextChange: (String) -> Unit = {}
