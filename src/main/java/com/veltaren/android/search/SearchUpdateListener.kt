/*
 * Callback for a changed search query and its source; either argument may be null.
 */
package com.veltaren.android.search

import com.veltaren.android.util.Enums

interface SearchUpdateListener {
    fun onSearchUpdated(query: String?, source: Enums.SearchSource?)
}
