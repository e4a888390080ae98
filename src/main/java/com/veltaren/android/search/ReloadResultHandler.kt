/*
 * Converts a loaded course list into result models and starts their price loading. Models are
 * built in the same order as the courses and then paired with them in batches of 50, one
 * fetchPrices call per batch. The returned list holds the same model objects that fetchPrices
 * later marks with price state.
 */
package com.veltaren.android.search

import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.model.Course

private class ReloadResultHandler(private val viewModel: SearchResultsViewModel)
  : (FilteredCourseList<Course>) -> List<SearchResultCourseModel>
{
  override fun invoke(result: FilteredCourseList<Course>): List<SearchResultCourseModel> {
    val models = result.courses.map { toSearchResultCourseModel(viewModel.context, it) }
    // Zipping the two chunked lists keeps each course batch aligned with its models; for example,
    // 120 courses give batches of 50, 50 and 20, so fetchPrices is called three times.
    result.courses.chunked(50).zip(models.chunked(50))
      .forEach { (courses, models) -> viewModel.fetchPrices(courses, models) }
    return models
  }
}
