package com.instabug.library.featuresflags.managers

import com.instabug.library.util.extenstions.logDebug
import java.util.concurrent.Callable

/**
 * A callable class that executes the actual fetching of feature flags.
 * Note: This class is intended for internal use within the feature flags library and should
 * not be used by external clients directly.
 */
internal class FeatureFlagsFetchTask(private val owner: FeatureFlagsManagerImpl, private val ratio: Float) :
    Callable<List<String>?> {

    /**
     * A mode of 0 yields null rather than an empty list; any other mode reads flags from the cache
     * using the given ratio.
     */
    override fun call(): List<String>? {
        return if (owner.configsProvider.getFeatureFlagsMode() != 0) {
            owner.cache.getFeatureFlags(ratio)
        } else {
            logDebug("Feature flags mode is disabled from BE")
            null
        }
    }
}
