/*
 * Carries the image URI and title that FullImageRouteDirector puts into its Intent.
 */
package com.veltaren.android.navigation.routes

import com.veltaren.android.navigation.ActivityRoute

data class FullImageRoute(
    val imageUri: String,
    val title: String
) : ActivityRoute
