/*
 * Detects changes in the app token, OS version and SDK version between runs by comparing values
 * stored in the settings cache with the current ones, and posts a core event for each value that
 * changed. Each check runs only when its lazily built holder has a non-null settingsManager. When
 * nothing is stored yet, the current value is saved without posting an event. The caller supplies
 * the current OS version.
 */
package com.instabug.library.coreSDKChecks

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.settings.SettingsCache
import com.instabug.library.settings.SettingsManager

class SdkStateChecker {

    val settingsManager = SettingsManager.getInstance()
    /**
     * The holders are created on the first checkForChanges call, and their settingsManager decides
     * whether each of the three checks runs.
     */
    val appTokenHolder = lazy { AppTokenHolder(settingsManager) }
    val osVersionHolder = lazy { OsVersionHolder(settingsManager) }
    val sdkVersionHolder = lazy { SdkVersionHolder(settingsManager) }

    fun checkForChanges(osVersion: Int) {
        if (appTokenHolder.value.settingsManager != null) {
            val storedToken = SettingsCache.getInstance()?.preferences?.getString("ib_app_token", null)
            // A blank stored token counts as missing, so it is overwritten without posting an
            // event.
            if (storedToken == null || storedToken.isBlank()) {
                // No token stored yet: save the current one without notifying
                val appToken = SettingsManager.getAppToken()
                SettingsCache.getInstance()?.editor?.putString("ib_app_token", appToken)?.apply()
            } else {
                val previousToken = SettingsCache.getInstance()?.preferences?.getString("ib_app_token", null)
                // For example, stored "A" and current "B" saves "B" and posts AppTokenChanged,
                // while equal tokens change nothing.
                if (previousToken != SettingsManager.getAppToken()) {
                    val appToken = SettingsManager.getAppToken()
                    SettingsCache.getInstance()?.editor?.putString("ib_app_token", appToken)?.apply()
                    IBGCoreEventPublisher.post(IBGSdkCoreEvent.AppTokenChanged)
                }
            }
        }

        if (osVersionHolder.value.settingsManager != null) {
            // -1 marks "not stored", and a null cache also falls back to -1, so both cases take
            // the first-run branch.
            val storedOsVersion = SettingsCache.getInstance()?.preferences?.getInt("os_version", -1) ?: -1
            if (storedOsVersion == -1) {
                // No OS version stored yet: save the current one without notifying
                SettingsCache.getInstance()?.editor?.putInt("os_version", osVersion)?.apply()
            } else {
                val previousOsVersion = SettingsCache.getInstance()?.preferences?.getInt("os_version", -1) ?: -1
                // For example, stored 33 and passed 34 writes 34 first and then posts
                // OSVersionChanged.
                if (previousOsVersion != osVersion) {
                    SettingsCache.getInstance()?.editor?.putInt("os_version", osVersion)?.apply()
                    IBGCoreEventPublisher.post(IBGSdkCoreEvent.OSVersionChanged)
                }
            }
        }

        val sdkVersionChecker = sdkVersionHolder.value
        if (sdkVersionChecker.settingsManager != null) {
            // This posts only when a last version was recorded and it differs from the literal
            // "13.4.1", so a null last version posts nothing.
            if (SettingsManager.getLastSdkVersion() != null && SettingsManager.getLastSdkVersion() != "13.4.1") {
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.SdkVersionChanged)
            }
            // This runs on every pass through this block, whether or not an event was posted.
            SettingsManager.updateLastSdkVersion()
        }
    }
}
