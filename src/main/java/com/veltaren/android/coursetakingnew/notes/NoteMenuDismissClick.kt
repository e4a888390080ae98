package com.veltaren.android.coursetakingnew.notes

import androidx.compose.runtime.MutableState

/**
 * Click handler that collapses the note menu by writing false into the shared expanded state.
 */
internal class NoteMenuDismissClick(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
