package com.veltaren.android.occupationdata

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * A professional field the user can pick when no occupation matched the search.
 */
@JsonAutoDetect
data class ProfessionalField(
    val id: Long,
    val defaultName: String?,
)
