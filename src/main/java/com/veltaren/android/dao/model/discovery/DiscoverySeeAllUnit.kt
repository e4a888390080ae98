/*
 * Bundles lastUnitIndex, a moreUnitsAvailable flag and a unit value, with no JSON key annotations
 * on any field.
 */
package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class DiscoverySeeAllUnit(
    val lastUnitIndex: Int,
    val moreUnitsAvailable: Boolean,
    val unit: Unit
)
