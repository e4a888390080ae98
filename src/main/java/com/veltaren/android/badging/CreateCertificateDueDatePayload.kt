/*
 * Request body that sets a due date on a resource, serialized by Jackson with snake_case keys;
 * resourceType defaults to "open_badge".
 */
package com.veltaren.android.badging

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class CreateCertificateDueDatePayload(
    @param:JsonProperty("resource_id")
    val resourceId: String,
    @param:JsonProperty("resource_type")
    val resourceType: String = "open_badge",
    @param:JsonProperty("due_date")
    val dueDate: String
)
