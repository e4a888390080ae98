package com.veltaren.android.commonui.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens web pages outside the app.
 */
object IntentHelper {
    /**
     * Opens [url] in the app the system picks for web links.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Started from a context that is not an activity, the browser needs a task of its own.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Opens [url] in the system browser instead of the app's own web view.
     */
    @JvmStatic
    fun systemBrowserWebView(activity: Activity, url: String) {
        openUrl(activity, url)
    }

    /**
     * Opens [url] in a custom tab over [activity].
     */
    @JvmStatic
    fun launchChromeCustomTab(activity: Activity, url: String) {
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }
}
