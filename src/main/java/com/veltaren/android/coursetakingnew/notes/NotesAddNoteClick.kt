package com.veltaren.android.coursetakingnew.notes

import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator

/**
 * Click handler that calls navigateToAddNote on the given course-taking navigator each time it is
 * invoked.
 */
internal class NotesAddNoteClick(private val routeNavigator: CourseTakingRouteNavigator) : () -> Unit {
    override fun invoke() {
        routeNavigator.navigateToAddNote()
    }
}
