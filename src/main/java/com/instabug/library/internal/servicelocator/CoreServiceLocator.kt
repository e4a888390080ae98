/*
 * Wires the library's core services into one process-wide registry: each service is built on first
 * use inside a Kotlin `lazy`, and the getters hand out that single instance. Lazies feed one
 * another. One ViewTracker is shared by the lifecycle and Compose monitors, the repro-steps proxy
 * is shared by the composite proxy, Compose monitor and manual-steps captor, and the two throttled
 * stores are shared by the data hub and the two logs collectors. Most background work is routed
 * through the pool's ordered executor. The top-level helpers at the end build preference-backed
 * properties that look up the "instabug" SharedPreferences through this registry on every read.
 */
package com.instabug.library.internal.servicelocator

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.media3.exoplayer.analytics.r

import com.instabug.library.AppLaunchIDProvider
import com.instabug.library.Instabug
import com.instabug.library.R
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.core.eventbus.ActivityLifecycleSubscriberImpl
import com.instabug.library.core.eventbus.DefaultActivityLifeCycleEventHandler
import com.instabug.library.interactionstracking.UINodeTransformersProvider
import com.instabug.library.interactionstracking.defaultUINodesTransformers
import com.instabug.library.internal.sharedpreferences.DefaultValueSerializer
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.internal.sharedpreferences.SharedPreferencesHelper
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.invocation.InvocationManagerContract
import com.instabug.library.invocation.invoker.screenshotcaptorregistery.IBGRegistryScreenCaptureCallback
import com.instabug.library.invocation.invoker.screenshotcaptorregistery.ScreenCaptureRegistrar
import com.instabug.library.invocation.invoker.screenshotcaptorregistery.ScreenCaptureRegistry
import com.instabug.library.logscollection.DataWatcher
import com.instabug.library.logscollection.LogsCollector
import com.instabug.library.logscollection.LogsCollectorWithDataHub
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCacheImpl
import com.instabug.library.networkDiagnostics.configuration.DefaultNetworkDiagnosticsSettings
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager
import com.instabug.library.percentagefeatures.PercentageData
import com.instabug.library.percentagefeatures.PercentageValueSerializer
import com.instabug.library.performanceclassification.DevicePerformanceClassHelper
import com.instabug.library.screenshot.ScreenshotProvider
import com.instabug.library.screenshot.analytics.CommonAnalyticsCollector
import com.instabug.library.screenshot.analytics.ScreenShotAnalyticsMapper
import com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus
import com.instabug.library.tracking.IBGComposeLifeCycleMonitor
import com.instabug.library.tracking.LifeCycleMonitor
import com.instabug.library.tracking.Tracker
import com.instabug.library.tracking.TrackingDelegate
import com.instabug.library.tracking.ViewTracker
import com.instabug.library.util.CoolDownThrottle
import com.instabug.library.util.LimitConstraintsApplierImpl
import com.instabug.library.util.threading.OrderedExecutor
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.util.threading.ReturnableSingleThreadExecutor
import com.instabug.library.visualusersteps.CompositeReproCapturingProxy
import com.instabug.library.visualusersteps.ManualStepsReproProxy
import com.instabug.library.visualusersteps.ReproCapturingProxy
import com.instabug.library.visualusersteps.ReproScreenshotsCacheDirectory
import com.instabug.library.visualusersteps.ReproStepsCapturingProxy
import com.instabug.library.visualusersteps.manual.ManualStepsCaptor
import com.instabug.library.visualusersteps.manual.configuration.ManualStepsConfiguration
import com.instabug.library.visualusersteps.manual.configuration.ManualStepsConfigurationImpl
import com.instabug.library.datahub.DataHub
import com.instabug.library.datahub.DataHubController
import com.instabug.library.datahub.DataHubLogsSink
import com.instabug.library.datahub.DataHubStore
import com.instabug.library.datahub.HubDirectory
import com.instabug.library.datahub.LargeThrottledStore
import com.instabug.library.datahub.LogsDataHubWrapper
import com.instabug.library.datahub.SmallThrottledStore
import com.instabug.library.datahub.ThrottleLimiter
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter
import com.instabug.library.user.UserDataProvider
import com.instabug.library.user.UserManager

import com.instabug.library.visualusersteps.ReproStepsCapturingProxyImpl
import com.instabug.library.visualusersteps.ReproScreenshotsProvider
import com.instabug.library.visualusersteps.WatchableSpansVisualSteps

