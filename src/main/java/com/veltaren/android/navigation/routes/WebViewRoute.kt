/*
 * Carries a web page's URL and title plus a theme, a toolbar color and a display-type flag.
 */
package com.veltaren.android.navigation.routes

import com.veltaren.android.navigation.ActivityRoute

data class WebViewRoute(
    val url: String,
    val title: String,
    val theme: Int,
    val toolbarColor: Int,
    val appendDisplayType: Boolean
) : ActivityRoute
