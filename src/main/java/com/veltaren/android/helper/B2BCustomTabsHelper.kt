package com.veltaren.android.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.ufg.R
import timber.log.Timber

/**
 * A helper for launching a Chrome custom tab.
 */
class B2BCustomTabsHelper(private val context: Context, private val intent: Intent) : LifecycleObserver {
    private var serviceConnection: CustomTabsServiceConnection? = null

    fun launch(uri: Uri?, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        // A previous binding is released first, so repeated launches keep only one connection
        // bound.
        serviceConnection?.let(context::unbindService)
        val connection = object : CustomTabsServiceConnection() {

            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                try {
                    // A RemoteException here is ignored so session setup still goes on.
                    client.a.T2()
                } catch (e: RemoteException) {
                    // Do nothing
                }

                val session: CustomTabsSession? = client.a()
                session?.let {
                    val extras = Bundle()
                    val b = emptyList<Bundle>()
                    val bundle = Bundle().apply {
                        putAll(extras)
                    }

                    // The session id goes into the bundle only when one is present.
                    session.c?.let { id ->
                        bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", id)
                    }

                    try {
                        session.a.S1(session.b, uri, bundle, b)
                    } catch (e: RemoteException) {
                        // Do nothing
                    }

                } ?: run {
                    // This runs from the connection callback, which can arrive after launch() has
                    // already called onSuccess. Callers may therefore receive both callbacks.
                    onError?.invoke()
                    Timber.a_4.c(UnspecifiedException(), "Session can't be null")
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }
        }
        serviceConnection = connection
        connection.b = context.applicationContext

        val intent = Intent("android.support.customtabs.action.CustomTabsService")
        // The literal is never empty, so the service intent is always limited to the Chrome
        // package.
        if (!TextUtils.isEmpty("com.android.chrome")) {
            intent.setPackage("com.android.chrome")
        }

        val mightBindService = context.bindService(intent, connection, 33)

        // When binding fails, onError fires and no tab is started. The connection stays stored, so
        // disconnect() still unbinds it.
        if (!mightBindService) { // The service couldn't be bound
            onError?.invoke()
        } else {
            val builder = CustomTabsIntent.Builder().apply {
                // The tab opens sliding in from the right. The reverse pair is stored as the exit
                // animation for when the tab closes.
                c = ActivityOptionsCompat.a(
                        R.anim.slide_in_right, context, R.anim.slide_out_left).b()
                val bundle = ActivityOptionsCompat.a(
                        R.anim.slide_in_left, context, R.anim.slide_out_right).b()
                a.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", bundle)
            }

            val tabIntent = builder.a

            val b = Uri.parse("{Intent.URI_ANDROID_APP_SCHEME}//{context.getPackageName()}")
            this.intent.putExtra("android.intent.extra.REFERRER", b)

            // Ensures the session key is always present, holding a null binder when no session was
            // set.
            if (!tabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val bundle = Bundle()
                bundle.putBinder(
                        "android.support.customtabs.extra.SESSION",
                        null
                )
                tabIntent.putExtras(bundle)
            }

            tabIntent.putExtra(
                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                    builder.d
            )

            val tabIntentExtras = Bundle()
            tabIntent.putExtras(tabIntentExtras)

            val sh = 0
            tabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", sh)

            // The enter-animation options must go to startActivity as the options bundle, or they
            // are not applied.
            val b2 = builder.c
            tabIntent.data = uri


            // Bundles created using ActivityOptions are expected to be used with
            // the startActivity(Intent, Bundle) variants taking a Bundle,
            // so the options bundle is passed along.
            ContextCompat.startActivity(context, tabIntent, b2)

            // Called as soon as the tab activity is started, without waiting for the service
            // connection.
            onSuccess?.invoke()
        }
    }

    /**
     * Unbinds when the observed lifecycle is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disconnect() {
        serviceConnection?.let { serviceConnection ->
            context.unbindService(serviceConnection)
        }
    }

    companion object {
        const val unusedFlag = 0
    }
}
