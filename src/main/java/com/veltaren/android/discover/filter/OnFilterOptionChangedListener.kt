/*
 * Callbacks for a changed sort choice or for an option being turned on or off.
 */
package com.veltaren.android.discover.filter

import com.veltaren.android.dao.model.Option

interface OnFilterOptionChangedListener {
    fun onSortOptionChanged(option: SortOption)
    fun onOptionChanged(option: Option, isEnabled: Boolean)
}
