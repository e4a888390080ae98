/*
 * Builds and hands out the feature-flags manager, its database-backed cache and its configs
 * provider, keeping each in a map of weak references keyed by the class's string form. Each getter
 * returns the stored instance if its referent is still alive, and otherwise builds a new one and
 * stores it. The manager getter calls the other two getters, so a new manager gets whichever cache
 * and provider are current. Since only weak references are kept, an instance no caller still holds
 * can be collected, and a later call builds a fresh one.
 */
package com.instabug.library.featuresflags.di

import com.instabug.library.featuresflags.caching.FeatureFlagsCache
import com.instabug.library.featuresflags.caching.FeatureFlagsCacheImpl
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProviderImpl
import com.instabug.library.featuresflags.managers.FeatureFlagsManager
import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

object FeaturesFlagServiceLocator {
    /**
     * Values are untyped weak references, so each getter casts what it reads back to its own
     * return type.
     */
    private val serviceCache = mutableMapOf<String, WeakReference<*>>()

    @JvmStatic
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getFeatureFlagsManager(): FeatureFlagsManager {
        val key = FeatureFlagsManager::class.toString()
        val cachedInstance = getCachedInstance(key) as FeatureFlagsManager?
        return cachedInstance ?: FeatureFlagsManagerImpl(
            configsProvider = getFeatureFlagsConfigsProvider(),
            databaseCache = getFeatureFlagsCache(),
            actionsExecutor = PoolProvider.getInstance().orderedExecutor
        ).also {
            // Only a weak reference is stored, so this manager stays cached just while some caller
            // keeps a strong reference to it.
            serviceCache[key] = WeakReference(it)
        }
    }

    @JvmStatic
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getFeatureFlagsCache(): FeatureFlagsCacheImpl {
        // Keyed by FeatureFlagsCache's name, while the cast expects whatever is stored there to be
        // a FeatureFlagsCacheImpl.
        val key = FeatureFlagsCache::class.toString()
        val cachedInstance = getCachedInstance(key) as FeatureFlagsCacheImpl?
        return cachedInstance ?: FeatureFlagsCacheImpl(
            databaseManager = IBGDbManager.getInstance()
        ).also {
            serviceCache[key] = WeakReference(it)
        }
    }

    @JvmStatic
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getFeatureFlagsConfigsProvider(): FeatureFlagsConfigsProvider = getCachedInstance(FeatureFlagsConfigsProvider::class.toString())
            as FeatureFlagsConfigsProvider?
            ?: FeatureFlagsConfigsProviderImpl().also {
                serviceCache[FeatureFlagsConfigsProvider::class.toString()] = WeakReference(it)
            }

    /**
     * Returns null both when no entry exists and when the referent was collected, and every getter
     * treats either case as a cue to create.
     */
    private fun getCachedInstance(className: String): Any? {
        val reference = serviceCache[className]
        return reference?.get()
    }
}
