/*
 * Runs after an edit is saved: records an "update" note action, then writes the new body into the
 * matching list item and republishes the list.
 */
package com.veltaren.android.notes

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingNoteActionEvent
import com.veltaren.eventtracking.EventTracker

internal class EditNoteUpdater(private val model: NotesViewModel, private val body: String, private val id: Long) :
        () -> Unit {

    override fun invoke() {
        EventTracker.track(CourseTakingNoteActionEvent(
            CourseTakingHeader(model.courseId),
            "update",
            "dashboard_note_tab"
        ))
        model.notes.let {
            val list = it.asPersistentList().builder()
            // first throws NoSuchElementException if no item has this id any more. The body is set
            // on the item's note, and the rebuilt list is set back before listeners are told.
            list.first { item -> item.note.id == id }.apply {
                note.body = body
                it.setValues(list.build())
                model.notes.notifyChange()
            }
        }
    }
}
