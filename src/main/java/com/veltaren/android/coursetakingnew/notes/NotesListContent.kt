/*
 * Returns a lazy-list builder that adds one item per note, in list order, each rendering that note
 * with the same three action callbacks.
 */
package com.veltaren.android.coursetakingnew.notes

import androidx.compose.foundation.lazy.LazyListScope
import com.veltaren.android.data.model.Note
import com.veltaren.android.notes.NoteLectureModel

internal fun notesListContent(
    notes: List<NoteLectureModel>,
    deleteNote: (Note) -> Unit,
    openEditNote: (Note) -> Unit,
    playLectureFromNote: (Note) -> Unit
): LazyListScope.() -> Unit = {
    notes.forEach { note ->
        item(content = notesListItemContent(note, deleteNote, openEditNote, playLectureFromNote))
    }
}
