/*
 * Loads the popular occupation fields in a single request and exposes them as an observable list.
 * fetchPage ignores the page and runs fetchPopularFields on the IO dispatcher, wrapped as a Maybe.
 * processResult then replaces fieldsList with the result, which the fragment observes.
 */
package com.veltaren.android.student.occupationdata.fields

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.occupationdata.OccupationField
import com.veltaren.android.student.occupationdata.SharedOccupationDataManager
import io.reactivex.Maybe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxMaybe

class OccupationFieldsViewModel(
    private val sharedOccupationDataManager: SharedOccupationDataManager
) : RvViewModel<List<OccupationField>>() {
    /**
     * Reports the last page as soon as fieldsList holds any item; while the list is empty this
     * returns false.
     */
    override fun isLastPage(): Boolean {
        return fieldsList.isNotEmpty()
    }

    val fieldsList = ObservableRvList<OccupationField>()

    val title = ObservableString()

    val label = ObservableString()

    override fun fetchPage(page: Page): Maybe<out List<OccupationField>> {
        return rxMaybe(Dispatchers.IO) {
            sharedOccupationDataManager.fetchPopularFields()
        }
    }

    /**
     * The whole list comes in one load, so there are never more results to page in.
     */
    override fun hasMoreResults(result: List<OccupationField>): Boolean {
        return false
    }

    override suspend fun processResult(result: List<OccupationField>, isRefresh: Boolean) {
        fieldsList.setValues(result)
    }
}
