/*
 * Offers two Navigation shortcuts for web pages: one resolves a title resource and delegates to
 * the other, which builds the WebViewRoute.
 */
@file:JvmName("WebViewRouteKt")

package com.veltaren.android.navigation.routes

import android.content.Context
import androidx.annotation.StringRes
import com.veltaren.android.navigation.Navigation

fun Navigation.navigateToWebView(context: Context, url: String, @StringRes titleRes: Int, appendDisplayType: Boolean = true) {
    val title = context.getString(titleRes)
    // Theme, toolbar color and request code keep their defaults of 0.
    navigateToWebViewFull(context, url, title, appendDisplayType = appendDisplayType)
}


fun Navigation.navigateToWebViewFull(
    context: Context,
    url: String,
    title: String,
    theme: Int = 0,
    toolbarColor: Int = 0,
    appendDisplayType: Boolean = true,
    requestCode: Int = 0
) {
    navigate(context, WebViewRoute(url, title, theme, toolbarColor, appendDisplayType), requestCode = requestCode)
}
