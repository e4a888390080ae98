/*
 * Builds the filter list: a "sort by" heading and one sort-selector row, then for each aggregation
 * a heading and one row per option. Option clicks and real sort changes go to the listener, and
 * the selection itself is kept elsewhere. Only assigning filters requests a rebuild, so callers
 * set sortOptions, selectedSort, active and enabled before it.
 */
package com.veltaren.android.discover.filter

import android.content.Context
import android.view.View
import android.widget.AdapterView
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.dao.model.Aggregation
import com.veltaren.android.dao.model.Option
import com.veltaren.android.legacy.DiscoverFilterCategoryBindingModel_
import com.veltaren.android.legacy.DiscoverFilterOptionBindingModel_
import com.veltaren.android.legacy.DiscoverSortOptionBindingModel_
import com.veltaren.android.ufg.R
import javax.inject.Inject

class DiscoverFilterRvController @Inject constructor(private val context: Context, private val onFilterOptionChangedListener: OnFilterOptionChangedListener) : RvController() {

    /**
     * Reports the opposite of the row's current checked state as the new selection. Clicking a
     * checked row reports false.
     */
    private val clickListener =
        OnModelClickListener<DiscoverFilterOptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, parentView, clickedView, position ->
            onFilterOptionChangedListener.onOptionChanged(model.option, !model.checked)
        }

    var sortOptions: List<SortOption> = emptyList()
    var selectedSort: SortOption? = null

    var filters: List<Aggregation> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var active: Set<Option> = emptySet()
    var enabled = true

    override fun buildModels() {
        super.buildModels()

        DiscoverFilterCategoryBindingModel_().id("sort_label")
            .apply { name = context.getString(R.string.filter_sort_by) }
            .addTo(this)

        DiscoverSortOptionBindingModel_().id("sort_options")
            .sortOptions(sortOptions)
            .enabled(enabled)
            .apply {
                // remembers the current selection so that only real changes are reported
                var sortIndex = 0
                selectedSort?.let {
                    // If selectedSort is missing from sortOptions, indexOf gives -1, and any
                    // position the selector reports then counts as a change. With no selected
                    // sort, position 0 is treated as the current one.
                    sortIndex = sortOptions.indexOf(it)
                    selected(sortIndex)
                }
                itemSelected { parentView: AdapterView<*>, clickedView: View?, position: Int, id: Long ->
                    if (position != sortIndex) {
                        // The new option is read from the AdapterView's selected item rather than
                        // looked up by position.
                        onFilterOptionChangedListener.onSortOptionChanged(parentView.selectedItem as SortOption)
                        sortIndex = position
                    }
                }
            }
            .addTo(this)

        for (aggregation in filters) {
            DiscoverFilterCategoryBindingModel_().id(aggregation.id)
                .apply { name = aggregation.title }
                .addTo(this)

            for (option in aggregation.options) {
                // Key and value together form the id, so each option row can be matched across
                // rebuilds.
                DiscoverFilterOptionBindingModel_().id(option.key + "_" + option.value)
                    .option(option)
                    .count(option.count)
                    .checked(active.contains(option))
                    .enabled(enabled)
                    .clickListener(clickListener)
                    .addTo(this)
            }
        }
    }

}
