/*
 * Supplies a new ActivityPausedHandler on each invoke, taking its configuration, UI trace cache
 * handler, executor and logger from ServiceLocator at call time. The result is typed Any, so
 * callers must cast it.
 */
package com.instabug.apm.screenloading.di

import com.instabug.apm.di.Provider
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.screenloading.handler.ActivityPausedHandler

internal class ScreenLoadingHandlerFactory : Provider<Any> {
    override fun invoke(): Any {
        val apmConfiguration = ServiceLocator.getApmConfigurationProvider()
        val uiTraceCacheHandler = ServiceLocator.getUiTraceCacheHandler()
        val executor = ServiceLocator.getScreenLoadingSingleThreadExecutor()
        val instabugAPMLogger = ServiceLocator.getInstabugApmLogger()
        return ActivityPausedHandler(
            apmConfiguration,
            uiTraceCacheHandler,
            executor,
            instabugAPMLogger
        )
    }
}
