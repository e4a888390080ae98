/*
 * Navigates to a destination given a deep-link string. If the current graph matches the link, it
 * navigates to that destination's id with the given arguments; otherwise it navigates by the
 * string as a route.
 */
package com.veltaren.android.commonui.compose

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

fun NavHostController.navigateToDeepLink(deepLink: String, args: Bundle?) {
    val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(NavDestination.createRoute(deepLink))).build()
    val deepLinkMatch = graph.matchDeepLink(request)

    if (deepLinkMatch != null) {
        val destination = deepLinkMatch.destination
        navigate(destination.id, args, null, null)
    } else {
        // This fallback passes no arguments, so args is dropped when the graph has no match.
        navigate(deepLink, null, null)
    }
}
