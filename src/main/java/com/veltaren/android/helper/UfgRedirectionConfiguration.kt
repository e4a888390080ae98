/*
 * Redirects to the app store by opening a fixed link with an ACTION_VIEW intent, letting the
 * system choose the app that handles it.
 */
package com.veltaren.android.helper

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

class UfgRedirectionConfiguration : B2BRedirectionConfiguration {

    override fun redirectToAppStore(context: FragmentActivity) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/get-app")))
    }
}
