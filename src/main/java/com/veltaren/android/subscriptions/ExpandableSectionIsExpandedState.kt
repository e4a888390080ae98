package com.veltaren.android.subscriptions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates the initial, collapsed state of an expandable section
internal object ExpandableSectionIsExpandedState : () -> MutableState<Boolean> {
    /**
     * Each call returns a new state, so sections never share their expansion.
     */
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
