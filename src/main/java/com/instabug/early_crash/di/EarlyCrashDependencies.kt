/*
 * Holds the early-crash module's shared instances, each built lazily on first use so that the
 * application context is only read when it is first needed. The file store and the configuration
 * provider are single instances for the process. Each call to createEarlyCrashHandler builds a new
 * network handler, but all of these handlers share the single cache store.
 */
package com.instabug.early_crash.di

import com.instabug.crash.di.CrashDependencies
import com.instabug.crash.settings.CrashRateLimitSettings
import com.instabug.early_crash.caching.EarlyCrashCacheStore
import com.instabug.early_crash.caching.EarlyCrashDirectory.EarlyCrashDirectoryFactory
import com.instabug.early_crash.caching.EarlyCrashFileStore
import com.instabug.early_crash.configurations.CrashMinimalPreferences
import com.instabug.early_crash.configurations.EarlyCrashConfigParser
import com.instabug.early_crash.configurations.EarlyCrashConfigProvider
import com.instabug.early_crash.configurations.EarlyCrashConfigProviderImpl
import com.instabug.early_crash.network.EarlyCrashRequestFactory
import com.instabug.early_crash.network.NetworkRequestHandler
import com.instabug.library.Instabug
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.settings.SettingsManager

internal object EarlyCrashDependencies {

    /**
     * The context and the attachment directory are passed as lambdas, so the directory factory
     * looks them up itself instead of receiving values fixed here.
     */
    private val cachingLazy = lazy {
        EarlyCrashFileStore(EarlyCrashDirectoryFactory(
            { Instabug.getApplicationContext() },
            { AttachmentManager.getAttachmentInternalDirectory(it) })
        )
    }

    /**
     * Captures whatever application context exists on first access; if that context is null, the
     * provider's preferences are null and early capture always reads as unavailable.
     */
    private val providerLazy = lazy {
        EarlyCrashConfigProviderImpl(
            CrashMinimalPreferences(Instabug.getApplicationContext()),
            CrashDependencies.getCrashSettings(),
        )
    }

    private val parserLazy = lazy {
        EarlyCrashConfigParser(getConfigurationProvider())
    }

    fun getCaching(): EarlyCrashCacheStore = cachingLazy.value

    fun getConfigurationProvider(): EarlyCrashConfigProvider = providerLazy.value

    /**
     * Not cached: every call gets a fresh NetworkManager and request factory around the shared
     * cache store.
     */
    fun createEarlyCrashHandler(): NetworkRequestHandler {
        return NetworkRequestHandler(
            cache = getCaching(),
            requestFactory = EarlyCrashRequestFactory(SettingsManager.getInstance()),
            networkManager = NetworkManager(),
            settings = CrashRateLimitSettings.getInstance(),
        )
    }
}
