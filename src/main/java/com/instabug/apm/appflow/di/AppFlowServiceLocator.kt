/*
 * Lazily builds, caches and wires the app flow feature's objects on top of the APM ServiceLocator
 * and CoreServiceLocator. Every getter uses double-checked locking on the ServiceLocator class
 * monitor. That is the same lock the provider classes use, so nested getter calls made while
 * holding it re-enter instead of deadlocking. Configuration and the manager are held strongly,
 * while the other cached objects sit behind WeakReferences and are rebuilt on the next call once
 * collected. A missing dependency yields null, and nulls are never cached, so later calls retry.
 */
package com.instabug.apm.appflow.di

import com.instabug.apm.appflow.AppFlowReadinessChecker
import com.instabug.apm.appflow.AppFlowSessionListener
import com.instabug.apm.appflow.configuration.AppFlowConfigProvider
import com.instabug.apm.appflow.configuration.AppFlowConfigProviderImpl
import com.instabug.apm.appflow.handler.AppFlowDatabaseHandler
import com.instabug.apm.appflow.handler.AppFlowHandlerImpl
import com.instabug.apm.appflow.handler.AppFlowStateHandler
import com.instabug.apm.appflow.handler.AppFlowStore
import com.instabug.apm.appflow.manager.AppFlowManager
import com.instabug.apm.appflow.map.AppFlowCursorParser
import com.instabug.apm.appflow.map.AppFlowMapper
import com.instabug.apm.appflow.map.FlowKeyValueMapper
import com.instabug.apm.appflow.usecases.AppFlowStateUseCase
import com.instabug.apm.appflow.usecases.AppFlowUseCase
import com.instabug.apm.appflow.usecases.SessionChangeAction
import com.instabug.apm.appflow.usecases.SetFlowAttributeAction
import com.instabug.apm.appflow.validate.FlowAttributeValidator
import com.instabug.apm.appflow.validate.FlowModelSanitizer
import com.instabug.apm.appflow.validate.FlowNameSanitizer
import com.instabug.apm.appflow.validate.FlowNameValidator
import com.instabug.apm.appflow.validate.SetFlowAttributeValidator
import com.instabug.apm.common.concurrent.NamedExecutorService
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.v3_session_data_readiness.SessionBatchingRegistrar
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessListener
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProviderImpl
import com.instabug.library.AppLaunchIDProvider
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService

/**
 * Service locator for App Flow feature components.
 * Implements singleton pattern with thread safety and lazy initialization.
 */
internal object AppFlowServiceLocator {

    @Volatile
    var configuration: AppFlowConfigProviderImpl? = null

    @Volatile
    var manager: AppFlowManager? = null

    /**
     * Weak caches: the locator does not keep these objects alive, so once no other code holds one,
     * get() returns null and the matching getter builds a fresh instance.
     */
    var executor: WeakReference<ExecutorService>? = null
    var dataHandler: WeakReference<AppFlowStore>? = null
    var flowHandler: WeakReference<AppFlowStateHandler>? = null
    var startFlowUseCase: WeakReference<AppFlowUseCase>? = null
    var endFlowUseCase: WeakReference<AppFlowUseCase>? = null
    var flowCache: WeakReference<Any>? = null
    var sessionCache: WeakReference<Any>? = null
    var readinessCache: WeakReference<Any>? = null

    @Volatile
    var syncUseCase: WeakReference<Any>? = null
    var useCaseFactory: WeakReference<Any>? = null
    var handlerUseCase: WeakReference<Any>? = null
    var flowUseCase: WeakReference<AppFlowUseCase>? = null
    var readinessManager: WeakReference<SessionDataReadinessListener>? = null

    /**
     * Returns null, and stores nothing, while APM configuration preferences are unavailable. Each
     * such call retries, and the first call that finds preferences stores the instance for all
     * later callers.
     */
    fun getAppFlowConfiguration(): AppFlowConfigProvider? {
        return configuration ?: synchronized(ServiceLocator::class.java) {
            configuration ?: ServiceLocator.getApmConfigurationPreferences()?.let { preferences ->
                AppFlowConfigProviderImpl(
                    ServiceLocator.getApmConfigurationProvider(),
                    CoreServiceLocator.createLimitConstraintsApplier(),
                    preferences
                )
            }?.also {
                configuration = it
            }
        }
    }

