/*
 * Releases what a finished UI trace held: its power-management callback is unregistered from two
 * provider-supplied objects, its hang handler is stopped and then reset, and any web-view handler
 * is unregistered from a third provider. A provider that yields null is skipped.
 */
package com.instabug.apm.uitrace.handler

import com.instabug.apm.handler.session.SessionHandler
import com.instabug.apm.uitrace.UiTraceDependencies
import com.instabug.apm.uitrace.di.BatteryPowerManagerProvider
import com.instabug.apm.uitrace.di.ConfigurationProvider
import com.instabug.apm.uitrace.di.PowerManagerProvider

class UiTraceEndHandler(
    val batteryReceiverProvider: PowerManagerProvider,
    val powerSaveReceiverProvider: BatteryPowerManagerProvider,
    val webViewTraceManagerProvider: ConfigurationProvider,
    val sessionHandlerProvider: SessionHandler
) : UiTraceHandler {

    override fun notifyTraceEnded(wrapper: UiTraceDependencies) {
        batteryReceiverProvider.invoke()?.unregisterListener(wrapper.powerManagementCallback)
        powerSaveReceiverProvider.invoke()?.unregisterListener(wrapper.powerManagementCallback)
        (wrapper.uiHangsHandler).apply {
            stop()
            reset()
        }
        wrapper.webViewHandler?.apply {
            webViewTraceManagerProvider.invoke()?.unregister(this)
        }
    }

}
