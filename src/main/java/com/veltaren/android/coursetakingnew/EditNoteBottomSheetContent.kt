/*
 * Returns a composable lambda that passes the Note, sort and lecture-notes flag from the entry's
 * arguments to EditNote, together with the activity's notes view model and the close-sheet
 * callback.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.notes.EditNote
import com.veltaren.android.data.model.Note

fun editNoteContent(
    activity: NewCourseTakingActivity,
    routeNavigator: CourseTakingRouteNavigator
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    with(navBackStackEntry) {
        // A Note must be present under "note", or the cast throws.
        val note = arguments?.getSerializable("note") as Note
        // Bundle.getBoolean returns false for a missing key, so a missing key and a missing bundle
        // both give false.
        val isLectureNotes =
            arguments?.getBoolean("is_lecture_notes") ?: false
        // Bundle.getInt returns 0 for a missing key, so sort is 0 unless the route sets it.
        val sort =
            arguments?.getInt("sort")
                ?: 0
        EditNote(
            note, activity.notesViewModel, sort,
            isLectureNotes, routeNavigator.closeBottomSheet
        )
    }
}
