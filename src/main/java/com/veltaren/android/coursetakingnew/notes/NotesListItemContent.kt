/*
 * Wraps one note and its delete, edit and play callbacks into a composable item lambda that
 * renders NoteItem when the lazy list invokes it.
 */
package com.veltaren.android.coursetakingnew.notes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.veltaren.android.data.model.Note
import com.veltaren.android.notes.NoteLectureModel

internal fun notesListItemContent(
    note: NoteLectureModel,
    deleteNote: (Note) -> Unit,
    openEditNote: (Note) -> Unit,
    playLectureFromNote: (Note) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    NoteItem(note, deleteNote, openEditNote, playLectureFromNote)
}
