/*
 * Runs startup user setup on the splash path: it initialises Zendesk and its Support SDK, then
 * sets the Zendesk identity and SplashActivity.navigationReady according to whether a bearer token
 * is stored. With a token, a JWT identity is set, and the user snapshot decides between
 * identifying the user in Braze or logging out with SESSION_EXPIRED. Without a token, an anonymous
 * identity is used, and navigation is allowed only when a deeplink was detected that does not need
 * a logged-in user.
 */
package com.veltaren.android.activity.splash

import android.content.Context
import com.braze.Braze
import com.veltaren.android.SplashActivity
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.helper.Constants
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.android.user.helper.ZendeskHelper
import com.veltaren.android.util.DeeplinkHelper
import java.util.concurrent.Callable
import zendesk.core.AnonymousIdentity
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

class UserInitializationCallable(
    private val context: Context,
    private val splashActivity: SplashActivity,
    private val module: BaseSplashBindingModule,
    private val securePreferences: SecurePreferences,
    private val userManager: UserManager,
    private val bearerTokenSource: BearerTokenSource,
    private val zendeskHelper: ZendeskHelper
) : Callable<Unit> {

    override fun call() {
        val zendeskClient = Zendesk.INSTANCE
        // inside with(), context is the helper's own context
        with(zendeskHelper) {
            zendeskClient.init(context, context.getString(R.string.zendesk_url), context.getString(R.string.zendesk_app_id), zendeskClientId)
        }
        // Runs after Zendesk.init so the Support SDK is set up on the already configured instance.
        Support.INSTANCE.init(zendeskClient)

        if (securePreferences.contains(Constants.BEARER_TOKEN)) {
            val bearerToken = bearerTokenSource.bearerToken
            zendeskClient.setIdentity(JwtIdentity(bearerToken))

            val user = userManager.getUserSnapshot()
            // A stored token with no user snapshot ends the session: logout with SESSION_EXPIRED
            // and navigationReady set to false.
            if (user != null) {
                Braze.getInstance(context).changeUser(user.id.toString())
                securePreferences.clear()

                splashActivity.navigationReady = true
            } else {
                userManager.logout(AppNavigator.LogoutReason.SESSION_EXPIRED)
                splashActivity.navigationReady = false
            }
        } else {
            zendeskClient.setIdentity(AnonymousIdentity())

            val deeplinkHelper = DeeplinkHelper.getInstance()
            // The flag is read from the DeeplinkHelper's own securePreferences, not the injected
            // one. For example, a detected deeplink with the flag unset (default false) sets
            // navigationReady to true; a deeplink that needs a logged-in user, or no deeplink at
            // all, goes to the else branch.
            if (deeplinkHelper.deeplinkDetected &&
                    !deeplinkHelper.securePreferences.getBoolean("deeplink_needs_logged_in_user", false)) {
                securePreferences.clear()
                splashActivity.navigationReady = true
            } else {
                securePreferences.putBoolean("preference_encryption_required", false)
                splashActivity.navigationReady = false
            }
        }
    }
}
