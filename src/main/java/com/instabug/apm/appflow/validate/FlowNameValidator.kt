/*
 * Accepts a flow name only when it is non-null and not blank; otherwise it logs one error and
 * returns false.
 */
package com.instabug.apm.appflow.validate

import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.sanitization.SanitizedValueValidator

internal class FlowNameValidator(private val logger: InstabugApmLogger)
    : SanitizedValueValidator<String?> {

    override fun validate(item: String?): Boolean {
        // For example, "   " trims to empty and fails, and null falls to false through the elvis.
        val isValid = item?.trim()?.isNotEmpty() ?: false
        if (!isValid) {
            logger.logError("flow wasn't created. flow name can't be empty or null.")
        }
        return isValid
    }
}
