package com.veltaren.android.util

import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import com.veltaren.android.core.context.getApplicationContext
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.helper.ThreadHelper
import com.veltaren.android.interfaces.AppUpgradeConfiguration
import com.veltaren.android.job.JobExecuter
import com.veltaren.android.learningreminders.LearningReminders
import com.veltaren.android.user.PushSetting
import com.veltaren.android.user.UserDataManager
import dagger.Lazy
import timber.log.Timber
import javax.inject.Inject

/**
 * Runs one-time application upgrade steps. Each step runs only if the last recorded upgrade
 * version is below the step's version, after which that version is recorded.
 */
class AppUpgrade @Inject constructor(private val appUpgradeConfiguration: AppUpgradeConfiguration,
                 val downloadManager: Lazy<DownloadManager>,
                 val assetModel: Lazy<AssetModel>,
                 private val jobExecuter: Lazy<JobExecuter>,
                 val database: Lazy<StudentDatabase>,
                 private val userDataManager: Lazy<UserDataManager>) {

    companion object {
        const val BASE_VERSION = 0
    }

    /**
     * All upgrade state, including last_upgrade_version, lives in these secure preferences, which
     * the 2.7.9 step fills from the default shared preferences.
     */
    private val preferences: InternalSecurePreferences = SecurePreferences.getInstance()

    /**
     * Runs every upgrade step that is due since the last recorded upgrade version.
     */
    fun upgrade() {
        // Read once, so every step below compares against the version recorded before this run,
        // not against versions written by earlier steps.
        val lastUpgradeVersion = preferences.getInt("last_upgrade_version")

        // Upgrade 2.1.7
        runUpgradeStep(appUpgradeConfiguration.startUpgrade217(), lastUpgradeVersion) {
            ThreadHelper.runScheduled(Runnable {
                downloadManager.get().considerResumingDownloads()
                assetModel.get().activateSubtitleTracks()
            })
        }
        // Upgrade 2.2.7
        runUpgradeStep(appUpgradeConfiguration.startUpgrade227(), lastUpgradeVersion) {
            ThreadHelper.runScheduled(Runnable {
                jobExecuter.get().cancelJobsWithTags("PostCourseVMHandler")
            })
        }

        // Upgrade 2.7.9
        runUpgradeStep(appUpgradeConfiguration.startUpgrade279(), lastUpgradeVersion) {
            // Migrate old preferences to the new Secure Preferences implementation
            val oldPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
            oldPreferences.all.forEach {
                val key = it.key
                val value = it.value

                // A null value always matches here and is stored through the Boolean overload.
                if (value == null || value is Boolean) {
                    preferences.putValue(value as Boolean?, key)
                } else if (value == null || value is Float) {
                    preferences.putValue(value as Float?, key)
                } else if (value == null || value is Int) {
                    preferences.putValue(value as Int?, key)
                } else if (value == null || value is Long) {
                    preferences.putValue(value as Long?, key)
                } else if (value == null || value is String) {
                    preferences.putValue(value as String?, key)
                } else if ((value == null || value is Set<*>)) {
                    // The Set<String> cast is unchecked at runtime; a ClassCastException from
                    // storing it is logged instead of aborting the migration.
                    try {
                        preferences.putValue(value as Set<String>?, key)
                    } catch (e: ClassCastException) {
                        Timber.e(ClassCastException("cannot cast Set<*> preference $key, $value "))
                    }
                } else {
                    // Values of any other type are logged and not migrated, and the loop goes on.
                    Timber.e(ClassCastException("cannot cast preference $key, $value "))
                }

            }
        }

        // Upgrade 3.2.0
        runUpgradeStep(appUpgradeConfiguration.startUpgrade320(), lastUpgradeVersion) {
            val editor = preferences.edit()
            // Both attestation entries are removed in one edit and applied together.
            editor.remove("safetynet_attestation")
            editor.remove("safetynet_attestation_ttl")
            editor.apply()
        }

        // Upgrade 3.2.1
        runUpgradeStep(appUpgradeConfiguration.startUpgrade321(), lastUpgradeVersion) {
            val notifManager = getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notifManager.deleteNotificationChannel("BACKGROUND_PLAYER_CHANNEL")
            notifManager.deleteNotificationChannel("LECTURE_DOWNLOAD_CHANNEL")
        }

        // Upgrade 3.3.3
        runUpgradeStep(appUpgradeConfiguration.startUpgrade333(), lastUpgradeVersion) {
            // The push setting update is queued only while learning reminders are enabled;
            // otherwise the step just records its version.
            if (LearningReminders.isEnabled()) {
                userDataManager.get().enqueuePushSettingUpdate(
                        PushSetting.LEARNING_REMINDERS_ENABLED, true)
            }
        }

    }

    /**
     * Runs the given upgrade step once if its version is above the last recorded upgrade version,
     * then records its version. When no version was recorded yet, only the version is recorded.
     *
     * @param runWithVersion the upgrade version of this step
     * @param lastUpgradeVersion the last recorded upgrade version
     * @param upgradeFunc the function that contains the code to execute
     */
    private fun runUpgradeStep(runWithVersion: Int, lastUpgradeVersion: Int, upgradeFunc: () -> Unit) {
        val prefs = preferences
        // With BASE_VERSION recorded, no step runs; each call only records its version, so after a
        // full pass the version of the last step called is stored.
        if (lastUpgradeVersion == BASE_VERSION) {
            prefs.putValue(runWithVersion, "last_upgrade_version")
        } else {
            if (lastUpgradeVersion < runWithVersion) {
                // The version is recorded in finally, so a step that throws is logged and not
                // retried once its version is stored.
                try {
                    upgradeFunc()
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    prefs.putValue(runWithVersion, "last_upgrade_version")
                }
            }
        }
    }
}
