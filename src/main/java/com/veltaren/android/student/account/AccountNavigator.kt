/*
 * Opens language settings from the main activity after tracking a language-selector event. On API
 * 33 (TIRAMISU) and above it targets the system per-app locale screen for this package, and below
 * that it uses the in-app account options screen with the language preference selector. The chosen
 * intent gets a boolean extra and is launched through the activity's onStartActivityAsUser
 * launcher, and the in-app screen is the fallback if that launch throws.
 */
package com.veltaren.android.student.account

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.veltaren.android.account.AccountOptionsActivity
import com.veltaren.android.account.AccountOptionsSelector
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.analytics.eventtracking.events.LanguageSelectorActionEvent
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.eventtracking.EventTracker
import timber.log.Timber
import javax.inject.Inject

class AccountNavigator @Inject constructor(
    val mainActivity: MainActivity,
    val sharingHelper: SharingHelper,
    val appNavigator: AppNavigator
) {

    /**
     * The flag is reported in the event as isFromDeeplink.
     */
    fun openLanguageSettings(eventFromPreference: Boolean) {
        EventTracker.track(
            LanguageSelectorActionEvent(
                isFromDeeplink = eventFromPreference
            )
        )
        // This is built even on newer devices because the catch block reuses it as the fallback
        // target.
        val systemLanguageSettingsFragment = AccountOptionsActivity.createIntent(
            mainActivity,
            AccountOptionsSelector.LANGUAGE_PREFERENCE_FRAGMENT
        )
        val favoriteLanguageSelector = Bundle().also {
            it.putBoolean("languagePreferenceKey", true)
        }

        // Android 13+ has per-app language settings; older versions use the in-app selector
        val intent = if (Device.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            Intent(
                Settings.ACTION_APP_LOCALE_SETTINGS,
                Uri.parse("package:${mainActivity.packageName}")
            )
        } else {
            systemLanguageSettingsFragment
        }

        // Below API 33 the chosen intent and the fallback are the same object, so a retry keeps
        // languagePreferenceKey. On API 33 only the system intent gets it.
        intent.putExtras(favoriteLanguageSelector)
        try {
            mainActivity.onStartActivityAsUser.launch(intent)
        } catch (e: Exception) {
            Timber.e(e)
            // Any exception from the first launch is logged and the in-app screen is launched
            // instead. A failure on this second launch is not caught here.
            mainActivity.onStartActivityAsUser.launch(systemLanguageSettingsFragment)
        }
    }
}
