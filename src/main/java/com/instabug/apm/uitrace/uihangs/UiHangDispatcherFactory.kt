/*
 * Each create call builds a new UiHangDetector from the APM configuration provider, the shared UI
 * hangs tracker and a fresh FrameDurationCalculator.
 */
package com.instabug.apm.uitrace.uihangs

import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.uitrace.di.UiTraceServiceLocator
import com.instabug.library.factory.Factory

internal class UiHangDispatcherFactory : Factory {
    override fun create() = UiHangDetector(
        ServiceLocator.getApmConfigurationProvider(), // config
        UiTraceServiceLocator.uiHangsTracker, // hang listener
        FrameDurationCalculator() // frame calculator
    )
}
