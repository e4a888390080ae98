/*
 * Combines the crash and ANR configuration providers with its own persisted flag to decide whether
 * background ANR reporting is enabled.
 */
package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfigurationProvider
import com.instabug.commons.preferences.PreferencePropertyFactory
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.library.Instabug

internal class BgAnrSettingsImpl(
    private val crashesConfigurationsProvider: CrashConfigurations,
    private val anrConfigurationsProvider: AnrConfigurationProvider,
) : BgAnrConfigurationProvider {
    // Persisted in preferences through the shared crash preference delegate
    override var isAvailable: Boolean by PreferencePropertyFactory.create(BgAnrAvailabilitySpec)

    /**
     * Enabled only when all four checks pass; because && short-circuits, later providers are not
     * read once a check is false.
     */
    override fun isEnabled(): Boolean {
        return Instabug.h() &&
            crashesConfigurationsProvider.isCrashReportingAvailable &&
            anrConfigurationsProvider.isAnrAvailable &&
            isAvailable
    }

    override fun isAnrV2Available(): Boolean {
        return anrConfigurationsProvider.isAnrV2Available
    }
}
