/*
 * Turns one timed attribute request into at most one handler mutation. The original attribute
 * travels beside the sanitized one, so error messages quote what the caller passed. For a non-null
 * value, markFlowEvent is tried first. Only a false result leads to the count check and
 * updateFlowEvent. A null value removes the key instead.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.configuration.AppFlowConfigProvider
import com.instabug.apm.appflow.handler.AppFlowStateHandler
import com.instabug.apm.appflow.model.AppFlowAttribute
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.model.TimedFlowValue
import com.instabug.apm.sanitization.SanitizedValueValidator
import com.instabug.apm.sanitization.Sanitizer

/**
 * Composes the attribute-set pipeline as one filter chain: enabled-checker -> attribute validator ->
 * sanitizer -> duration predicate -> add, update or remove the attribute on the handler,
 * keeping to the configured attributes limit. The "flow not found" error is logged with the
 * original flow name when the duration predicate drops the call and when the update fails.
 */
internal class SetFlowAttributeAction(
    private val appFlowHandler: AppFlowStateHandler,
    private val logger: InstabugApmLogger,
    private val attributeNameValidator: SanitizedValueValidator<Unit>,
    private val attributeValueValidator: SanitizedValueValidator<AppFlowAttribute>,
    private val attributeSanitizer: Sanitizer<AppFlowAttribute>,
    private val configuration: AppFlowConfigProvider,
    private val durationPredicate: AppFlowUseCase<Long?, Boolean?>,
) : AppFlowUseCase<TimedFlowValue<AppFlowAttribute>, Unit> {

    /**
     * Skipped for a null name, since replace needs a non-null string.
     */
    private fun logMissingFlow(name: String?) {
        name
            ?.let {
                logger.logError(
                    ("Can’t set flow attribute, No flow existing with name %R, " +
                            "please start the flow by calling startFlow first.").replace("%R", it)
                )
            }
    }

    override fun invoke(param: TimedFlowValue<AppFlowAttribute>) {
        // The first validator ignores the attribute and is passed Unit, and a sanitizer returning
        // null exits the method.
        param
            .takeIf { attributeNameValidator.isValid(Unit) }
            ?.takeIf { attributeValueValidator.isValid(param.value) }
            ?.let { Pair(param.value, attributeSanitizer.sanitize(param.value) ?: return) }
            ?.takeUnless {
                // True only for an explicit true, so a null from the predicate lets the call
                // through.
                val shouldDrop = durationPredicate.invoke(param.metric.duration) == true
                // Uses the unsanitized flow name so the message matches what the caller passed.
                if (shouldDrop) logMissingFlow(param.value.name)
                shouldDrop
            }
            ?.let { (originalAttribute, sanitizedAttribute) ->
                val name = sanitizedAttribute.name ?: return
                // A null sanitized name or key ends the call silently, with no error logged.
                val key = sanitizedAttribute.key ?: return
                val value = sanitizedAttribute.value
                if (value != null) {
                    // A null or true result from markFlowEvent ends the chain without a log, and
                    // only false goes on to the limit check.
                    appFlowHandler.markFlowEvent(name = name, key = key, value = value)
                        ?.takeUnless { it }
                        ?.let { appFlowHandler.getAttributesCount(name) }
                        ?.let { attributesCount ->
                            val maxAttributesCount = configuration.maxAttributesCount
                            // This is a strict less-than: with a limit of 5, a flow holding 4
                            // attributes gets the update, while one holding 5 gets the error.
                            if (attributesCount < maxAttributesCount) {
                                // Only an explicit false is logged as a missing flow, and null is
                                // ignored.
                                appFlowHandler.updateFlowEvent(name = name, key = key, value = value)
                                    ?.takeUnless { it }
                                    ?.run { logMissingFlow(originalAttribute.name) }
                            } else {
                                // A null key or name in the original attribute is printed as empty
                                // text.
                                logger.logError(
                                    ("Flow attribute \"%R1\" wasn't added to \"%R2\". Max allowed trace attributes reached. " +
                                            "Please note that you can add up to %R3 attributes to the same flow")
                                        .replace("%R1", originalAttribute.key ?: "")
                                        .replace("%R2", originalAttribute.name ?: "")
                                        .replace("%R3", maxAttributesCount.toString())
                                )
                            }
                        }
                } else {
                    // A missing value removes the attribute
                    appFlowHandler.removeFlowAttribute(name = name, key = key)
                }
            }
    }
}
