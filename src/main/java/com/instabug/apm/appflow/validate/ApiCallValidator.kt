/*
 * Checks that a public API may run by testing two switches in turn: the global APM flag, then the
 * app-flows feature flag. When either is off it logs an error naming the API and returns false.
 * The input is Unit because only configuration state is checked. Subclasses call this first and
 * then add their own checks, using the protected apiName, flowConfiguration and logger.
 */
package com.instabug.apm.appflow.validate

import com.instabug.apm.appflow.configuration.AppFlowConfigProvider
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.sanitization.SanitizedValueValidator

internal open class ApiCallValidator(
    protected val apiName: String,
    private val configuration: ApmConfiguration,
    protected val flowConfiguration: AppFlowConfigProvider,
    protected val logger: InstabugApmLogger,
) : SanitizedValueValidator<Unit> {

    override fun validate(item: Unit): Boolean {
        // The APM flag is checked first, so when both switches are off only the enable-APM message
        // is logged.
        if (configuration.isApmEnabled) {
            if (flowConfiguration.isFeatureEnabled) {
                return true
            } else {
                logger.logError(("%R wasn't called as the feature seems to be disabled for your" +
                        " Instabug company account. Please contact support for more information.")
                    .replace("%R", apiName))
            }
        } else {
            logger.logError(("%R wasn't called. Please make sure to enable APM first by following" +
                    " the instructions at this link: https://docs.instabug.com/reference#enable" +
                    "-or-disable-apm").replace("%R", apiName))
        }
        // This line is reached only after exactly one error has been logged.
        return false
    }
}
