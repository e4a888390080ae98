/*
 * Wraps one page of dynamic discovery units for IndexedPagedResult, together with optional custom
 * units. The primary constructor forwards the units, the more-available flag, the last index, the
 * local flag and the context to the superclass.
 */
package com.veltaren.android.discover

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.commonui.dao.model.discovery.DiscoveryContext
import com.veltaren.android.dao.model.featured.DynamicDiscoveryCustomUnit
import com.veltaren.android.dao.model.featured.DynamicDiscoveryUnit

class DiscoveryPagedResult(
    results: List<out DynamicDiscoveryUnit>,
    val customUnits: List<DynamicDiscoveryCustomUnit>?,
    hasMore: Boolean,
    lastIndex: Int,
    local: Boolean = false,
    context: DiscoveryContext? = null
) : IndexedPagedResult<DynamicDiscoveryUnit>(results, hasMore, lastIndex, local, -1, context) {

    /**
     * Jackson creates instances through this constructor. It maps units, moreUnitsAvailable and
     * lastUnitIndex onto the primary parameters, reads the custom units from the custom_units key,
     * and always marks the page as not local.
     */
    @JsonCreator
    constructor(
        units: List<out DynamicDiscoveryUnit>,
        @JsonProperty("custom_units") customUnits: List<DynamicDiscoveryCustomUnit>? = null,
        moreUnitsAvailable: Boolean,
        lastUnitIndex: Int,
        context: DiscoveryContext?
    ) : this(units, customUnits, moreUnitsAvailable, lastUnitIndex, false, context)
}
