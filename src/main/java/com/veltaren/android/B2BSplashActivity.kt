/*
 * Customizes the splash flow. It shortens the completable and flowable timeouts, replaces the
 * activity intent with a deep link taken from referral data when this app can handle that link,
 * and passes the intent's URI to DeeplinkHelper before continuing the base navigation. Login
 * errors either show an organization message, force a logout with a session-expired reason, or
 * both.
 */
package com.veltaren.android

import android.content.Intent
import android.net.Uri
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.user.UserManager
import com.veltaren.android.util.AlertUtils
import com.veltaren.android.util.BranchUTMParser
import com.veltaren.android.util.DeeplinkHelper
import org.json.JSONObject
import javax.inject.Inject

open class B2BSplashActivity : SplashActivity() {

    @Inject
    lateinit var userManager: UserManager

    /**
     * Timeouts are in milliseconds: 5 seconds for completables and 10 seconds for flowables.
     */
    override val completableTimeoutMs: Long
        get() = 5000L

    override val flowableTimeoutMs: Long
        get() = 10000L

    override fun handleDeeplinkData(referringParams: JSONObject) {
        super.handleDeeplinkData(referringParams)

        // The key "$deeplink_path" is checked before "deeplink_path". A value that is not a String
        // throws ClassCastException.
        val link = when {
            referringParams.has("\$deeplink_path") -> referringParams.get("\$deeplink_path") as String
            referringParams.has("deeplink_path") -> referringParams.get("deeplink_path") as String
            else -> null
        }
        val deepLinkIntent = link?.let { l ->
            with(Uri.parse(l)) {
                // Only links whose scheme begins with this prefix are kept; any other link gives
                // null and the intent stays as it was.
                if (scheme?.startsWith("udemy") == true) {
                    buildUpon()
                } else {
                    null
                }
            }?.let { uriBuilder ->
                Intent().apply {
                    data = uriBuilder.build()
                    setPackage(packageName)
                }.takeIf {
                    // The intent is kept only if its explicit package resolves to this same
                    // activity component.
                    it.resolveActivity(packageManager) == componentName // Just check that we can handle the link.
                }
            }
        }

        deepLinkIntent?.let { it ->
            intent = it
        }
    }

    override fun navigateToNext() {
        val intent = intent
        val preferences = securePreferences
        // UTM values are stored before the deep link is handled and before the base class moves
        // on.
        BranchUTMParser.parseIntoPreferences(intent, preferences)

        val helper = DeeplinkHelper.getInstance()

        intent.dataString?.let { url ->
            helper.handleUri(this, Uri.parse(url))
        }

        super.navigateToNext()
    }

    fun handleLoginError(e: Throwable) {
        if (e is OrganizationError) {
            AlertUtils.showErrorAlert(this, e.errorMessageRes)
        }
        // An error can match both checks, so the message can be shown and the logout can run for
        // the same error.
        if (e is ForceLogoutError) {
            userManager.logout(AppNavigator.LogoutReason.SESSION_EXPIRED)
            navigationReady = false
        }
    }

}
