package com.veltaren.android.badging

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The new due date of an existing certificate assignment.
 */
@JsonAutoDetect
data class UpdateCertificateDueDatePayload(
    @param:JsonProperty("due_date")
    val dueDate: String
)
