/*
 * Sends push-notification setting changes to the backend through WorkManager.
 * enqueuePushSettingUpdate asks PushSettingsBackendWorker.makeWork for a one-time request. That
 * request carries the setting's backendValue and the new boolean as input data and waits for a
 * connected network. The worker later reads those two keys back and sends them as a one-entry map
 * to UserApiClient.updateSettings. Work is unique per setting, so a newer change to one setting
 * replaces its pending request.
 */
package com.veltaren.android.user

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.veltaren.android.AppPreferences
import com.veltaren.android.collections.CourseCollectionDataManager
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.core.di.inject
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.data.dao.CourseCollectionModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.ShoppingModel
import com.veltaren.android.data.dao.SubscriptionPlanModel
import com.veltaren.android.data.dao.UserModel
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.user.helper.ZendeskHelper
import java.net.CookieManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.Cache

class UserDataManager @Inject constructor(
    collectionModel: CourseCollectionModel,
    collectionDataManager: CourseCollectionDataManager,
    userModel: UserModel,
    lectureModel: LectureModel,
    courseModel: CourseModel,
    shoppingItemModel: ShoppingModel,
    subscriptionPlanModel: SubscriptionPlanModel,
    val securePreferences: SecurePreferences,
    val appPreferences: AppPreferences,
    val zendeskHelper: ZendeskHelper,
    val experiments: Experiments,
    val variables: Variables,
    val downloadManager: DownloadManager,
    val courseTakingContext: CourseTakingContext,
    val workManager: WorkManager,
    val cookieManager: CookieManager,
    val httpCache: Cache,
) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope,
     * and children run on the IO dispatcher.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + CoroutineDispatchers.IO)

    fun enqueuePushSettingUpdate(setting: PushSetting, newSettingValue: Boolean) {
        val work = PushSettingsBackendWorker.makeWork(setting, newSettingValue)
        // The unique name contains the setting's backend value, and REPLACE cancels any pending
        // request under that name. For example, turning a setting on and then off while offline
        // leaves one request carrying false. Changes to different settings are queued
        // independently.
        workManager.enqueueUniqueWork("PushSetting:${setting.backendValue}", ExistingWorkPolicy.REPLACE, work)
    }

    class PushSettingsBackendWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        @Inject lateinit var client: UserApiClient

        init {
            // Injection runs in init so that client is set before doWork reads it.
            applicationContext.inject(this)
        }

        override fun doWork(): Result {
            val settingName = getInputData().getString(settingNameParamName)
            // If the value key is missing, the value falls back to false.
            val settingValue = getInputData().getBoolean(settingValueParamName, false)

            // The !! throws if the name key is absent, but requests built by makeWork always set
            // it. An exception from updateSettings leaves doWork without returning success.
            client.updateSettings(mapOf(settingName!! to settingValue))
            return Result.success()
        }

        companion object {
            private const val settingNameParamName = "pushSettingName"
            private const val settingValueParamName = "pushSettingValue"

            /**
             * These input keys must match the ones doWork reads, and the CONNECTED constraint
             * holds the work until the device has network.
             */
            fun makeWork(setting: PushSetting, value: Boolean): OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<PushSettingsBackendWorker>()
                    .setInputData(workDataOf(settingNameParamName to setting.backendValue, settingValueParamName to value))
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()
        }
    }
}
