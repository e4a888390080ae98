package com.veltaren.android.coursetakingnew.qa

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Initial state of the reply sheet: closed.
internal object PostDiscussionButtonIsSheetOpen : () -> MutableState<Boolean> {
    /**
     * Each call creates a new state object, so callers never share one.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
