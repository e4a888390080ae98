/*
 * Click handler that passes the note held by the given lecture model to the play callback, reading
 * it at click time.
 */
package com.veltaren.android.coursetakingnew.notes

import com.veltaren.android.data.model.Note
import com.veltaren.android.notes.NoteLectureModel

/**
 * Plays the lecture the note belongs to.
 */
internal class NotePlayLectureClick(
    private val playLectureFromNote: (Note) -> Unit,
    private val noteModel: NoteLectureModel
) : () -> Unit {
    override fun invoke() {
        playLectureFromNote(noteModel.note)
    }
}
