/*
 * Lazily builds and caches the UI trace subsystem's activity callback dispatcher, manager,
 * repository and UI hang tracker, each through double-checked locking on a @Volatile field and the
 * ServiceLocator class monitor. The manager takes the dispatcher and repository from this object,
 * and both handler providers it receives also fetch the repository here, so they all share one
 * instance. Because the monitor is reentrant, a getter may call another getter while already
 * inside the lock.
 */
package com.instabug.apm.uitrace.di

import android.os.Handler
import android.os.Looper
import com.instabug.apm.di.Provider
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.di.UiTraceComponents
import com.instabug.apm.di.UiTraceSettingsProvider
import com.instabug.apm.uitrace.UiTraceHandlerFactory
import com.instabug.apm.uitrace.UiTracePowerCallbackFactory
import com.instabug.apm.uitrace.WebViewTraceHandlerFactory
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackDispatcher
import com.instabug.apm.uitrace.handler.TraceCompletionHandler
import com.instabug.apm.uitrace.handler.UiTraceCacheWriter
import com.instabug.apm.uitrace.handler.UiTraceEndHandler
import com.instabug.apm.uitrace.manager.UiTraceManager
import com.instabug.apm.uitrace.manager.UiTraceManagerImpl
import com.instabug.apm.uitrace.repo.UiTraceRepository
import com.instabug.apm.uitrace.repo.UiTraceRepositoryImpl
import com.instabug.apm.uitrace.uihangs.HangListener
import com.instabug.apm.uitrace.uihangs.UiHangDispatcherFactory
import com.instabug.apm.uitrace.uihangs.UiHangFrameDispatcher
import com.instabug.apm.util.device.DeviceInfo2
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

internal object UiTraceServiceLocator {

    private var handlerRef: WeakReference<TraceCompletionHandler>? = null

    var reference: WeakReference<UiTraceController>? = null

    // Reuses the weakly cached handler while it is still reachable, otherwise creates a new one
    // when a session cache handler is available.
    val handler: TraceCompletionHandler? =
        handlerRef?.get() ?: synchronized(ServiceLocator::class.java) {
            // handler is a stored val, so this expression runs once during object initialisation
            // while handlerRef is still null; the result is held strongly, and it stays null for
            // the object's lifetime if no session cache handler was available at that moment.
            handlerRef?.get() ?: ServiceLocator.getSessionCacheHandler()?.let { sessionCacheHandler ->
                UiTraceCacheWriter(
                    ServiceLocator.getUiTraceCacheHandler(),
                    sessionCacheHandler,
                    ServiceLocator.getApmConfigurationProvider(),
                    ServiceLocator.getApmLogger(),
                )
            }?.also { handlerRef = WeakReference(it) }
        }

    /**
     * Not cached: each call returns a new UiTraceHandlerFactory with new power callback and hang
     * dispatcher factories.
     */
    fun createController(): UiTraceHandlerFactory {
        var webViewHandlerFactory: WebViewTraceHandlerFactory? =
            null
        val context = ServiceLocator.getContext()
        val autoWebViewInstrumentationMode =
            SettingsManager.getInstance().getAutoWebViewInstrumentationMode(context)
        // The web view handler factory is built only when the stored mode equals 2; for any other
        // value null is passed on.
        if (autoWebViewInstrumentationMode == 2) {
            val settingsProvider = UiTraceSettingsProvider()
            val componentsProvider = WebViewTraceComponentsProvider()
            val configurationProvider = ConfigurationProvider()
            webViewHandlerFactory = WebViewTraceHandlerFactory(
                /*settingsProvider = */settingsProvider, /*componentsProvider = */componentsProvider,
                /*configurationProvider = */configurationProvider
            )
        }
        val powerMgmtCallbackFactory = UiTracePowerCallbackFactory()
        val uiHangsHandlerFactory = UiHangDispatcherFactory()
        return UiTraceHandlerFactory(
            webViewHandlerFactory,
            powerMgmtCallbackFactory,
            uiHangsHandlerFactory
        )
    }

