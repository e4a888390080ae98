package com.veltaren.android.coursetakingnew.notes

/**
 * Wraps a refresh callback as a click handler that forwards each invocation.
 */
internal class NotesRefreshClick(private val refreshNotes: () -> Unit) : () -> Unit {
    override fun invoke() {
        refreshNotes()
    }
}
