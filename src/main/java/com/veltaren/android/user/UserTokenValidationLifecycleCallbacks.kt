/*
 * Counts started activities to tell when the app moves between foreground and background. While at
 * least one activity is started, it keeps a logout subscription for a non-anonymous user. When the
 * count goes from zero to one for such a user, it logs a backend analytics event. Unless
 * ApplicationState reports background, it then registers a listener that passes logout reasons to
 * AppNavigator.logout. When the count drops back to zero, the subscription is disposed.
 */
package com.veltaren.android.user

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.veltaren.android.analytics.BackendAnalytics
import com.veltaren.android.commonui.core.util.ApplicationState
import com.veltaren.android.navigation.AppNavigator
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * An [Application.ActivityLifecycleCallbacks] which unsubscribes and re-subscribes the user manager's
 * logout listener depending on when the application is in the background/foreground.
 */
class UserTokenValidationLifecycleCallbacks @Inject constructor(
    private val context: Context,
    private val userManager: UserManager,
    private val appNavigator: AppNavigator,
    private val backendAnalytics: BackendAnalytics,
) : Application.ActivityLifecycleCallbacks {
    /**
     * Goes up on every start and down on every stop. For example, starting A then B gives 2, and
     * stopping A leaves 1 without disposing.
     */
    private var startedActivityCount = 0
    private var logoutDisposable: Disposable? = null

    override fun onActivityStarted(activity: Activity) {
        // Only the zero-to-one transition subscribes, and an anonymous user gets no listener.
        if (startedActivityCount == 0 && userManager.user.isNotAnonymous) {
            backendAnalytics.trackEventWithLabel("7004", "")
            if (!ApplicationState.isInBackground) {
                // Recreate the disposable each time we come to the foreground
                logoutDisposable?.dispose()
                logoutDisposable = null
                // onLogout does nothing, so only the reason callback navigates, using the injected
                // context.
                logoutDisposable = userManager.addLogoutListener(onLogout = {
                    // Do nothing on logout
                }, onLogoutReason = { logoutReason ->
                    appNavigator.logout(context, logoutReason)
                })
            }
        }
        // The count rises even when no listener was added, which keeps it balanced with the
        // decrement in onActivityStopped.
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            // Unsubscribe from any logout events during the background
            logoutDisposable?.dispose()
            logoutDisposable = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
