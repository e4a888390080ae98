package com.veltaren.android.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Client for web views that show a piece of HTML in place: a tapped link opens in the app that
 * handles it, so the shown content stays in the view.
 */
class GenericWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