import kotlin.Lazy
import kotlin.Pair
import kotlin.jvm.JvmStatic

/**
 * Properties initialise in declaration order, but the lazies refer to fields declared below them,
 * so no lazy may be evaluated while the object itself is still initialising. Once initialised, the
 * default synchronized `lazy` mode means each service is created at most once, even across
 * threads.
 */
internal object CoreServiceLocator {
    /*
        View
     */
    fun getLifeCycleMonitor(): LifeCycleMonitor {
        // The first call also builds the shared ViewTracker through viewTrackerLazy.
        return lifeCycleTrackerLazy.value
    }

    /*
        Bug
     */
    var invocationManager: InvocationManagerContract? = null
    fun getScreenCaptureRegistry(): ScreenCaptureRegistry? {
        // Both checks must pass on every call. On an API level below UPSIDE_DOWN_CAKE, or with a
        // null manager or one that reports no screenshot invocation, this returns null and leaves
        // the lazy untouched.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && invocationManager?.supportsScreenShotInvocation() == true) {
            screenCaptureRegistryLazy.value
        } else {
            null
        }
    }

    /*
        Tracking
     */
    var trackingDelegate: TrackingDelegate? = null

    /**
     * One ViewTracker instance is handed to both the LifeCycleMonitor and the Compose monitor, so
     * they see the same tracked views.
     */
    private val viewTrackerLazy: Lazy<ViewTracker> = lazy { ViewTracker() }
    private val lifeCycleTrackerLazy: Lazy<LifeCycleMonitor> =
        lazy { LifeCycleMonitor(viewTrackerLazy.value) }

    private val ibgComposeLifecycleObserverLazy: Lazy<IBGComposeLifeCycleMonitor> =
        lazy {
            // Reading reproStepsCapturingProxy here forces creation of the
            // ReproStepsCapturingProxyImpl as well.
            IBGComposeLifeCycleMonitor(
                viewTrackerLazy.value,
                this.reproStepsCapturingProxy
            )
        }

    private val manualReproProxyLazy: Lazy<ManualStepsReproProxy> =
        lazy {
            // Uses the ScreenshotProvider object, the shared cache directory from
            // reproScreenshotsCacheLazy and the ordered executor.
            WatchableSpansVisualSteps(ScreenshotProvider, watchableSpansCacheDirectory, orderedExecutor)
        }

    val tracker: Tracker by lazy { Tracker() }

    val uiNodesTransformers = defaultUINodesTransformers

    /**
     * Collects the resource ids of the library's own decor, button, notification and dialog views
     * into a single array for callers.
     */
    val decorViewIds = intArrayOf(
        R.id.instabug_decor_view,
        R.id.instabug_extra_screenshot_button,
        R.id.instabug_floating_button,
        R.id.instabug_in_app_notification,
        R.id.instabug_intro_dialog,
    )

    /**
     * Returns a new subscriber on each call; nothing here caches it.
     */
    @JvmStatic
    fun createActivityLifecycleSubscriber(
        eventHandler: DefaultActivityLifeCycleEventHandler,
    ): ActivityLifecycleSubscriberImpl = ActivityLifecycleSubscriberImpl(eventHandler)

    @JvmStatic
    fun createLimitConstraintsApplier(): LimitConstraintsApplierImpl {
        // A fresh applier and DevicePerformanceClassHelper are made per call, so each
        // ThrottleLimiter below gets its own.
        return LimitConstraintsApplierImpl(DevicePerformanceClassHelper())
    }
    @JvmStatic
    fun getSharedPreferences(context: Context, name: String): SharedPreferencesWrapper? {
        // The work runs on the "SharedPrefs" single-thread executor and blocks until its result
        // comes back. The result is then cast to a nullable wrapper.
        val prefs =
            sharedPrefsExecutor.executeAndGet(r(25, context, name)) as SharedPreferencesWrapper?
        prefs ?: NonFatalReporter.reportNonFatal("Trying to access sharedPref while being NULL", 0, NullSharedPreferencesException())
        return prefs
    }

    @JvmStatic
    val sharedPrefsExecutor: ReturnableSingleThreadExecutor
        get() = PoolProvider.getReturnableSingleThreadExecutor("SharedPrefs")

    val orderedExecutor: OrderedExecutor
        get() = PoolProvider.getInstance().orderedExecutor

    private val commonAnalyticsCollectorLazy: Lazy<CommonAnalyticsCollector> =
        lazy { CommonAnalyticsCollector() }

    /**
     * The lazy only returns the ScreenshotsAnalyticsEventBus object; no new instance is built.
     */
    private val analyticsEventBusLazy: Lazy<ScreenshotsAnalyticsEventBus> = lazy { ScreenshotsAnalyticsEventBus }

    val reproStepsCapturingProxy: ReproStepsCapturingProxy
        get() = this.reproStepsCapturingLazy.value

    /**
     * Returns the composite of the repro-steps proxy and the manual-steps proxy, not the
     * repro-steps proxy alone.
     */
    internal fun getReproCapturingProxy(): ReproCapturingProxy = compositeReproProxyLazy.value

    private val reproStepsCapturingLazy: Lazy<ReproStepsCapturingProxyImpl> =
        lazy {
            // Gets its screenshots provider from ReproScreenshotsProvider.getInstance on a
            // single-thread executor named "steps-executor".
            ReproStepsCapturingProxyImpl(
                ReproScreenshotsProvider.getInstance(PoolProvider.getSingleThreadExecutor("steps-executor")),
                orderedExecutor,
            )
        }

    private val compositeReproProxyLazy: Lazy<CompositeReproCapturingProxy> =
        lazy {
            // The list fixes the order of the two proxies inside the composite: repro steps first,
            // then manual steps.
            CompositeReproCapturingProxy(listOf<ReproCapturingProxy>(reproStepsCapturingProxy, manualReproProxyLazy.value))
        }
    private val reproScreenshotsCacheLazy: Lazy<WatchableSpansCacheDirectory> =
        lazy {
            // The application context and attachment directory are passed as function references,
            // so they are not resolved when the directory is built.
            ReproScreenshotsCacheDirectory(orderedExecutor, Instabug::getApplicationContext, AttachmentManager::getAttachmentInternalDirectory, AppLaunchIDProvider)
        }
    val watchableSpansCacheDirectory: WatchableSpansCacheDirectory
        get() = reproScreenshotsCacheLazy.value
    val commonAnalyticsCollector: CommonAnalyticsCollector
        get() = commonAnalyticsCollectorLazy.value
    val analyticsEventBus: ScreenshotsAnalyticsEventBus
        get() = analyticsEventBusLazy.value

    /**
     * The provider lambda returns the same uiNodesTransformers list each time it is invoked.
     */
    private val uiTransformersLazy: Lazy<UINodeTransformersProvider> = lazy {
        UINodeTransformersProvider {
            uiNodesTransformers
        }
    }

    /**
     * Hands out the Lazy itself, so the caller decides when the provider gets created.
     */
    fun getUiTransformersLazy(): Lazy<UINodeTransformersProvider> {
        return uiTransformersLazy
    }

    /*
        DataWatcher
     */
    private val logsDataHubLazy: Lazy<DataHub> = lazy {
        // The hub receives the same store instances that the logs collectors write to, primary
        // first and then secondary.
        DataHubController(orderedExecutor, HubDirectory.Factory(Instabug::getApplicationContext, AttachmentManager::getAttachmentInternalDirectory), listOf(primaryDataSourceLazy.value, secondaryDataSourceLazy.value))
    }

    private val primaryDataSourceLazy: Lazy<DataHubStore> = lazy {
        // Both stores share the ordered executor. This one gets a ThrottleLimiter built with 100,
        // and the secondary store one built with 1000.
        SmallThrottledStore(orderedExecutor, ThrottleLimiter(100, createLimitConstraintsApplier()))
    }
    private val secondaryDataSourceLazy: Lazy<DataHubStore> = lazy {
        LargeThrottledStore(orderedExecutor, ThrottleLimiter(1000, createLimitConstraintsApplier()))
    }

    private val logsCollectorLazy: Lazy<LogsCollector> = lazy {
        // Writes through a DataHubLogsSink into the primary (small) store.
        LogsCollector.Factory.create(DataHubLogsSink(primaryDataSourceLazy.value))
    }

    private val logsCollectorWithHubLazy: Lazy<LogsCollector> = lazy {
        // Writes into the secondary (large) store. Apart from that it is built the same way as
        // logsCollectorLazy.
        LogsCollector.Factory.create(DataHubLogsSink(secondaryDataSourceLazy.value))
    }

    private val dataWatcherLazy: Lazy<DataWatcher> = lazy {
        // Creating the watcher also creates the hub, and through it both stores.
        LogsCollectorWithDataHub(orderedExecutor, LogsDataHubWrapper(logsDataHubLazy.value))
    }
    fun getDataWatcher(): DataWatcher = dataWatcherLazy.value

    fun getLogsCollector(): LogsCollector = logsCollectorLazy.value
    fun getLogsCollectorWithHubDataSource(): LogsCollector = logsCollectorWithHubLazy.value

    /*
            NetworkDiagnostics
     */
    private val networkDiagnosticsLazy = lazy {
        // The manager gets the ordered, scheduled and main executors from PoolProvider, plus a
        // cache that resolves the app context through a function reference.
        NetworkDiagnosticsManager(orderedExecutor, DefaultNetworkDiagnosticsSettings(), NetworkDiagnosticsCacheImpl(Instabug::getApplicationContext), PoolProvider.getInstance().scheduledExecutor, PoolProvider.getInstance().mainExecutor)
    }
    val networkDiagnosticsManager
        get() = networkDiagnosticsLazy.value

    val screenShotAnalyticsMapperLazy = lazy { ScreenShotAnalyticsMapper() }
    private val manualStepsConfigLazy: Lazy<ManualStepsConfiguration> = lazy { ManualStepsConfigurationImpl() }

    internal val manualStepsCaptorLazy = lazy {
        // Shares the repro-steps proxy with the other consumers, and gets its own configuration
        // and a new CoolDownThrottle.
        ManualStepsCaptor(reproStepsCapturingProxy, manualStepsConfigLazy.value, CoolDownThrottle())
    }

    private val userDataProviderLazy: Lazy<UserDataProvider> = lazy { UserDataProvider() }

    private val userManagerLazy: Lazy<UserManager> = lazy { UserManager() }

    /**
     * Evaluated once. The invocationManager present at that first access is passed to the callback
     * and is not re-read later. Below UPSIDE_DOWN_CAKE the lazy stores null.
     */
    private val screenCaptureRegistryLazy: Lazy<ScreenCaptureRegistry?> = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val callback =
                IBGRegistryScreenCaptureCallback(invocationManager)
            ScreenCaptureRegistrar(callback)
        } else {
            null
        }
    }
}

