/*
 * Checks an attribute before it is added to a flow, stopping at the first failure. The order is:
 * flow name via FlowNameValidator, which logs its own error, then a non-blank key, key length, a
 * non-blank value, and finally value length. It returns true only when every step passes, and a
 * null value counts as passing.
 */
package com.instabug.apm.appflow.validate

import com.instabug.apm.appflow.model.AppFlowAttribute
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.sanitization.SanitizedValueValidator

internal class FlowAttributeValidator(
    private val nameValidator: FlowNameValidator,
    private val logger: InstabugApmLogger
) : SanitizedValueValidator<AppFlowAttribute> {

    override fun validate(item: AppFlowAttribute): Boolean {
        // This template is used only for the blank-value error; the other failures build their own
        // messages.
        val failValidationMessageFormat = "Flow attribute \"%R1\" wasn't added to \"%R2\"." +
                " Flow attribute value can't be empty string."
        val flowName = item.name
        if (nameValidator.validate(flowName)) {
            val attrKey = item.key
            if (attrKey == null || attrKey.trim().isEmpty()) {
                logger.logError(
                    "Flow attribute wasn't added to \"%R\". Flow attribute key can't be null or empty string."
                        .replace("%R", flowName ?: "")
                )
            } else {
                // The length is measured on the untrimmed key, so two leading spaces plus 29
                // letters make 31 characters and fail.
                if (attrKey.length > 30) {
                    logger.logError(
                        "Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute key names to 30 characters."
                            .replace("%R1", attrKey)
                            .replace("%R2", flowName ?: "")
                    )
                } else {
                    // A null value skips the blank check through the elvis, which yields true, and
                    // then counts as length 0 below.
                    val canCheckValue = item.value?.run {
                        if (trim().isEmpty()) {
                            logger.logError(
                                failValidationMessageFormat
                                    .replace("%R1", attrKey)
                                    .replace("%R2", flowName ?: "")
                            )
                            false
                        } else {
                            true
                        }
                    } ?: true
                    if (canCheckValue) {
                        // The elvis binds tighter than the comparison, so this reads (trimmed
                        // length or 0) > 60. A value of 60 letters padded with spaces passes,
                        // while 61 letters fail.
                        if (item.value?.trim()?.length ?: 0 > 60) {
                            logger.logError(
                                "Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute value names to 60 characters."
                                    .replace("%R1", attrKey)
                                    .replace("%R2", flowName ?: "")
                            )
                        } else {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }
}
