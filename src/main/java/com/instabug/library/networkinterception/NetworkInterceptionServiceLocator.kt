/*
 * Holds one NetworkInterceptionConfig, built on first access of lazyInstance using the core
 * feature-flags handler.
 */
package com.instabug.library.networkinterception

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.networkinterception.config.NetworkInterceptionConfig

internal object NetworkInterceptionServiceLocator {
    val lazyInstance = lazy {
        NetworkInterceptionConfig(
            featuresFlagsHandler = CoreServiceLocator.featuresFlagsHandler
        )
    }
}