// region entities
internal fun Pair<String, Any?>.preferencesProperty(): PreferencesProperty<Any?> {
    // Pair.first is the key and Pair.second the value, so ("k" to 5).preferencesProperty() gives
    // key "k" with value 5.
    return createPreferencesProperty(second, first)
}

internal fun createPreferencesProperty(
    value: Any?,
    key: String,
): PreferencesProperty<Any?> {
    return object : PreferencesProperty<Any?>(key, value) {
        /**
         * Resolved on every read. With no application context this returns null without calling
         * getSharedPreferences, so no non-fatal is reported in that case.
         */
        override val sharedPreferences: SharedPreferences?
            get() {
                val context = Instabug.getApplicationContext()
                return if (context != null) CoreServiceLocator.getSharedPreferences(context, "instabug") else null
            }
    }
}

internal fun createFeatureStore(
    value: Any?,
    key: String,
): SharedPreferencesHelper {
    @Suppress("UNCHECKED_CAST")
    val serializer: SharedPreferencesHelper.ValueSerializer<Any?> =
        when (value) {
            // A null value falls into the PercentageValueSerializer branch together with
            // PercentageData. For example, createFeatureStore(null, "k") uses
            // PercentageValueSerializer, while createFeatureStore(true, "k") uses
            // DefaultValueSerializer.
            null, is PercentageData -> PercentageValueSerializer() as SharedPreferencesHelper.ValueSerializer<Any?>
            else -> DefaultValueSerializer() as SharedPreferencesHelper.ValueSerializer<Any?>
        }

    return object : SharedPreferencesHelper(key, value, serializer) {
        override val sharedPreferences: SharedPreferences?
            get() {
                val context = Instabug.getApplicationContext()
                // Same lookup as in createPreferencesProperty: the "instabug" preferences, or null
                // when no application context exists.
                return if (context != null) CoreServiceLocator.getSharedPreferences(context, "instabug") else null
            }
    }
}
// endregion
