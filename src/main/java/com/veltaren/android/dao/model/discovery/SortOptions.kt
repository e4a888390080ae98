package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The orders a unit's items can be listed in.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class SortOptions(
    val options: List<SortOption> = emptyList()
)
