/*
 * Opens the given lecture at its stored start position, converted to milliseconds, and passes true
 * through to loadLecture.
 */
package com.veltaren.android.notes

import com.veltaren.android.data.model.Lecture

internal class NoteTimeClickHandler(private val model: NotesViewModel) : (Lecture) -> Unit {

    override fun invoke(lecture: Lecture) {
        model.courseTakingCoordinator.loadLecture(lecture, true, lecture.startPosition.inWholeMilliseconds)
    }
}
