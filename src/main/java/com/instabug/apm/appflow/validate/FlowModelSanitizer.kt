/*
 * Returns a new attribute instead of changing the given one. The name goes through
 * FlowNameSanitizer, the key and value are trimmed, and null fields stay null.
 */
package com.instabug.apm.appflow.validate

import com.instabug.apm.appflow.model.AppFlowAttribute
import com.instabug.apm.sanitization.Sanitizer

internal class FlowModelSanitizer(private val nameSanitizer: FlowNameSanitizer)
    : Sanitizer<AppFlowAttribute> {

    override fun sanitize(item: AppFlowAttribute): AppFlowAttribute {
        return AppFlowAttribute(
            nameSanitizer.sanitize(item.name),
            item.key?.trim()?.toString(),
            item.value?.trim()?.toString()
        )
    }
}