    @Volatile
    private var activityCallbacks: ActivityCallbackDispatcher? = null
    @Volatile
    private var manager: UiTraceManagerImpl? = null
    private fun createManager(): UiTraceManagerImpl {
        // Called while getManager already holds the class monitor; the nested synchronized in
        // getActivityCallbacks and getRepository re-enters it on the same thread.
        val activityCallbacks = getActivityCallbacks()

        // Both providers build a fresh handler on every invoke, so UiTraceManagerImpl receives
        // factories rather than handler instances.
        val allPoolFallbackHandlerProvider: Provider<UiTraceHandler> =
            UiTraceFallbackHandlerProvider()

        val allMainPoolHandlerProvider: Provider<UiTraceHandler> =
            OrderedUiTraceHandlerProvider()

        val customHandlerProvider: Provider<CustomUiTraceHandler> =
            CustomUiTraceProvider()

        val configurationProvider = ServiceLocator.getApmConfigurationProvider()

        val orderedExecutor = synchronized(ServiceLocator::class.java) {
            PoolProvider.getSingleThreadExecutor("ui-traces-ordered-executor")
        }

        val repository = getRepository()

        val trackingDelegate = InstabugInternalTrackingDelegate.getInstance()

        val deviceInfo = DeviceInfo2()

        val settingsManager = SettingsManager.getInstance()

        val logger = ServiceLocator.getApmLogger()

        val components = UiTraceComponents()

        return UiTraceManagerImpl(
            /* activityCallbacks = */ activityCallbacks,
            /* allPoolFallbackHandlerProvider = */ allPoolFallbackHandlerProvider,
            /* allMainPoolHandlerProvider = */ allMainPoolHandlerProvider,
            /* customHandlerProvider = */ customHandlerProvider,
            /* configurationProvider = */ configurationProvider,
            /* orderedExecutor = */ orderedExecutor,
            /* repository = */ repository,
            /* trackingDelegate = */ trackingDelegate,
            /* deviceInfo = */ deviceInfo,
            /* settingsManager = */ settingsManager,
            /* logger = */ logger,
            /* uiComponents = */ components
        )
    }

    @Volatile
    private var repository: UiTraceRepositoryImpl? = null
    private fun createRepository(): UiTraceRepositoryImpl {
        val traceHandlerProvider = UiTraceHandlerProvider()
        val weakFactoryProvider = WeakFactoryProvider()
        val logger = ServiceLocator.getApmLogger()
        // The end handler runs on ServiceLocator.getExecutor(), not on the named ordered executor,
        // and gets its own new provider objects.
        val endHandler = UiTraceEndHandler(
            /* powerManagerProvider = */ PowerManagerProvider(),
            /* batteryPowerManagerProvider = */ BatteryPowerManagerProvider(),
            /* configurationProvider = */ ConfigurationProvider(),
            /* executor = */ ServiceLocator.getExecutor()
        )

        return UiTraceRepositoryImpl(
            uiTraceHandlerProvider = traceHandlerProvider,
            handlerFactory = weakFactoryProvider,
            logger = logger,
            uiTraceEndHandler = endHandler
        )
    }

    fun getActivityCallbacks(): ActivityCallbackDispatcher {
        // The unsynchronized read is a fast path, and the second read inside the lock stops two
        // threads that both saw null from creating two dispatchers; @Volatile makes the published
        // instance visible to other threads.
        return activityCallbacks ?: synchronized(ServiceLocator::class.java) {
            activityCallbacks ?: ActivityCallbackDispatcher().also {
                activityCallbacks = it
            }
        }
    }

    fun getManager(): UiTraceManager {
        return manager ?: synchronized(ServiceLocator::class.java) {
            manager ?: createManager().also {
                manager = it
            }
        }
    }

    /**
     * Also reached from both handler providers, so their handlers and the manager share this
     * repository.
     */
    fun getRepository(): UiTraceRepository {
        return repository ?: synchronized(ServiceLocator::class.java) {
            repository ?: createRepository().also {
                repository = it
            }
        }
    }

    private val activityCallbacksInstance: ActivityCallbackDispatcher

    @Volatile
    private var uiHangsTracker: UiHangFrameDispatcher? = null

    /**
     * The dispatcher is given a Handler bound to the main looper and the named ordered executor;
     * callers see it only as HangListener.
     */
    fun getUiHangsTracker(): HangListener {
        return uiHangsTracker ?: synchronized(ServiceLocator::class.java) {
            uiHangsTracker ?: run {
                val handler = Handler(Looper.getMainLooper())
                // Nested lock on the same monitor this getter already holds; it re-enters without
                // blocking.
                val executor = synchronized(ServiceLocator::class.java) {
                    PoolProvider.getSingleThreadExecutor("ui-traces-ordered-executor")
                }
                val logger = ServiceLocator.getApmLogger()
                val hangsCalculator = UiHangFrameDispatcher(handler, executor, logger)
                hangsCalculator.also { uiHangsTracker = it }
            }
        }
    }

    /**
     * Must stay after the field initialisers: Kotlin runs initialisers and init blocks in source
     * order, so an earlier call would have its dispatcher overwritten by activityCallbacks = null.
     * Storing it in activityCallbacksInstance also means the dispatcher is created as soon as the
     * object is first touched.
     */
    init {
        activityCallbacksInstance = getActivityCallbacks()
    }
}
