/*
 * Builds a NativeUiTraceHandler on each call from the same executor name, repository,
 * configuration provider and logger as OrderedUiTraceHandlerProvider, but without the tracking
 * delegate; UiTraceServiceLocator hands it to the manager as the fallback provider.
 */
package com.instabug.apm.uitrace.di

import com.instabug.apm.di.Provider
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.uitrace.handler.NativeUiTraceHandler
import com.instabug.apm.util.device.DeviceInfo2
import com.instabug.library.util.threading.PoolProvider

internal class UiTraceFallbackHandlerProvider : Provider<UiTraceHandler> {

    override fun invoke(): UiTraceHandler {
        // Taken under the ServiceLocator class lock, which the locator's lazy getters also hold.
        val orderedExecutor = synchronized(ServiceLocator::class.java) {
            PoolProvider.getSingleThreadExecutor("ui-traces-ordered-executor")
        }

        val repository = UiTraceServiceLocator.getRepository()
        val configurationProvider = ServiceLocator.getApmConfigurationProvider()
        val logger = ServiceLocator.getApmLogger()
        val deviceInfo = DeviceInfo2()
        return NativeUiTraceHandler(
            /* orderedExecutor = */ orderedExecutor,
            /* repository = */ repository,
            /*configurationProvider = */
            configurationProvider,
            /* logger = */ logger,
            /*deviceInfo =*/ deviceInfo
        )
    }
}
