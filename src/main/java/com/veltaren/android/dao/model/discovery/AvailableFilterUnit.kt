package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One unit a course list can be narrowed to, named by the id of the object it was built from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AvailableFilterUnit(
    val sourceObjectId: Int = 0
)
