/*
 * Groups a titled page of courses with its paging count, URL, type, sort options and source
 * objects. A null aggregations argument becomes an empty list, so readers never have to check for
 * null.
 */
package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.dao.model.Aggregation
import com.veltaren.android.data.model.SourceObject
import com.veltaren.android.data.model.course.ApiCourse

@JsonAutoDetect
class Unit(
    val title: String,
    val items: List<ApiCourse>,
    val remainingItemCount: Int,
    val url: String,
    val type: String,
    aggregations: List<Aggregation>?,
    val sortOptions: SortOptions,
    val sourceObjects: List<SourceObject>
) {

    /**
     * Null becomes emptyList(); any non-null list is kept as given.
     */
    val aggregations: List<Aggregation> = aggregations ?: emptyList()
}
