/*
 * After a note is deleted, records a "delete" note action under the view model's course and emits
 * NoteDeletedEvent. The note is already gone from the list, because deleteNote removes it before
 * the request starts.
 */
package com.veltaren.android.notes

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingNoteActionEvent
import com.veltaren.eventtracking.EventTracker

internal class DeleteNoteSuccessHandler(private val model: NotesViewModel) : () -> Unit {

    override fun invoke() {
        EventTracker.track(CourseTakingNoteActionEvent(CourseTakingHeader(model.courseId),
                                                       "delete",
                                                       "dashboard_note_tab"))
        model.emit(NoteDeletedEvent)
    }

}
