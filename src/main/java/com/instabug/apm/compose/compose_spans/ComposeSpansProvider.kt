/*
 * Builds and caches the Compose spans objects from ServiceLocator services.
 * getComposeConfiguration creates a single ComposeSpansConfig with double-checked locking on the
 * ServiceLocator class. getSpansHandler uses the same lock but keeps its handler only through a
 * WeakReference, so after the handler is collected the next call builds a new one.
 * createDispatcher wires a manager, a listener factory and a NamedExecutorService into a
 * ComposeEventRegistrar. A missing dependency makes each call return null instead of throwing, and
 * nothing is cached in that case.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.common.concurrent.NamedExecutorService
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfig
import com.instabug.apm.compose.compose_spans.handler.ComposeSpanHandler
import com.instabug.apm.compose.compose_spans.handler.ComposeSpanStore
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler
import com.instabug.apm.compose.compose_spans.model.ComposeSpanParser
import com.instabug.apm.compose.compose_spans.model.transform.ComposableNameMapper
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansCacheValuesMapper
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansModelMapper
import com.instabug.apm.configuration.ComposeSpansPreferences
import com.instabug.apm.di.ServiceLocator
import com.instabug.library.factory.Factory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

/**
 * Provides Compose related classes
 * It holds cached instances where possible to isolate them from recreation
 */
object ComposeSpansProvider {

    /**
     * The handler is held weakly, so it can be garbage collected once nothing else holds it.
     * Volatile lets the unlocked first check in getSpansHandler see a reference written under the
     * lock.
     */
    @Volatile
    private var cachedHandlerRef: WeakReference<ComposeSpanStore>? = null

    @Volatile
    private var cachedDispatcher: ComposeEventRegistrar? = null

    /**
     * Read without the lock in getComposeConfiguration, so volatile is needed for a published
     * config to be visible to other threads.
     */
    @Volatile
    private var cachedConfiguration: ComposeSpansConfig? = null

    /**
     * Creates the spans handler
     **/
    private fun createSpansHandler(): ComposeSpansHandler? {
        // Each missing service aborts with null before anything is built or cached, so a later
        // call can retry.
        val sessionCache = ServiceLocator.getSessionCache() ?: return null
        val databaseManager = ServiceLocator.getDatabaseManager() ?: return null

        // Create the span handler
        val handler = ComposeSpanHandler(
            ServiceLocator.getApmLogger(),
            databaseManager,
            ComposeSpansCacheValuesMapper(),
            ComposeSpanParser()
        )

        // Looked up only after ComposeSpanHandler has been built, so a missing configuration
        // throws that object away.
        val configuration = getComposeConfiguration() ?: return null
        return ComposeSpansHandler(
            repository = handler,
            sessionHandler = sessionCache,
            composeConfiguration = configuration,
            logger = ServiceLocator.getApmLogger()
        ).also {
            cachedHandlerRef = WeakReference(it)
        }
    }

    /**
     * Creates Compose events Registrar
     **/
    fun createDispatcher(): ComposeEventRegistrar? {
        // This local keeps the handler strongly reachable, so the second getSpansHandler call
        // below returns this same cached instance.
        val repository = getSpansHandler() ?: return null

        return ComposeSpansManager(
            repository,
            ServiceLocator.getSessionHandler(),
            ComposeSpansModelMapper(),
            ComposableNameMapper(ServiceLocator.getApmLogger())
        ).let {
            ComposeListenerFactory(it)
        }.run {
            // run is inline, so these returns exit createDispatcher itself and leave
            // cachedDispatcher unchanged.
            val configuration = getComposeConfiguration() ?: return null
            val handler = getSpansHandler() ?: return null
            // The executor gets the fixed tag "ComposeEventDispatcher", so execute calls through
            // it all share one key on the pool's ordered executor.
            ComposeEventRegistrar(
                apmConfiguration = ServiceLocator.getApmConfigurationProvider(),
                executor = NamedExecutorService(PoolProvider.getInstance().orderedExecutor,"ComposeEventDispatcher"),
                factory = this,
                composeConfiguration = configuration,
                handler = handler
            )
        }.also {
            cachedDispatcher = it
        }
    }

    /**
     * Creates the configuration or gets it if it was created before
     **/
    fun getComposeConfiguration(): ComposeSpansConfig? {
        if (cachedConfiguration == null) {
            // getSpansHandler locks the same monitor, so configuration and handler creation never
            // overlap. The lock is reentrant, which lets createSpansHandler call back into this
            // method while that lock is held.
            synchronized(ServiceLocator::class.java) {
                if (cachedConfiguration == null) {
                    // A missing provider or preferences wrapper returns null with the cache still
                    // empty, so the next call tries again.
                    val deviceUuidProvider = ServiceLocator.getSharedPreferencesProvider() ?: return null
                    val sharedPreferences =
                        ServiceLocator.getSharedPreferencesWrapper()?.let { sharedPreferences ->
                            ComposeSpansPreferences(sharedPreferences)
                        } ?: return null

                    cachedConfiguration = ComposeSpansConfig(
                        apmConfiguration = ServiceLocator.getApmConfigurationProvider(),
                        impl = CoreServiceLocator.createLimitConstraintsApplier(),
                        deviceUuidProvider = deviceUuidProvider,
                        sharedPreferences = sharedPreferences
                    ).also {
                        cachedConfiguration = it
                    }
                }
            }
        }
        return cachedConfiguration
    }

    /**
     * Retrieves the spans handler or creates it if it was not created before
     **/
    fun getSpansHandler(): ComposeSpanStore? {
        // Fast path that takes no lock. get() yields null after collection, and the code then
        // falls through to rebuilding under the lock.
        cachedHandlerRef?.get()?.let { return it }

        synchronized(ServiceLocator::class.java) {
            cachedHandlerRef?.get()?.let { return it }  // Double check after acquiring lock

            return createSpansHandler()
        }
    }

    /**
     * Each create call returns a new ComposeSpansListener over the same manager. registerListener
     * calls it only while no listener is held.
     */
    class ComposeListenerFactory(
        private val repository: ComposeSpansManager
    ): Factory{
        override fun create(): Any {
            return ComposeSpansListener(repository)
        }
    }
}
