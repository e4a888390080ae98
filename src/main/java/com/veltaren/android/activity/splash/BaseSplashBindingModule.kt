package com.veltaren.android.activity.splash

import android.content.Context
import com.veltaren.android.AppStartupTasks
import com.veltaren.android.SplashActivity
import com.veltaren.android.analytics.BackendAnalytics
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.DiscussionModel
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.dynamic.variables.UserIdParam
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.user.UserManager
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.android.user.helper.ZendeskHelper
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import io.reactivex.Completable
import javax.inject.Named

/**
 * The splash's shared start-up tasks: the user initialisation navigation waits for, and the
 * discussion cache wipe that only runs alongside.
 */
@Module
class BaseSplashBindingModule {

    @Provides
    @IntoMap
    @StringKey("user_initialization")
    @Named(AppStartupTasks.SPLASH_SEQUENTIAL_TASKS)
    fun userInitialization(
        context: Context,
        splashActivity: SplashActivity,
        securePreferences: SecurePreferences,
        userManager: UserManager,
        bearerTokenSource: BearerTokenSource,
        zendeskHelper: ZendeskHelper
    ): Completable = BaseSplashBindingModule_UserInitializationFactory.userInitialization(
        this, context, splashActivity, securePreferences, userManager, bearerTokenSource, zendeskHelper
    )

    /**
     * The user's variable overrides are fetched and stored (a failed or empty fetch keeps the stored ones); navigation
     * waits for them, as the main screen reads them when it is built.
     */
    @Provides
    @IntoMap
    @StringKey("variables")
    @Named(AppStartupTasks.SPLASH_SEQUENTIAL_TASKS)
    fun fetchVariables(variables: Variables, userManager: UserManager): Completable =
        Completable.defer {
            variables.execute(UserIdParam(userManager.user.id), false, false).ignoreElement()
                .subscribeOn(RxSchedulers.io2()).onErrorComplete()
        }

    @Provides
    @IntoMap
    @StringKey("clear_discussions")
    @Named(AppStartupTasks.SPLASH_FIRE_AND_FORGET_TASKS)
    fun clearDiscussions(prefs: SecurePreferences, discussionModel: DiscussionModel): Completable =
        BaseSplashBindingModule_ClearDiscussionsFactory.clearDiscussions(this, prefs, discussionModel)

    /**
     * Counts app opens ("open_count", which the splash's deep-link handling reads) and reports the
     * open.
     */
    @Provides
    @IntoMap
    @StringKey("analytics_tracking")
    @Named(AppStartupTasks.SPLASH_FIRE_AND_FORGET_TASKS)
    fun provideAnalyticsTrackingOperations(
        securePreferences: SecurePreferences,
        baseAnalytics: BaseAnalytics,
        backendAnalytics: BackendAnalytics
    ): Completable = Completable.fromAction {
        val openCount = securePreferences.getInt("open_count") + 1
        securePreferences.putInt("open_count", openCount)
        baseAnalytics.trackEvent("app_open", "open_count" to openCount)
    }
}
