/*
 * Jackson model wrapping a non-null list of professional fields.
 */
package com.veltaren.android.occupationdata

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class ProfessionalFieldResponse(
    val results: List<ProfessionalField>,
)
