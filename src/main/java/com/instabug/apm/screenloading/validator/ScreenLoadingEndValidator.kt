/*
 * Decides whether an end-screen-loading call may proceed by checking six configuration flags in a
 * fixed order: APM feature availability, APM SDK enablement, screen-loading availability and
 * enablement, Auto UI Trace enablement, and end-screen-loading availability. The first false flag
 * logs an error naming that cause and returns false. It returns true only when all six pass. The
 * Unit item carries no data, so the result depends on configuration alone.
 */
package com.instabug.apm.screenloading.validator

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.sanitization.SanitizedValueValidator

internal class ScreenLoadingEndValidator(
    configurationSource: ApmConfiguration,
    private val logger: InstabugApmLogger
) : SanitizedValueValidator<Unit> {

    private val configuration: ApmConfiguration = configurationSource

    override fun isValid(item: Unit): Boolean {
        // apply makes the flag methods resolve against configuration. Because apply is inline,
        // each return exits isValid directly from inside the lambda.
        configuration.apply {
            if (isApmFeatureAvailable()) {
                if (isApmSdkEnabled()) {
                    if (isScreenLoadingFeatureAvailable()) {
                        if (isScreenLoadingSdkEnabled()) {
                            // Auto UI Traces must be on for the end call to proceed, even though
                            // it is a separate setting from screen loading.
                            if (isAutoUiTraceSdkEnabled()) {
                                if (isEndScreenLoadingFeatureAvailable()) {
                                    return true
                                } else {
                                    // All three availability failures log identical text, so the
                                    // log alone does not say which availability flag was off. Each
                                    // SDK-enablement failure logs its own message.
                                    logger.e(
                                        "endScreenLoading wasn’t called as the feature seems to be " +
                                                "disabled for your Acme company account. Please contact support for more " +
                                                "information."
                                    )
                                    return false
                                }
                            } else {
                                logger.e(
                                    "endScreenLoading wasn't called as Auto UI Traces seems to be disabled. Please make sure " +
                                            "to enable Auto UI Traces first by following the instructions at this link: https://docs.acme.example/reference#enable-or-disable-auto-ui-traces"
                                )
                                return false
                            }
                        } else {
                            logger.e(
                                "endScreenLoading wasn't called as Screen Loading seems to be disabled. Please make sure " +
                                        "to enable Screen Loading first by following the instructions at this link: https://docs.acme.example/reference/enable-or-disable-screen-loading"
                            )
                            return false
                        }
                    } else {
                        logger.e(
                            "endScreenLoading wasn’t called as the feature seems to be disabled for your Acme company account. Please contact support for more information."
                        )
                        return false
                    }
                } else {
                    // Reached when the APM feature is available but the SDK-level APM switch is
                    // off.
                    logger.e(
                        "endScreenLoading wasn't called. Please make sure to enable APM first by following the " +
                                "instructions at this link: https://docs.acme.example/reference#enable-or-disable-apm"
                    )
                    return false
                }
            } else {
                logger.e(
                    "endScreenLoading wasn’t called as the feature seems to be disabled for your Acme company account. Please contact support for more information."
                )
                return false
            }
        }
    }
}
