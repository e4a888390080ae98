package com.veltaren.android.core.ui

interface Filterable {

    fun clearFilters()

    fun isFilterActive(): Boolean

    /**
     * Should accurately represent whether this item determines that the filtering is
     * eligible to run given current conditions.
     */
    fun canFilter(): Boolean
    /**
     * Whether the filter control is shown, separate from whether it can run.
     */
    fun isFilterVisible(): Boolean
}
