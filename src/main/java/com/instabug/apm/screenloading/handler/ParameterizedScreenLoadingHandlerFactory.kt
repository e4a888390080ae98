/*
 * Creates one ScreenLoadingCallbackHandler per ScreenLoadingRepository, so each repository gets
 * its own callbacks object. All of these handlers share this factory's executor, main-thread
 * handler provider, configuration and logger.
 */
package com.instabug.apm.screenloading.handler

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.screenloading.di.MainHandlerProvider
import com.instabug.apm.screenloading.repo.ScreenLoadingRepository
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacks
import com.instabug.library.factory.ParameterizedFactory
import java.util.concurrent.Executor

internal class ParameterizedScreenLoadingHandlerFactory(
    private val executor: Executor,
    private val callbackHandlerProvider: MainHandlerProvider,
    private val configurationProvider: ApmConfiguration,
    private val logger: InstabugApmLogger
) :
    ParameterizedFactory<ActivityCallbacks, ScreenLoadingRepository> {

    /**
     * Nothing is cached: calling create twice with the same repository gives two distinct
     * handlers, and both write to that repository.
     */
    override fun create(type: ScreenLoadingRepository): ActivityCallbacks {
        return ScreenLoadingCallbackHandler(
            executor,
            callbackHandlerProvider,
            configurationProvider,
            type,
            logger
        )
    }
}
