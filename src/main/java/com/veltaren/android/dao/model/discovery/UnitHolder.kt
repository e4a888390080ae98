package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The answer of a units call: one [Unit] of courses.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class UnitHolder(
    val unit: Unit
)
