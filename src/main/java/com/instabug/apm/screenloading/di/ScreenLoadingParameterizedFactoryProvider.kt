/*
 * Builds a fresh ParameterizedScreenLoadingHandlerFactory on each invoke, with a new
 * MainHandlerProvider every time and the ServiceLocator executor, configuration and logger.
 * Callers receive it as Any and must cast it.
 */
package com.instabug.apm.screenloading.di

import com.instabug.apm.di.Provider
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.screenloading.handler.ParameterizedScreenLoadingHandlerFactory

internal class ScreenLoadingParameterizedFactoryProvider : Provider<Any> {
    override fun invoke(): Any {
        val executor = ServiceLocator.getScreenLoadingSingleThreadExecutor()
        val mainHandlerProvider = MainHandlerProvider()
        val configurationProvider = ServiceLocator.getApmConfigurationProvider()
        val logger = ServiceLocator.getInstabugApmLogger()
        return ParameterizedScreenLoadingHandlerFactory(
            executor,
            mainHandlerProvider,
            configurationProvider,
            logger
        )
    }
}
