/*
 * Describes a holder of filter state: observable filter data and sort option, the set of active
 * options, and a call that applies them.
 */
package com.veltaren.android.discover.filter

import androidx.collection.ArraySet
import androidx.databinding.ObservableField
import com.veltaren.android.dao.model.Option

interface DiscoverFilterOptions {

    fun getData(): ObservableField<FilterData>

    val activeOptions: Set<Option>

    fun setActiveOptions(options: ArraySet<Option>)

    fun getSortOption(): ObservableField<SortOption>

    fun applyFilters()
}
