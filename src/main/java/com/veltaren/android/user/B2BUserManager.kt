/*
 * Keeps the session of the signed-in business user. onUserChanged rebuilds a dependency graph for
 * the current user, starts background refreshes for a signed-in user and sets up session
 * recording, then hands off to the parent class. Until the first user change, component() falls
 * back to a graph built for User.ANONYMOUS. logout first switches to the anonymous user, then
 * invalidates the bearer token and clears preferences, cookies, caches and experiment and variable
 * state; the database and downloads are cleared only when the user asked to log out.
 */
package com.veltaren.android.user

import org.apache.commons.lang3.StringUtils
import android.content.Context
import android.webkit.CookieManager
import com.fullstory.FS
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.core.Constants
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.core.usecase.StringParams
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.dao.DaoCaches
import com.veltaren.android.data.dao.UserModel
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.User
import com.veltaren.android.di.ApplicationScope
import com.veltaren.android.di.B2BUserComponent
import com.veltaren.android.dynamic.experiments.ExperimentAssignments
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.dynamic.variables.VariableAssignments
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.extensions.cachedQuality
import com.veltaren.android.job.JobExecuter
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.ufg.R
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.android.user.helper.ZendeskHelper
import com.veltaren.android.user.usecase.InvalidateTokenUseCase
import com.veltaren.android.videoshared.VideoConstants
import com.veltaren.android.worker.GetCourseCategoriesWorker
import com.veltaren.eventtracking.EventTracker
import io.branch.referral.Branch
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import javax.inject.Inject

/**
 * Most constructor parameters go straight to StudentUserManager; the private ones are used only by
 * the overrides below.
 */
