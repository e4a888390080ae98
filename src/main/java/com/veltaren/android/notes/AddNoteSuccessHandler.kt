/*
 * Runs after a note is added: records a "create" note action for the view model's course, then
 * loads the returned results into the view model's note list.
 */
package com.veltaren.android.notes

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingNoteActionEvent
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.eventtracking.EventTracker

internal class AddNoteSuccessHandler(private val model: NotesViewModel) : (PagedResult<NoteLectureModel>) -> Unit {

    override fun invoke(t: PagedResult<NoteLectureModel>) {
        EventTracker.track(CourseTakingNoteActionEvent(CourseTakingHeader(model.courseId),
                                                       "create",
                                                       "dashboard_note_tab"))
        // Passing false treats these results as a first page, as processResult does when
        // loadedMoreThanFirstPage is false.
        RvViewModel.run { model.notes.updateItems(t.results, false) }
    }

}
