package com.veltaren.android.coursetakingnew.notes

import androidx.compose.runtime.MutableState

/**
 * Click handler that flips the shared expanded flag, so one tap opens the menu and the next closes
 * it.
 */
internal class NoteMenuToggleClick(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
