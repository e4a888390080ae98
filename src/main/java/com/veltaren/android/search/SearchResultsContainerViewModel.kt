/*
 * Supplies derived bindable values for the container layout, all built on the shared
 * SearchResultsViewModel. The aggregations and the course count text are computed afresh on each
 * get from searchViewModel's filterData and progress flag, and the observables passed to the
 * constructors trigger change notices when those inputs change. showInlineFilter has no such
 * inputs, so it updates only when the fragment calls notifyChange.
 */
package com.veltaren.android.search

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.dao.model.Aggregation
import com.veltaren.android.ufg.R
import javax.inject.Inject

class SearchResultsContainerViewModel @Inject constructor(context: Context, val searchViewModel: SearchResultsViewModel) : RxViewModel<Any>() {
    /**
     * Set by the fragment in onCreate and read by showInlineFilter.
     */
    var filterable = true
    val progressVisible = searchViewModel.showProgress

    val aggregations: ObservableField<List<Aggregation>> = object : ObservableField<List<Aggregation>>(searchViewModel.filterData) {
        override fun get(): List<Aggregation> {
            return searchViewModel.filterData.get()?.aggregations.orEmpty()
        }
    }

    val showInlineFilter = object : ObservableBoolean(){
        override fun get(): Boolean {
            return filterable && Device.isTablet() && Device.isLandscape()
        }
    }

    val numCourses = object : ObservableString(searchViewModel.showProgress, searchViewModel.filterData){
        override fun get(): String {
            val loadingText = if (searchViewModel.showProgress.get()) {
                context.getString(R.string.loading)
            } else {
                // A null filterData counts as 0; a count of 1, for example, picks the singular
                // plural form and formats 1 into it.
                val count = searchViewModel.filterData.get()?.courseCount ?: 0
                context.getQuantityStringWithArg(R.plurals.number_of_course_items, count, count)
            }
            return loadingText
        }
    }
}
