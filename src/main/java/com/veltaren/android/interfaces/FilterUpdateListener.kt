/*
 * Callback told, after a filter change, whether any filter now applies.
 */
package com.veltaren.android.interfaces

interface FilterUpdateListener {

    fun onFilterUpdated(isFiltered: Boolean)
}
