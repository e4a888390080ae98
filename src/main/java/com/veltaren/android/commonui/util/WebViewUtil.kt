package com.veltaren.android.commonui.util

import android.net.Uri
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.variables.Variables

object WebViewUtil {
    private val trustedDomains = listOf("learnsite.example", "dev-learnsite.example", "partnerapp.example")

    /**
     * Given a URL, add the necessary app mobile web parameters.
     * Also checks for banned URL's against the current dynamic preference assignments.
     * If the link is a banned URL then it calls the provided [openBannedDialog] callback function.
     * If the link is not meant to be displayed in a mobile web view then it opens an external browser with the
     * provided [openExternalUrl] callback function.
     *
     * @param url The url to be used in mobile web.
     * @param appendDisplayType Whether the caller needs display_type=mobile_app to be added to their url.
     * @param openExternalUrl callback function that opens provided link in an external browser.
     * @param openBannedDialog callback function that opens a dialog for banned URL's.
     * @return The URL with the mobile web parameters added, or null if the url is null, banned or opened externally.
     */
    fun buildUrlWithMobileWebParams(
        url: String?,
        appendDisplayType: Boolean,
        openExternalUrl: () -> Unit = {},
        openBannedDialog: () -> Unit = {}
    ): String? {
        if (url == null) {
            return null
        }
        val isValidUrl = isTrustedDomain(url)
        // Untrusted URLs are returned here unchanged, without display_type. This happens before
        // the banned check, so they are never shown the banned dialog.
        if (!isValidUrl && (Experiments.currentAndroidSet().nativeMwebSubsEnabled || Experiments.currentAndroidSet().useWebCheckout)) {
            // These experiments open urls outside the trusted domains in the web view as they are
            return url
        }

        // This is a plain substring match, so a banned entry matches anywhere in the URL,
        // including the query.
        val bannedUrl = Variables.currentAssignments.bannedUrls.any { url.contains(it) }
        // When useWebCheckout is on, banned URLs fall through and are still returned.
        if (bannedUrl && !Experiments.currentAndroidSet().useWebCheckout) {
            openBannedDialog()
            return null
        }

        return if (isValidUrl) {
            // A substring test, so the parameter counts as present wherever it appears in the URL.
            val containsMobileAppParam = url.contains("display_type=mobile_app")

            if (appendDisplayType && !containsMobileAppParam) {
                val parsedUrl = Uri.parse(url)
                parsedUrl.buildUpon().appendQueryParameter("display_type", "mobile_app").build().toString()
            } else {
                // Parameter already exists in url or was not asked to be added
                url
            }
        } else {
            openExternalUrl()
            return null
        }
    }

    private fun isTrustedDomain(url: String): Boolean {
        // A URL without a host, such as a relative or malformed one, is untrusted.
        val host = Uri.parse(url).host ?: return false
        // A subdomain only matches after a dot, so "xlearnsite.example" is not trusted while
        // "a.learnsite.example" is.
        return trustedDomains.any { host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true) }
    }
}
