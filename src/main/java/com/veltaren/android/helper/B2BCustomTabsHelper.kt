package com.veltaren.android.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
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
                    client.warmup(0)
                } catch (e: RemoteException) {
                    // Do nothing
                }

                val session: CustomTabsSession? = client.newSession(null)
                session?.let {
                    // Tells the browser the page is likely to be opened, so it can start loading it.
                    session.mayLaunchUrl(uri, null, null)
                } ?: run {
                    // This runs from the connection callback, which can arrive after launch() has
                    // already called onSuccess. Callers may therefore receive both callbacks.
                    onError?.invoke()
                    Timber.e(UnspecifiedException(), "Session can't be null")
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
            }
        }
        serviceConnection = connection

        // Binds the custom-tabs service of the Chrome package.
        val mightBindService = CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", connection)

        // When binding fails, onError fires and no tab is started. The connection stays stored, so
        // disconnect() still unbinds it.
        if (!mightBindService) { // The service couldn't be bound
            onError?.invoke()
        } else {
            // The tab opens sliding in from the right. The reverse pair is the exit animation for
            // when the tab closes.
            val customTabsIntent = CustomTabsIntent.Builder()
                .setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
                .setExitAnimations(context, R.anim.slide_in_left, R.anim.slide_out_right)
                .build()

            val b = Uri.parse("${Intent.URI_ANDROID_APP_SCHEME}//${context.getPackageName()}")
            customTabsIntent.intent.putExtra("android.intent.extra.REFERRER", b)

            // Starts the tab on the URI with the start animations as the options bundle.
            customTabsIntent.launchUrl(context, uri ?: Uri.EMPTY)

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
