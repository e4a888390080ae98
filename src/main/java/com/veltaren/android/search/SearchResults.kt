package com.veltaren.android.search

import com.veltaren.android.dao.model.Aggregation
import com.veltaren.android.dao.model.Suggestion

/**
 * One page of course search results as the lists show them: the course rows, the filters that
 * narrow them, the total number of matching courses, the phrase searched and any suggested
 * correction.
 */
data class SearchResults(
    val results: List<SearchResultCourseModel>,
    val aggregations: List<Aggregation>,
    val totalResults: Int,
    val phrase: String?,
    val suggestion: Suggestion?
)
