/*
 * Jackson model pairing a field's id and default name with its nullable assignment list.
 */
package com.veltaren.android.occupationdata

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class OccupationField(
    val id: Int?,
    val defaultName: String?,
    val assignments: List<Assignment>?,
)
