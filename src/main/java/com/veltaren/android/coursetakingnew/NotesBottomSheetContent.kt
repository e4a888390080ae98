/*
 * Returns a composable lambda that shows NotesScreen with the activity's course-taking and notes
 * view models, the captured lecture-viewer callback and the route navigator. Adding is enabled
 * only when the route's arguments ask for it.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.veltaren.android.coursetakingnew.notes.NotesScreen

fun notesContent(
    activity: NewCourseTakingActivity,
    openLectureViewer: () -> Unit,
    routeNavigator: CourseTakingRouteNavigator
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    with(navBackStackEntry) {
        // This is true only when the entry carries "allow_add_note" set to true; a missing bundle
        // or a missing key both give false.
        val allowAddNote =
            arguments?.getBoolean("allow_add_note") ?: false

        NotesScreen(
            modifier = Modifier,
            courseTakingViewModel = activity.courseTakingViewModel,
            notesViewModel = activity.notesViewModel,
            openLectureViewer = openLectureViewer,
            allowAdd = allowAddNote,
            routeNavigator = routeNavigator
        )
    }
}
