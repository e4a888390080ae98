package com.instabug.library.featuresflags.managers

import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.util.extenstions.logDebug

/**
 * A runnable class that executes tasks either of clearing cache or adding a feature flag to it.
 * Note: This class is intended for internal use within the feature flags library and should
 * not be used by external clients directly.
 */
internal class FeatureFlagsActionTask(private val owner: FeatureFlagsManagerImpl, private val taskType: Int) : Runnable {

    override fun run() {
        // Any taskType other than TASK_TYPE_CLEARING takes the else branch, not only
        // TASK_TYPE_ADDING.
        when (taskType) {
            TASK_TYPE_CLEARING -> {
                // In both branches a mode of 0 does nothing except log, so queued tasks become
                // no-ops while the mode is 0.
                if (owner.configsProvider
                        .getFeatureFlagsMode() != 0
                ) {
                    owner.cache.clear()
                } else {
                    logDebug("Feature flags mode is disabled from BE")
                }
            }

            else -> {
                // storeLimit comes from the same provider that passed the mode check.
                val configsProvider: FeatureFlagsConfigsProvider = owner.configsProvider
                if (configsProvider.getFeatureFlagsMode() != 0) {
                    owner.cache.getFeatureFlagValue(
                        configsProvider.storeLimit
                    )
                } else {
                    logDebug("Feature flags mode is disabled from BE")
                }
            }
        }
    }

    companion object {
        const val TASK_TYPE_ADDING: Int = 1
        const val TASK_TYPE_CLEARING: Int = 0
    }
}
