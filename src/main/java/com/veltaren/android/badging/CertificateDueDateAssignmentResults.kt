/*
 * Maps the JSON "results" array to a list of due-date assignments.
 */
package com.veltaren.android.badging

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class CertificateDueDateAssignmentResults(
    @JsonProperty("results") val results: List<CertificateDueDateAssignment>
)
