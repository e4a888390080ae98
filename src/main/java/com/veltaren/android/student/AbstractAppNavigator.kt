/*
 * Gives app navigators a shared logout prompt built from an injected dialog and account analytics,
 * while the actual logout step comes from the logout member the subclass inherits.
 */
package com.veltaren.android.student

import com.veltaren.android.activity.MainActivity
import com.veltaren.android.analytics.AccountAnalytics
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.user.auth.LogoutDialog

public abstract class AbstractAppNavigator(
    val logoutDialog: LogoutDialog,
    val accountAnalytics: AccountAnalytics
) : AppNavigator {

    /**
     * Final so every subclass keeps this order: inside the callback given to the dialog, the
     * sign-out event is tracked first and then logout runs with the callback's argument.
     */
    public final override fun askLogout(activity: MainActivity) {
        val isStudent = true
        logoutDialog.show(activity) {
            if (isStudent) {
                accountAnalytics.trackEvent("Sign out Account clicked")
            }
            logout(it)
        }
    }
}
