/*
 * Puts the configuration flag in front of a single handler call that always uses the same fixed
 * arguments.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.configuration.AppFlowConfigProvider
import com.instabug.apm.appflow.handler.AppFlowStateHandler

/**
 * Updates the handler's flows state only while the feature is enabled.
 */
internal class ConfigGatedEnableAction(
    private val appFlowHandler: AppFlowStateHandler,
    private val configuration: AppFlowConfigProvider,
) : AppFlowUseCase<Unit, Unit> {

    override fun invoke(param: Unit) {
        // This is null when the feature is off, so the run block below is skipped.
        val enabled = appFlowHandler.takeIf { configuration.isFeatureEnabled() }

        enabled?.run {
            setFlowEnabled(1, true)
        }
    }
}
