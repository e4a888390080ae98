/*
 * Gates the "setFlowAttribute" API. It runs the base APM and feature checks first and then also
 * requires the attributes flag from the flow configuration.
 */
package com.instabug.apm.appflow.validate

import com.instabug.apm.appflow.configuration.AppFlowConfigProvider
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InstabugApmLogger

internal class SetFlowAttributeValidator(configuration: ApmConfiguration,
                                         flowConfiguration: AppFlowConfigProvider,
                                         logger: InstabugApmLogger)
    : ApiCallValidator("setFlowAttribute", configuration, flowConfiguration, logger) {

    override fun validate(item: Unit): Boolean {
        // The attributes flag is read only after the base checks pass, so each failed call logs
        // exactly one error.
        if (super.validate(item)) {
            val isAttributeEnabled = flowConfiguration.isAttributesEnabled
            if (!isAttributeEnabled) {
                logger.logError(("%R wasn't called as the feature seems to be disabled for your" +
                        " Instabug company account. Please contact support for more information.")
                    .replace("%R", apiName))
            }
            // This returns the flag itself, so a true value means all three switches are on.
            return isAttributeEnabled
        }
        return false
    }
}
