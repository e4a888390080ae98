package com.veltaren.android.util

import android.content.IntentSender
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.extensions.toLocalDate
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.VersionUtils
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.legacy.BuildConfig
import com.veltaren.android.ufg.R
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import java.util.Locale

/**
 * Manages app updates in [activity]
 */
class InAppUpdateManager(
    val activity: MainActivity,
    val securePreferences: SecurePreferences
) : DefaultLifecycleObserver {
    /**
     * Assigned only in checkForUpdate; continueUpdate and O2 read it, so they must run after that
     * call while update checks are enabled.
     */
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var appUpdateInfoTask: Task<AppUpdateInfo>
    val installStateListener = InstallStateListener(this)

    /**
     * Stays 0 until checkForUpdate picks IMMEDIATE or FLEXIBLE; continueUpdate sends every value
     * except FLEXIBLE down its else branch.
     */
    var updateType = 0

    override fun onDestroy(owner: LifecycleOwner) {
        if (!BuildConfig.UPDATE_CHECK_ENABLED) return
        appUpdateManager.unregisterListener(installStateListener)
    }

    /**
     * Either continue handling an update from the background step or restart the app for the
     * update to complete.
     */
    fun continueUpdate() {
        // Same guard as checkForUpdate: with checks disabled the lateinit fields are never set, so
        // returning here avoids reading them.
        if (!BuildConfig.UPDATE_CHECK_ENABLED) return

        // A flexible update downloads in the background, so the only remaining step is offering a
        // restart once the download has finished.
        if (updateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                if (it.installStatus() == InstallStatus.DOWNLOADED) {
                    showRestartSnackbar()
                }
            }
        } else {
            val v = appUpdateManager.appUpdateInfo
            v.addOnSuccessListener {
                if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(it, updateType, activity, DEFAULT_REQUEST_CODE)
                    } catch (e: IntentSender.SendIntentException) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * Show a snackbar that allows the user to restart the app and trigger the update
     */
    fun showRestartSnackbar() {
        Alerts.showSnackbar(
            view = activity.window.decorView.findViewById(android.R.id.content),
            message = activity.getString(R.string.update_downloaded),
            actionText = activity.getString(R.string.restart).toUpperCase(Locale.ROOT),
            onClickListener = UpdateClickListener(this),
            duration = Snackbar.LENGTH_INDEFINITE
        )
    }

    /**
     * Check for an update using Google Play's In-App Updates API
     */
    fun checkForUpdate() {
        if (!BuildConfig.UPDATE_CHECK_ENABLED) return

        // Every call creates a new manager and a new info task.
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateInfoTask = appUpdateManager.appUpdateInfo
        activity.lifecycle.addObserver(this)
        val versionUtils = VersionUtils(activity)

        // force an immediate update when below the minimum supported version
        updateType = if (versionUtils.versionCode < Variables.currentAssignments.minForceUpdateVersion) {
            AppUpdateType.IMMEDIATE
        } else {
            AppUpdateType.FLEXIBLE
        }

        // only register for download updates if we are not forcing the update
        if (updateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener)
        }

        appUpdateInfoTask.addOnSuccessListener {
            // only continue when an update of the chosen type is available
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                it.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(updateType))
            ) {
                var shouldUpdate = true
                // for flexible updates, only ask on a schedule
                if (updateType == AppUpdateType.FLEXIBLE) {
                    val versionToUpdateTo = securePreferences.getInt("flexible_update_version")
                    val latestUpdateTime = securePreferences.getLong("flexible_update_version_time")

                    // don't update if it's the same version, or if it's been seven days or less since the last flexible update
                    if (versionToUpdateTo != it.availableVersionCode()) {
                        // Counts calendar days between local dates: stored on day 1, now day 9
                        // gives 8 and prompts; day 8 gives 7 and waits.
                        val daysSinceUpdate = latestUpdateTime.toLocalDate()
                            .until(
                                Clock.now().toLocalDate(),
                                ChronoUnit.DAYS
                            )
                        // Strictly more than seven days.
                        shouldUpdate = daysSinceUpdate > 7
                    } else {
                        // A version already prompted for is never asked about again, however much
                        // time passes.
                        shouldUpdate = false
                    }
                }
                if (shouldUpdate) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(it, updateType, activity, DEFAULT_REQUEST_CODE)
                        // The version and time are stored only after the call above returns
                        // without throwing, so a failed start does not postpone the next prompt.
                        if (updateType == AppUpdateType.FLEXIBLE) {
                            // store the new update so that we only prompt again after 7 days
                            securePreferences.putInt("flexible_update_version", it.availableVersionCode())
                            // putLong takes the value before the key, unlike putInt above.
                            securePreferences.putLong(Clock.now(), "flexible_update_version_time")
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        Timber.e(e)
                    }
                }
            }
        }.addOnFailureListener {
            // intentionally empty
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
