/*
 * Carries the title and message text shown by the screen that TextViewRouteDirector opens.
 */
package com.veltaren.android.navigation.routes

import com.veltaren.android.navigation.ActivityRoute

data class TextViewRoute(
    val title: String,
    val message: String
) : ActivityRoute
