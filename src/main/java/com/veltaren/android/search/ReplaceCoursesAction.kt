/*
 * Replaces the shown course list with a read-only view of the given models and hides the empty
 * state, so a non-empty result is displayed.
 */
package com.veltaren.android.search

import com.veltaren.android.core.extensions.asReadOnlyList

private class ReplaceCoursesAction(private val viewModel: SearchResultsViewModel)
      : (List<SearchResultCourseModel>) -> Unit {
        override fun invoke(it: List<SearchResultCourseModel>) {
                viewModel.courses.setValues(it.asReadOnlyList())
                viewModel.showEmptyState.set(false)
        }
}
