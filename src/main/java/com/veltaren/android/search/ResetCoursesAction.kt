/*
 * Clears the shown course list and turns on the empty state for a reset.
 */
package com.veltaren.android.search

private class ResetCoursesAction(private val viewModel: SearchResultsViewModel): () -> Unit {
        override fun invoke() {
                viewModel.courses.setValues(mutableListOf())
                viewModel.showEmptyState.set(true)
        }
}
