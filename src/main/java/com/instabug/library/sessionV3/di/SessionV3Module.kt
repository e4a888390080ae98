/*
 * Creates the sessionV3 components as singletons and wires each one to the shared session,
 * feature-configuration and session-configuration providers. Each property is built the first time
 * it is read. Kotlin's default lazy is synchronized, so concurrent first reads still produce a
 * single instance. The data manager and the detector are both given a single-thread executor
 * requested under the same "v3-session" name.
 */
package com.instabug.library.sessionV3.di

import com.instabug.library.sessionV3.cache.SessionCache2
import com.instabug.library.sessionV3.configurations.FeatureConfigurationsProvider
import com.instabug.library.sessionV3.configurations.SessionConfigurationsProvider
import com.instabug.library.sessionV3.providers.SessionProvider2
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDataManager
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetector
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetector2
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetectorWrapper
import com.instabug.library.sessionV3.sync.SessionSyncManager
import com.instabug.library.util.threading.PoolProvider

internal object SessionV3Module {

    val sessionManager: RatingDialogDataManager by lazy {
        RatingDialogDataManager(
            sessionProvider = SessionProvider2,
            featureConfigs = FeatureConfigurationsProvider,
            sessionConfigs = SessionConfigurationsProvider,
            executor = PoolProvider.getSingleThreadExecutor("v3-session"),
        )
    }

    /**
     * The plain RatingDialogDetector is wrapped in RatingDialogDetectorWrapper before being handed
     * to RatingDialogDetector2.
     */
    val ratingDialogDetector: RatingDialogDetector2 by lazy {
        RatingDialogDetector2(
            executor = PoolProvider.getSingleThreadExecutor("v3-session"),
            sessionProvider = SessionProvider2,
            ratingDialogDetectorWrapper = RatingDialogDetectorWrapper(
                ratingDialogDetector = RatingDialogDetector()
            ),
            featureConfigs = FeatureConfigurationsProvider,
            sessionConfigs = SessionConfigurationsProvider
        )
    }

    val syncManager: SessionSyncManager by lazy {
        SessionSyncManager(cache = SessionCache2)
    }

    /**
     * Keys are Strings and values can be of any type, so readers must cast whatever they fetch.
     */
    internal val cacheMap: MutableMap<String, Any> by lazy {
        HashMap<String, Any>()
    }

    /**
     * Takes default first and key second, the reverse of the InstabugPreferencesProperty
     * constructor, so positional calls must follow this order.
     */
    fun <T> preferenceProperty(default: T, key: String): InstabugPreferencesProperty<T> =
        InstabugPreferencesProperty(key, default)
}
