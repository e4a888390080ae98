/*
 * Contract for fragments that report whether search is active and accept a query.
 */
package com.veltaren.android.activity

interface LearningPathsSearchableFragment {
    fun isSearchActive(): Boolean
    fun setSearchQuery(query: String)
}
