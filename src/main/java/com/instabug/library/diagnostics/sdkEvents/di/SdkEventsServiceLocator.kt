/*
 * Builds fresh SDK events collaborators on each call instead of reusing them: createCache wires a
 * database-backed cache to a configs holder whose configurations come from createConfigurations,
 * and createEventsManager returns a new provider. Every factory locks on the object itself, so
 * their calls run one at a time, and createCache can call createConfigurations inside its lock
 * because JVM monitors are reentrant.
 */
package com.instabug.library.diagnostics.sdkEvents.di

import com.instabug.library.Instabug
import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase
import com.instabug.library.diagnostics.sdkEvents.SdkEventsConfigsHolder
import com.instabug.library.diagnostics.sdkEvents.SdkEventsProvider
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCacheManager
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsDbCache
import com.instabug.library.diagnostics.sdkEvents.configurations.SdkEventsConfigurationsImpl
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventCursorMapper
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.settings.SettingsManager

object SdkEventsServiceLocator {

    fun createCache(): SdkEventsCacheManager = synchronized(this) {
        SdkEventsCacheManager(
            SdkEventsDbCache(
                SdkEventCursorMapper(),
                DiagnosticsDatabase.getInstance()
            ),
            SdkEventsConfigsHolder(createConfigurations())
        )
    }

    fun createConfigurations(): SdkEventsConfigurationsImpl = synchronized(this) {
        SdkEventsConfigurationsImpl(
            SettingsManager.getInstance(),
            Instabug.getApplicationContext()?.let {
                CoreServiceLocator.getSharedPreferences(
                    it,
                    "instabug"
                )
            }
        )
    }

    @Synchronized
    fun createEventsManager(): SdkEventsProvider = SdkEventsProvider()
}
