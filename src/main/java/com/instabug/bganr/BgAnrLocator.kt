/*
 * Holds lazily created, process-wide instances for background ANR handling, building each from
 * other locators on first access.
 */
package com.instabug.bganr

import com.instabug.anr.di.AnrDependencies
import com.instabug.commons.di.CommonsLocator
import com.instabug.crash.di.CrashDependencies

internal object BgAnrLocator {
    private val directory: Lazy<BgAnrCacheDirectory> = lazy {
        BgAnrCacheDirectory(parentDir = CommonsLocator.getSessionCacheDirectory())
    }

    private val settings: Lazy<BgAnrConfigurationProvider> = lazy {
        BgAnrSettingsImpl(
            crashesConfigurationsProvider = CrashDependencies.getCrashSettings(),
            anrConfigurationsProvider = AnrDependencies.getConfiguration(),
        )
    }

    /**
     * Built from getSettings(), so it writes to the same settings instance that callers of
     * getSettings() read.
     */
    private val parser: Lazy<BgAnrFeaturesParser> = lazy {
        BgAnrFeaturesParser(provider = getSettings())
    }

    fun getSettings(): BgAnrConfigurationProvider {
        return settings.value
    }
}
