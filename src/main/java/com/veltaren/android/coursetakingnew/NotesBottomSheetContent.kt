package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.notes.NotesScreen

class NotesBottomSheetContent(
    private val activity: NewCourseTakingActivity,
    private val openLectureViewer: () -> Unit,
    private val routeNavigator: CourseTakingRouteNavigator
) : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        with(navBackStackEntry) {
            // Adding notes stays off unless the route passes allow_add_note as true; an absent key
            // also gives false.
            val allowAddNote =
                arguments?.getBoolean("allow_add_note") ?: false

            NotesScreen(
                modifier = Modifier,
                courseTakingViewModel = activity.getCourseTakingViewModel(),
                notesViewModel = activity.getNotesViewModel(),
                openLectureViewer = openLectureViewer,
                allowAddNote = allowAddNote,
                routeNavigator = routeNavigator
            )
        }
    }
}
