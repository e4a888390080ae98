package com.veltaren.android.occupationdata

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * An occupation, as listed and searched and as held in the user's occupation data. The
 * assignment type names the user's goal for it (aspiring or advancing); gtInstance is the job
 * title entity.
 */
@JsonAutoDetect
data class Occupation(
    val id: Long,
    val defaultName: String?,
    val assignmentType: AssignmentType? = null,
    val gtInstance: Entity? = null,
) {
    @JsonAutoDetect
    data class AssignmentType(
        val name: String?,
    )
}