    /**
     * The weak cache is read outside the lock and re-checked inside it, so racing threads build at
     * most one handler at a time. A null from createAppFlowHandler leaves the cache untouched.
     */
    fun getFlowHandler(): AppFlowStateHandler? = flowHandler?.get()
        ?: synchronized(ServiceLocator::class.java) {
            flowHandler?.get() ?: createAppFlowHandler()?.also {
                flowHandler = WeakReference(it)
            }
        }

    /**
     * Same double-checked pattern, but the result is kept strongly, so the manager is built once
     * unless createFlowManager returns null.
     */
    fun getFlowManager(): AppFlowManager? = manager
        ?: synchronized(ServiceLocator::class.java) {
            manager ?: createFlowManager()?.also {
                manager = it
            }
        }

    /**
     * Builds a new SetFlowAttributeAction on every call, since nothing caches it. Returns null
     * when the flow handler or configuration cannot be built.
     */
    fun createFlowUseCase(): SetFlowAttributeAction? {
        val handler = getFlowHandler() ?: return null
        val configProvider = getAppFlowConfiguration() ?: return null
        val flowAttributeValidator = SetFlowAttributeValidator(
            ServiceLocator.getApmConfigurationProvider(),
            configProvider,
            ServiceLocator.getApmLogger()
        )
        val appFlowConfiguration = getAppFlowConfiguration() ?: return null

        return SetFlowAttributeAction(
            handler,
            ServiceLocator.getApmLogger(),
            flowAttributeValidator,
            FlowAttributeValidator(
                FlowNameValidator(ServiceLocator.getApmLogger()),
                ServiceLocator.getApmLogger()
            ),
            FlowModelSanitizer(FlowNameSanitizer(ServiceLocator.getApmLogger())),
            appFlowConfiguration,
            getFlowUseCase(handler)
        )
    }

    /**
     * The handler argument is used only when the use case is first built. While the cached
     * instance is alive, it is returned whatever handler is passed. The result is never null
     * despite the nullable type.
     */
    fun getFlowUseCase(handler: AppFlowStateHandler): AppFlowUseCase? = flowUseCase?.get()
        ?: synchronized(ServiceLocator::class.java) {
            flowUseCase?.get() ?: run {
                val sessionStateProvider = AppStateEventProvider()
                AppFlowStateUseCase(
                    sessionStateProvider,
                    handler
                ).also {
                    flowUseCase = WeakReference(it)
                }
            }
        }

    /**
     * Configuration is checked first, so no database handler is built when it is missing. The
     * database handler is weakly cached in dataHandler and reused, while the AppFlowHandlerImpl
     * wrapping it is new on each call; getFlowHandler does that caching.
     */
    fun createAppFlowHandler(): AppFlowHandlerImpl? {
        val config = getAppFlowConfiguration() ?: return null
        val handlerReference = dataHandler?.get() ?: synchronized(ServiceLocator::class.java) {
            dataHandler?.get() ?: ServiceLocator.getDatabaseManager()?.let { databaseManager ->
                AppFlowDatabaseHandler(
                    databaseManager,
                    ServiceLocator.getApmLogger(),
                    AppFlowMapper(),
                    FlowKeyValueMapper(),
                    AppFlowCursorParser()
                )
            }.also { handler ->
                if (handler != null) {
                    dataHandler = WeakReference(handler)
                }
            }
        }
        val handler = handlerReference ?: return null
        // The session cache handler is required, so without it no flow handler exists and every
        // dependent getter returns null.
        val sessionCacheHandler = ServiceLocator.getSessionCacheHandler() ?: return null
        val sessionProvider = ServiceLocator.getSessionHandler()
        val logger = ServiceLocator.getApmLogger()
        return AppFlowHandlerImpl(
            handler,
            sessionCacheHandler,
            sessionProvider,
            config,
            logger,
            AppLaunchIDProvider
        )
    }