@ApplicationScope
class B2BUserManager @Inject constructor(
    client: UserApiClient,
    userModel: UserModel,
    jobExecuter: JobExecuter,
    baseAnalytics: BaseAnalytics,
    private val context: Context,
    private val builder: B2BUserComponent.Builder,
    private val userDataManager: UserDataManager,
    private val invalidateTokenUseCase: InvalidateTokenUseCase,
    private val studentDatabase: StudentDatabase,
    private val bearerTokenSource: BearerTokenSource,
    remoteConfigUtil: RemoteConfigUtil,
    zendeskHelper: ZendeskHelper,
    securePreferences: SecurePreferences,
    userManagerCallback: UserManagerCallback,
) : StudentUserManager<B2BUserComponent>(
    client,
    userModel,
    jobExecuter,
    baseAnalytics,
    context,
    zendeskHelper,
    remoteConfigUtil,
    securePreferences,
    userManagerCallback
) {

    /**
     * The constructor parameter is not a property, so it is kept here for onUserChanged, which
     * reads the FULLSTORY_ENABLED flag on every user change.
     */
    private val remoteConfigUtil2 = remoteConfigUtil

    /**
     * Assigned only in onUserChanged and never cleared, so after the first user change every
     * lookup returns the most recently built graph.
     */
    lateinit var userComponent: B2BUserComponent

    /**
     * Built from the same builder on first read and reused after that; it serves callers that ask
     * for a component before any user change.
     */
    private val anonymousComponent by lazy(LazyThreadSafetyMode.NONE) { builder.user(User.ANONYMOUS).build() }

    override fun component(): B2BUserComponent = currentComponent()

    override fun hasValidCache(): Boolean {
        // Checking isInitialized avoids the exception that reading an unassigned lateinit property
        // would throw.
        return this::userComponent.isInitialized
    }

    fun currentComponent(): B2BUserComponent = if (hasValidCache()) {
        userComponent
    } else {
        anonymousComponent
    }

    /**
     * Adds a long running [Disposable] for polling if the user's credentials are still valid.
     *
     * The poll starts 500ms after being registered, then every 60 seconds thereafter.
     *
     * [onSuccess] is invoked whenever a user is returned. [onFailure] is invoked with the reason
     * when the session has expired or the connection is not private.
     *
     * @return the [Disposable] of the poll
     */
    override fun addLogoutListener(
        onSuccess: () -> Unit,
        onFailure: (AppNavigator.LogoutReason) -> Unit
    ): Disposable =
        Flowable.interval(500, 60000, TimeUnit.MILLISECONDS)
            .flatMapCompletable {
                // runCatching turns any thrown error into a Result, so each Completable completes
                // normally and a failed check never ends the interval; flatMapCompletable starts
                // each tick's check without waiting for a slow earlier one.
                rxCompletable {
                    runCatching { validateTokenInternal(false) }
                        .onSuccess {
                            // A null result invokes neither callback.
                            if (it != null) {
                                onSuccess()
                            }
                        }
                        .onFailure {
                            loge(it)
                            // Any other failure, such as a 500 response, is only logged and
                            // polling continues.
                            when {
                                // Log out only if the response is a 403 forbidden status code
                                (it as? UdemyHttpException)?.code == 403 -> {
                                    onFailure(AppNavigator.LogoutReason.SESSION_EXPIRED)
                                }
                                // An SSL certificate validation error means the connection is not private
                                (it as? RuntimeException)?.message?.contains("CertPathValidatorException") == true -> {
                                    onFailure(AppNavigator.LogoutReason.SSL_CONNECTION_NOT_PRIVATE)
                                }
                            }
                        }
                }
            }
            .subscribeBy(onError = ::loge)

    public override fun onUserChanged(user: User) {
        // The graph is rebuilt first so that the use cases started below, and the parent class,
        // see the new user's graph.
        userComponent = builder
            .user(user)
            .build()

        if (!user.isAnonymous) {
            GetCourseCategoriesWorker.enqueue()
            disposables.add(
                userComponent.updateEnrolledLearningPathsUseCase().execute(NoParams, true, false)
                    .subscribeBy(onError = ::loge)
            )
            // The user's experiment assignments (logout resets them to the defaults); the screens that open courses read them.
            disposables.add(userDataManager.experiments.execute(NoParams, true, false).subscribeBy(onError = ::loge))
        }

        // With the flag on, a signed-in user with an encrypted id is identified by it and anyone
        // else is anonymized, and recording restarts in both cases; with it off, recording shuts
        // down on every user change.
        if (remoteConfigUtil2.remoteConfig.getBoolean("FULLSTORY_ENABLED")) {
            if (currentUser.isNotAnonymous && currentUser.encryptedUserId != null) {
                FS.identify(currentUser.encryptedUserId)
            } else {
                FS.anonymize()
            }
            FS.restart()
        } else {
            FS.shutdown()
        }

        super.onUserChanged(user)
    }

    override suspend fun deleteDatabase() {
        // logout calls this in a launched coroutine wrapped in runCatching, so a failure is logged
        // and the rest of logout goes on.
        studentDatabase.deleteAll()
    }

    override fun logout(reason: AppNavigator.LogoutReason) =
        with(userDataManager) {
            updateCurrentUser(User.ANONYMOUS)
            // Invalidate the current bearer token
            val token = bearerTokenSource.bearerToken
            // isNotEmpty is false for null, so the !! below cannot throw; the invalidation
            // subscription is not kept.
            if (StringUtils.isNotEmpty(token)) {
                invalidateTokenUseCase.execute(
                    StringParams(token!!), false, true
                ).subscribeBy(onError = ::loge)
            }

            // An expired session or an untrusted connection keeps the database and downloads.
            if (reason == AppNavigator.LogoutReason.USER_REQUESTED) {
                // wipe the db
                scope.launch {
                    runCatching { deleteDatabase() }.onFailure { loge(it) }
                }
            }

            with(securePreferences.edit()) {
                putLong(
                    securePreferences.getLong(Constants.userIdKey),
                    "previous_user_id"
                )
                remove(com.veltaren.android.helper.Constants.BEARER_TOKEN)
                remove(Constants.userIdKey)
                remove(VideoConstants.loggedInUserSubtitleLocaleKey)
                remove("resumedLectureId")
                remove("etag")
                remove("pref_user_accepted_qa_links")
                remove("pref_user_accepted_qa_links")
                remove("last_legal_messages_call")
                remove("has_legal_messages")
                remove("user_email")
                remove("login_type")
                remove("flexible_update_version")
                remove("flexible_update_version_time")
                remove(Constants.backdoorLoginKey)
                remove(com.veltaren.android.helper.Constants.BACKDOOR_EMPLOYEE_ID)
                remove("SecondsConsumedLastUpdated")
                // The range is inclusive, so a setting of 7 removes minutesConsumed0 through
                // minutesConsumed7, eight keys.
                for (i in 0..Variables.currentAssignments.UdemyRatingDaysOfConsumption) {
                    remove("minutesConsumed" + i)
                }
                putBoolean(
                    false,
                    com.veltaren.android.helper.Constants.UDEMY_LOGGED_USER_SUBTITLE_ENABLED
                )
                putBoolean(false, "preference_encryption_required")
                remove("download_on_wifi_only")
                remove("enable_download_sd_card")
                remove("background_audio_mode")
                remove(
                    context.getString(R.string.preference_auto_play_next_lecture)
                )
                remove("pref_hidden_expiring_soon_ids")
                apply()
            }
            appPreferences.clear()
            // Reset the Branch identity and the counters of every bucket
            Branch.getInstance().logout()
            Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
            // Experiments fall back to the defaults and variables to empty assignments, and the
            // callback fires so listeners see the reset values.
            experiments.update(ExperimentAssignments.DEFAULT)
            Experiments.prefs.getSection("experiments")
            Experiments.prefs.getSection("experiments_qa")
            Variables.cachedAssignments = VariableAssignments()
            Variables.callback.onVariablesLoaded()
            Variables.prefs.getSection("variables")
            Variables.prefs.getSection("variables_qa")
            courseTakingContext.reset()
            // Cookies are cleared in both the app's cookie store and the WebView CookieManager.
            cookieManager.cookieStore.removeAll()
            CookieManager.getInstance().removeAllCookies(null)
            // Clear all cache entities.
            httpCache.evictAll()
            securePreferences.putBoolean("WWAN_ASKED", false)
            if (cachedQuality != null) {
                securePreferences.putString("json_web_token", null)
                cachedQuality = null
            }
            if (reason == AppNavigator.LogoutReason.USER_REQUESTED) {
                downloadManager.deleteAllDownloads()
            }
            // With these fields cleared, later events carry no user id or subscriber flag.
            DaoCaches.clear()
            EventTracker.context.userId = null
            EventTracker.context.isD2CSubscriber = null
        }

    companion object {
        const val defaultValue = 0
    }
}
