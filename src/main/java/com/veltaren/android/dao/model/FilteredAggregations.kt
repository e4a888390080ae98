package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * The filters of a course search, with the number of courses the current filters keep.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
open class FilteredAggregations : Serializable {
    var count: Int = 0

    var aggregations: List<Aggregation> = emptyList()
}
