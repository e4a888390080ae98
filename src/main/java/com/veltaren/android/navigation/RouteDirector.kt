/*
 * Base for directors that launch a screen for one route type; a director's identity is defined by
 * that type.
 */
package com.veltaren.android.navigation

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat

/**
 * A director of an [ActivityRoute].
 */
abstract class RouteDirector<T : ActivityRoute> {

    /**
     * The route class this director is associated with.
     */
    abstract val routeClass: Class<T>

    abstract fun startRoute(
        activity: Activity,
        route: T,
        flags: Int,
        requestCode: Int,
        compat: ActivityOptionsCompat?
    )

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is RouteDirector<*>) {
            return false
        }

        // Equality and hashCode use only routeClass, so a Set keeps at most one director per route
        // class.
        return routeClass == other.routeClass
    }

    final override fun hashCode() = routeClass.hashCode()
}
