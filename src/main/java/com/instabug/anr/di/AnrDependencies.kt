package com.instabug.anr.di

import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.configuration.AnrConfigurationStore
import com.instabug.anr.configuration.DefaultAnrConfiguration

/**
 * Object that maintains dependency references for the ANR plugin.
 */
object AnrDependencies {
    /**
     * Created once on first access. getConfiguration always returns this same store.
     */
    val config by lazy { AnrConfigurationStore() }
    val configurationsProviderLazy =
        lazy { DefaultAnrConfiguration() }

    fun getConfiguration(): AnrConfiguration = config
}
