/*
 * Builds a CpUiTraceHandler wired to the internal tracking delegate and the shared UI trace
 * dependencies; every invoke call constructs a new handler and a new DeviceInfo2.
 */
package com.instabug.apm.uitrace.di

import com.instabug.apm.di.Provider
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.uitrace.handler.CpUiTraceHandler
import com.instabug.apm.util.device.DeviceInfo2
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider

internal class OrderedUiTraceHandlerProvider : Provider<UiTraceHandler> {
    /**
     * Provides a new instance of [UiTraceHandler] with dependencies provided by ServiceLocator.
     */
    override fun invoke(): UiTraceHandler {
        val trackingDelegate = InstabugInternalTrackingDelegate.getInstance()
        // The executor is requested under the ServiceLocator class lock, with the same name that
        // UiTraceFallbackHandlerProvider and UiTraceServiceLocator use; their lazy getters take
        // that same lock.
        val orderedExecutor = synchronized(ServiceLocator::class.java) {
            PoolProvider.getSingleThreadExecutor("ui-traces-ordered-executor")
        }
        val configurationProvider = ServiceLocator.getApmConfigurationProvider()
        // Created lazily once by UiTraceServiceLocator.
        val repository = UiTraceServiceLocator.getRepository()
        val logger = ServiceLocator.getApmLogger()
        val deviceInfo = DeviceInfo2()

        return CpUiTraceHandler(
            /* trackingDelegate = */ trackingDelegate,
            /* orderedExecutor = */ orderedExecutor,
            /* configurationProvider = */ configurationProvider,
            /* repository = */ repository,
            /* logger = */ logger,
            /* deviceInfo = */ deviceInfo
        )
    }
}
