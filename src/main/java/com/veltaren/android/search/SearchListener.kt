package com.veltaren.android.search

import com.veltaren.android.data.model.CourseCategory

/**
 * Callbacks from the search UI. onCategorySelected may receive null.
 */
interface SearchListener {

    /**
     * Called when search input is cancelled.
     */
    fun onSearchCancelled()

    /**
     * Called when search query is submitted.
     *
     * @param searchQuery The search query submitted.
     */
    fun onQuerySubmitted(searchQuery: String)

    /**
     * Called when a category is selected in search UI.
     *
     * @param category the category selected
     */
    fun onCategorySelected(category: CourseCategory?)
}
