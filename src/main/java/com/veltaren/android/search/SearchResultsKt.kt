/*
 * Converts a filtered course list into SearchResults by mapping each course to its search model
 * with a context. Aggregations, count, phrase and suggestion pass through unchanged.
 */
@file:JvmName("SearchResultsKt")

package com.veltaren.android.search

import android.content.Context
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.model.Course

fun FilteredCourseList<Course>.toSearchResults(context: Context): SearchResults {
  return SearchResults(
    courses.map { toSearchResultCourseModel(context, it) },
    aggregations,
    count,
    phrase,
    suggestion
  )
}
