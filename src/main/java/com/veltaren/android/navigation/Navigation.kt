package com.veltaren.android.navigation

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityOptionsCompat

/**
 * Opens [ActivityRoute]s through the [RouteDirector] registered for each route class.
 */
object Navigation {
    private val directors = mutableMapOf<Class<*>, RouteDirector<*>>()

    fun register(routeDirectors: Set<RouteDirector<*>>) {
        routeDirectors.forEach { directors[it.routeClass] = it }
    }

    @JvmOverloads
    fun navigate(
        context: Context,
        route: ActivityRoute,
        requestCode: Int = 0,
        flags: Int = 0,
        compat: ActivityOptionsCompat? = null
    ) {
        @Suppress("UNCHECKED_CAST")
        val director = directors[route.javaClass] as? RouteDirector<ActivityRoute>
            ?: error("No director registered for ${route.javaClass.name}")
        director.startRoute(context as Activity, route, flags, requestCode, compat)
    }
}
