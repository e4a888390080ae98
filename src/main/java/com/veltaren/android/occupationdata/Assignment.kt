package com.veltaren.android.occupationdata

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * One entry of a field's assignments; a missing entity is skipped by readers.
 */
@JsonAutoDetect
data class Assignment(
    val entity: Entity?,
)
