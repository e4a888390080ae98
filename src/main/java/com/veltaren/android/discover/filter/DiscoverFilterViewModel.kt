/*
 * Holds a course filter screen's working state: a set of options and a sort that start from the
 * screen's applied filter options and change locally until they are applied. A changed option is
 * either applied at once or sent to the search data manager to refine, which updates the title and
 * aggregations shown. Applying writes the selection and sort back to the filter options and tells
 * the listener whether any option is active. selectionEnabled gates input: it is turned off when a
 * change begins and turned on again when a refine ends or the filter data changes. saveState and
 * restoreState carry the selection, sort, title and aggregations through a Bundle.
 */
package com.veltaren.android.discover.filter

import android.content.Context
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.core.extensions.nullIfBlank
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.dao.model.Aggregation
import com.veltaren.android.dao.model.Option
import com.veltaren.android.interfaces.FilterUpdateListener
import com.veltaren.android.search.SearchDataManager
import com.veltaren.android.ufg.R
import io.reactivex.Maybe
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class DiscoverFilterViewModel @Inject constructor(
    context: Context,
    private val filterOptions: DiscoverFilterOptions,
    private val dataManager: SearchDataManager,
    private val filterUpdateListener: FilterUpdateListener,
    appFlavor: AppFlavor,
) : RvViewModel<Unit>() {

    var selectedSort: SortOption?
    val selectedOptions: ArraySet<Option>
    /**
     * Set by clearFilters only when it empties a non-empty selection, so that selectionEnabled can
     * stay true with no options and zero courses. applyFilters resets it.
     */
    var filtersCleared = false
    /**
     * Takes isConnected as a dependency, so it notifies when connectivity changes. get needs the
     * stored flag, a connection and at least one of these: a selected option, a course count above
     * zero, or cleared filters. For example, with no selection, a count of 0 and filtersCleared
     * false, it reads false even right after set(true).
     */
    val selectionEnabled = object : ObservableBoolean(isConnected) {
        init {
            set(true)
        }

        override fun get(): Boolean {
            return super.get() && isConnected.get() &&
                (selectedOptions.isNotEmpty() || (filterOptions.getData().get()?.courseCount ?: 0) > 0 || filtersCleared)
        }
    }
    /**
     * A value set here wins. While it is null, the aggregations from filterOptions.getData() are shown.
     */
    val aggregations = object : ObservableField<List<Aggregation>>(filterOptions.getData()) {
        override fun get(): List<Aggregation>? {
            return super.get() ?: filterOptions.getData().get()?.aggregations
        }
    }
    /**
     * A non-blank set value wins. Otherwise the title is built from the filter data's course
     * count: 0 gives the no-courses text, and 3 gives the plural text with 3.
     */
    val title = object : ObservableString(filterOptions.getData()) {
        override fun get(): String {
            return super.get().nullIfBlank() ?: run {
                val courseCount = filterOptions.getData().get()?.courseCount ?: 0
                val context = this@DiscoverFilterViewModel.context
                if (courseCount == 0) context.getString(R.string.no_courses_found)
                else context.getQuantityStringWithArg(R.plurals.filtered_course_count_items, courseCount, courseCount)
            }
        }
    }
    /**
     * Titles and ordering values are paired by index, so the ordering array must have at least as
     * many entries as the chosen titles array, or mapIndexed throws.
     */
    val sortOptions = context.resources.run {
        val titles = getStringArray(if (appFlavor.isUfgBuild()) R.array.b2b_filter_sort_by_items else R.array.filter_sort_by_items)
        val sortValues = getStringArray(R.array.channel_ordering)
        titles.mapIndexed { i, title -> SortOption(title, sortValues[i]) }
    }

    init {
        // The set is a copy, so local changes leave filterOptions untouched until applyFilters.
        selectedOptions = ArraySet<Option>().apply { addAll(filterOptions.activeOptions) }
        selectedSort = filterOptions.getSortOption().get()
    }

    /**
     * Paging counts as finished once any aggregations are present, whether set here or taken from
     * the filter data.
     */
    override fun isLastPage(): Boolean = aggregations.get()?.isNotEmpty() == true

    override fun hasMoreResults(result: Unit): Boolean = false

    override fun onLoadFailed(e: Exception) {
        // no op
    }

    /**
     * Loading a page only emits Unit, which leads to processResult rebinding the aggregations.
     */
    override fun fetchPage(page: Page): Maybe<out Unit> {
        return Maybe.just(Unit)
    }

    /**
     * Turns selection off, writes the sort and then the options to the filter options, and has
     * them apply. The listener is told whether any option is still selected.
     */
    fun applyFilters() {
        selectionEnabled.set(false)
        filterOptions.run {
            getSortOption().set(selectedSort)
            setActiveOptions(selectedOptions)
            applyFilters()
            filtersCleared = false
        }
        filterUpdateListener.onFilterUpdated(selectedOptions.isNotEmpty())
    }

    override suspend fun processResult(result: Unit, loadedMoreThanFirstPage: Boolean) {
        aggregations.notifyChange()
    }

    // Fetches the course count and aggregations for the current selections, values of one key joined by "|".
    fun refineFilters() {
        // Options are grouped by key. For example, (level, a), (level, b) and (lang, en) become
        // {level: "a|b", lang: "en"}.
        val params =
            selectedOptions
                .groupBy { it.key }
                .mapValues { (_, list) -> list.joinToString(separator = "|") { option -> option.value } }
        // Each outcome turns selection back on. A success sets the title from response.count by
        // the same rule as the title fallback, and it replaces the aggregations.
        disposeOnDestroy(
            dataManager.refineFilters(params)
                .maybeIoToMain()
                .subscribeBy(
                    onError = { selectionEnabled.set(true) },
                    onSuccess = { response ->
                        title.set(
                            if (response.count == 0) context.getString(R.string.no_courses_found)
                            else context.getQuantityStringWithArg(R.plurals.filtered_course_count_items, response.count, response.count)
                        )
                        aggregations.set(response.aggregations)
                        selectionEnabled.set(true)
                    },
                    onComplete = { selectionEnabled.set(true) }
                )
        )
    }

    /**
     * Takes the applied selections and sort back from the screen's filter options, dropping
     * unapplied changes, and rebinds the aggregations.
     */
    fun composeFilters() {
        // The set is cleared before refilling, so options selected but not applied are dropped.
        selectedOptions.clear()
        selectedOptions.addAll(filterOptions.activeOptions)
        selectedSort = filterOptions.getSortOption().get()
        aggregations.notifyChange()
    }

    /**
     * Adds or removes one option. With [applyNow] the selection is applied at once; otherwise
     * only the course count and aggregations for it are fetched.
     */
    fun onOptionChanged(option: Option, selected: Boolean, applyNow: Boolean) {
        // Adding an option that is already in the ArraySet changes nothing.
        if (selected) selectedOptions.add(option) else selectedOptions.remove(option)
        selectionEnabled.set(false)
        if (applyNow) applyFilters() else refineFilters()
    }

    /**
     * The sort always resets to null, and the refine runs with no parameters. The listener always
     * receives false, because the selection is empty by then.
     */
    fun clearFilters() {
        selectionEnabled.set(false)
        if (selectedOptions.isNotEmpty()) {
            filtersCleared = true
            selectedOptions.clear()
        }
        selectedSort = null
        refineFilters()
        filterUpdateListener.onFilterUpdated(selectedOptions.isNotEmpty())
    }

    /**
     * Restored options are added to the current set rather than replacing it. A missing list
     * restores as empty, and an empty list counts as set, so it hides the filter data's
     * aggregations.
     */
    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        title.set(bundle.getString(TITLE))
        aggregations.set(bundle.getParcelableListOrEmpty(AGGREGATIONS))
        selectedSort = bundle.getParcelable(SELECTED_SORT)
        bundle.getParcelableArray(FILTERS)?.let {
            it.forEach { filter ->
                selectedOptions.add(filter as Option)
            }
        }
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        bundle.putString(TITLE, title.get())
        putParcelableList(AGGREGATIONS, aggregations.get(), bundle)
        bundle.putParcelable(SELECTED_SORT, selectedSort)
        bundle.putParcelableArray(FILTERS, selectedOptions.toTypedArray())
    }

    /**
     * The callbacks are removed on stop, so registering them again on the next start does not
     * duplicate them. Any change to the filter data turns selection on, and any change to the sort
     * is copied into selectedSort.
     */
    override fun onLifecycleStart(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleStart(lifecycleOwner)
        val options = filterOptions
        options.getData().run {
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    selectionEnabled.set(true)
                }
            }
            addOnPropertyChangedCallback(callback)
            Disposables.fromAction { removeOnPropertyChangedCallback(callback) }.disposeOnStop()
        }
        options.getSortOption().run {
            val sortCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    selectedSort = (observable as ObservableField<*>).get() as SortOption?
                }
            }
            addOnPropertyChangedCallback(sortCallback)
            Disposables.fromAction { removeOnPropertyChangedCallback(sortCallback) }.disposeOnStop()
        }
    }

    /**
     * Bundle keys used by saveState and restoreState.
     */
    companion object {
        private const val AGGREGATIONS = "aggregations"
        private const val FILTERS = "activeFilters"
        private const val SELECTED_SORT = "selectedSort"
        private const val TITLE = "title"
    }
}
