package com.veltaren.android.dao.model.featured

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.veltaren.android.data.model.DiscoveryUnit

/**
 * A unit a discovery page lists beside its server-composed units, named by its type.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class DynamicDiscoveryCustomUnit(
    val type: String? = null,
    val title: String? = null
) : DiscoveryUnit
