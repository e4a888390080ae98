/*
 * Base application that, on creation, sets up global singletons, logging and dependency injection,
 * then runs upgrade and analytics setup, registers activity lifecycle callbacks and starts
 * background startup work. The static instance and appComponent accessors let code reach the
 * application and its graph from anywhere once onCreate has run. Subclasses supply userManager and
 * may override initInjector and configureAnalytics.
 */
package com.veltaren.android

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.braze.Braze
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.analytics.eventtracking.TrackerInitializer
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.di.ModuleInitializer
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.User
import com.veltaren.android.di.AppComponent
import com.veltaren.android.di.getAppInjector
import com.veltaren.android.helper.ApplicationVideoStateManager
import com.veltaren.android.helper.Constants
import com.veltaren.android.helper.L
import com.veltaren.android.rx.RxErrorHandler
import com.veltaren.android.secrets.Secrets
import com.veltaren.android.user.UserManager
import com.veltaren.android.util.AppUpgrade
import io.branch.referral.Branch
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import timber.log.Timber
import javax.inject.Inject

abstract class UdemyApplication : Application() {
    @JvmField
    var appComponent: AppComponent? = null

    @Inject
    lateinit var analytics: BaseAnalytics

    @Inject
    lateinit var appUpgrade: AppUpgrade

    @Inject
    lateinit var securePreferences: SecurePreferences

    @Inject
    lateinit var brazeNotificationCustomizer: BrazeNotificationCustomizer

    @Inject
    lateinit var activityLifecycleCallbacks: Set<@JvmSuppressWildcards Application.ActivityLifecycleCallbacks>

    @Inject
    lateinit var trackerInitializer: TrackerInitializer

    @Inject
    lateinit var moduleInitializers: Set<@JvmSuppressWildcards ModuleInitializer>

    @Inject
    lateinit var secrets: Secrets

    /**
     * Yields null when the current user is anonymous, so callers see only signed-in users.
     */
    val user: User?
        @Deprecated("Use getUserManager().get() instead")
        get() = userManager.user.takeUnless { it.isAnonymous }

    abstract val userManager: UserManager

    lateinit var startupObserver: ConsumerSingleObserver<*>

    override fun onCreate() {
        super.onCreate()
        // Set first so the companion accessors work for anything that runs during the rest of
        // onCreate.
        instance = this
        ApplicationContext.init(applicationContext)
        RxSchedulers.init(RxErrorHandler())

        L.init(this)
        Timber.plant(L.LegacyTree())
        SecurePreferences.init(Constants.SECURE_PREFS_NAME)
        Device.init(this)
        // Must run before appUpgrade and the other @Inject fields below are read, because reading
        // an unset lateinit field throws UninitializedPropertyAccessException.
        initInjector()
        configureAnalytics()
        Branch.getAutoInstance(this)
        appUpgrade.upgrade()

        Braze.customBrazeNotificationFactory = brazeNotificationCustomizer
        for (brazeActivityLifecycleCallback in activityLifecycleCallbacks) {
            // Callbacks that are also ApplicationVideoStateManager additionally observe the whole
            // process lifecycle; every callback, including those, is registered for activities.
            if (brazeActivityLifecycleCallback is ApplicationVideoStateManager) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(brazeActivityLifecycleCallback)
            }
            registerActivityLifecycleCallbacks(brazeActivityLifecycleCallback)
        }
        // Startup work runs off the main thread; results are handled on the UI scheduler
        startupObserver = Single.fromCallable { }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { trackerInitializer.initialize() }
            .doOnError { Timber.e(it) }
            .doAfterTerminate { moduleInitializers.forEach { it.initialize() } }
            .subscribe() as ConsumerSingleObserver<*>
    }

    open fun initInjector() {
        appComponent = getAppInjector().apply {
            studentDatabase()
        }
    }

    open fun configureAnalytics() {}

    @Deprecated("Shouldn't be used")
    fun getAppComponent(): AppComponent? {
        // A null graph is logged and rebuilt through initInjector; the field is read again
        // afterwards and stays null only if initInjector leaves it unset.
        val component = appComponent
        if (component == null) {
            val e = RuntimeException("Attempting to get object graph before it has been created!")
            Timber.e(e)
            initInjector()
        }
        return appComponent
    }

    companion object {
        lateinit var instance: UdemyApplication

        /** The application's graph, built on first use if it is missing (see getAppComponent). */
        val appComponent: AppComponent
            get() = instance.getAppComponent()!!
    }
}
