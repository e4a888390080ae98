/*
 * Handles Braze push broadcasts and acts only when a notification is opened, by starting an
 * activity in a fresh task. onReceive takes the link from the "uri" extra, or else from the nested
 * Braze extras through getDeepLink. isWebUri, isLoggedIn and canLaunch then choose the route: a
 * non-web link for a logged-in user that some activity can resolve is launched directly as intent
 * data. Everything else goes to SplashActivity, and web links are first saved in
 * securePreferences.
 */
package com.veltaren.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.user.UserManager
import dagger.android.DaggerBroadcastReceiver
import timber.log.Timber
import javax.inject.Inject

/**
 * Intercepts braze push notification broadcast and redirects to the appropriate page based on the
 * direction of the notification.
 */
class BrazeBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var securePreferences: SecurePreferences

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        super.onReceive(context, intent)
        // A broadcast without an action is ignored.
        val action = intent.action ?: return

        when {
            action.endsWith(NOTIFICATION_OPENED_SUFFIX) -> {
                val deepLink = intent.extras?.getString(METADATA_URI_KEY) ?: getDeepLink(intent)
                val notificationIntent = Intent()
                var opened = false

                // Both checks must pass, and the probe runs on a separate Intent, so
                // notificationIntent gets its data only when the link resolves.
                if (!isWebUri(deepLink) && isLoggedIn()) {
                    if (Intent().canLaunch(context, deepLink)) {
                        notificationIntent.data = Uri.parse(deepLink)
                        notificationIntent.putExtra("branch_force_new_session", true)
                        opened = true
                    }
                }

                // This fallback covers a missing link, an http/https link, a logged-out user or a
                // link no activity resolves.
                if (!opened) {
                    if (isWebUri(deepLink)) {
                        securePreferences.putString(KEY_WEB_DEEPLINK, deepLink.toString())
                        notificationIntent.setClass(context, SplashActivity::class.java)
                    } else {
                        notificationIntent.setClass(context, SplashActivity::class.java)
                    }
                }

                // Together these flags start the target as the root of a cleared task, which a
                // receiver's context needs because it has no activity task of its own.
                notificationIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                )

                context.startActivity(notificationIntent)
            }

            action.endsWith(NOTIFICATION_RECEIVED_SUFFIX)
                .or(action.endsWith(NOTIFICATION_DELETED_SUFFIX)) -> {
                // nothing to handle
            }

            else -> {
                // Any other action is only logged.
                Timber.e(UnspecifiedException(), "could not handle Braze notification action: $action")
            }
        }
    }

    private fun getDeepLink(intent: Intent): String? {
        val rawBrazeExtras = intent.extras?.getBundle(EXTRA_BRAZE_EXTRAS)
        val deepLinkParam = rawBrazeExtras?.getString(DEEPLINK_DATA)
        return if (deepLinkParam != null) {
            try {
                deepLinkParam.substring(deepLinkParam.indexOf('=') + 1, deepLinkParam.length)
            } catch (e: StringIndexOutOfBoundsException) {
                Timber.e(e, "cannot parse deeplink: null")
                null
            }
        } else null
    }

    private fun isLoggedIn() = userManager.isLoggedIn()

    /**
     * Matches the scheme exactly and case-sensitively against WEB_SCHEMES; any exception while
     * parsing counts as not a web link.
     */
    private fun isWebUri(uri: String?) = try {
        WEB_SCHEMES.contains(Uri.parse(uri)?.scheme)
    } catch (e: Exception) {
        false
    }

    /**
     * Sets this intent's data to the link and reports whether the package manager resolves an
     * activity for it; a NullPointerException is logged and treated as not launchable.
     */
    private fun Intent.canLaunch(
        context: Context,
        deepLink: String?,
    ) = try {
        data = Uri.parse(deepLink)
        resolveActivity(context.packageManager) != null
    } catch (e: NullPointerException) {
        Timber.e(e)
        false
    }

    companion object {
        private const val METADATA_URI_KEY = "uri"
        private const val EXTRA_BRAZE_EXTRAS = "extra"
        private const val DEEPLINK_DATA = "deeplink"
        private const val KEY_WEB_DEEPLINK = "deeplink_web"
        private const val NOTIFICATION_OPENED_SUFFIX = "NOTIFICATION_OPENED"
        private const val NOTIFICATION_RECEIVED_SUFFIX = "NOTIFICATION_RECEIVED"
        private const val NOTIFICATION_DELETED_SUFFIX = "NOTIFICATION_DELETED"
        private val WEB_SCHEMES = listOf("http", "https")
    }
}
