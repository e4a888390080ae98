/*
 * Identifies a course screen by id, with an optional location and tracking id that default to
 * null.
 */
package com.veltaren.android.navigation.routes

import com.veltaren.android.analytics.Location
import com.veltaren.android.navigation.ActivityRoute

data class ClpRoute(
    val courseId: Long,
    val location: Location? = null,
    val trackingId: String? = null
) : ActivityRoute