    /**
     * Passes provider objects rather than built use cases, so each use case is resolved when the
     * manager invokes its provider, and rebuilt there if it was collected. The only null result
     * comes from missing configuration.
     */
    fun createFlowManager(): AppFlowManager? {
        val configProvider = getAppFlowConfiguration() ?: return null
        val dataHandlerProvider = AppFlowHandlerUseCaseProvider()
        val appFlowWrapperProvider = AppFlowSyncUseCaseProvider()
        val useCaseFactoryProvider = AppFlowUseCaseFactoryProvider()
        val endFlowUseCaseProvider = EndFlowUseCaseProvider()
        val startFlowUseCaseProvider = StartFlowUseCaseProvider()
        val sessionListener = AppFlowSessionListener(
            AppFlowHandlerProvider(),
            AppFlowMonitorProvider()
        )
        val exporter = AppFlowManagerProvider()
        val tracker = ServiceLocator.getAppStateEventDispatcher()
        // The registrar is created here if it is absent and stored on ServiceLocator, so other
        // code reading ServiceLocator.sessionBatchingRegistrar shares this instance.
        val sessionBatchingRegistrar = ServiceLocator.sessionBatchingRegistrar
            ?: synchronized(ServiceLocator::class.java) {
                ServiceLocator.sessionBatchingRegistrar
                    ?: SessionBatchingRegistrar().also {
                        ServiceLocator.sessionBatchingRegistrar = it
                    }
            }
        return AppFlowManager(
            startFlowUseCaseProvider,
            endFlowUseCaseProvider,
            useCaseFactoryProvider,
            appFlowWrapperProvider,
            dataHandlerProvider,
            configProvider,
            sessionListener,
            exporter,
            tracker,
            AppFlowDefaultProvider(),
            sessionBatchingRegistrar,
            AppFlowHandlerProvider()
        )
    }

    /**
     * Builds a new SessionChangeAction on each call. It returns null without the flow handler or
     * configuration, while the readiness listener is passed on even when it is null.
     */
    fun createSessionReadinessUseCase(): SessionChangeAction? {
        val handler = getFlowHandler() ?: return null
        val appFlowConfig = getAppFlowConfiguration() ?: return null
        val readinessListener = getReadinessManager()
        // Shared readiness provider kept by the APM service locator
        val sessionDataReadinessProvider =
            ServiceLocator.getReferenceValue(ServiceLocator.sessionDataReadinessProviderReference) as SessionDataReadinessProvider?
                ?: synchronized(ServiceLocator::class.java) {
                    ServiceLocator.getReferenceValue(ServiceLocator.sessionDataReadinessProviderReference) as SessionDataReadinessProvider?
                        ?: SessionDataReadinessProviderImpl().also {
                            // ServiceLocator holds the provider only weakly, so after every action
                            // holding it is gone, a later call creates a fresh provider.
                            ServiceLocator.sessionDataReadinessProviderReference = WeakReference(it)
                        }
                }

        return SessionChangeAction(
            handler,
            appFlowConfig,
            readinessListener,
            sessionDataReadinessProvider
        )
    }

    /**
     * The return null inside run is a non-local return from this function, which is allowed
     * because synchronized and run are inline. It releases the lock and caches nothing.
     */
    fun getReadinessManager(): SessionDataReadinessListener? = readinessManager?.get()
        ?: synchronized(ServiceLocator::class.java) {
            readinessManager?.get() ?: run {
                // Called while already holding the ServiceLocator monitor; JVM monitors are
                // reentrant, so getFlowHandler's own synchronized block does not block here.
                val handler = getFlowHandler() ?: return null
                val executorService = getExecutor()

                AppFlowReadinessChecker(
                    executorService,
                    handler
                ).also {
                    readinessManager = WeakReference(it)
                }
            }
        }

    /**
     * Never returns null: it wraps the pool's orderedExecutor in a NamedExecutorService labelled
     * app_flow_executor. If the weakly held wrapper is collected, a new wrapper is created on the
     * next call.
     */
    fun getExecutor(): ExecutorService {
        return executor?.get() ?: synchronized(ServiceLocator::class.java) {
            executor?.get() ?: PoolProvider.getInstance()
                .run {
                    NamedExecutorService(orderedExecutor, "app_flow_executor")
                }.also {
                    executor = WeakReference(it)
                }
        }
    }
}
