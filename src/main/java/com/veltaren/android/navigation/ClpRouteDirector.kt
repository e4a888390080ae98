/*
 * Sends a ClpRoute to the course screen through the navigator rather than building an Intent
 * itself.
 */
package com.veltaren.android.navigation

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat
import com.veltaren.android.featured.UnscopedCourseNavigator
import com.veltaren.android.navigation.routes.ClpRoute

class ClpRouteDirector(
    private val navigator: UnscopedCourseNavigator
) : RouteDirector<ClpRoute>() {

    override val routeClass = ClpRoute::class.java

    override fun startRoute(
        activity: Activity,
        route: ClpRoute,
        flags: Int,
        requestCode: Int,
        compat: ActivityOptionsCompat?
    ) {
        // The flags and compat arguments are dropped; only the request code travels with the
        // route's fields.
        navigator.openClp(activity, route.courseId, route.trackingId, route.location, requestCode)
    }
}
