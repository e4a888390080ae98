/*
 * Loads the search tab's categories and search terms through the RvViewModel page contract and
 * keeps them in two observable lists. fetchPage zips the category request with the discovery
 * configuration content, which is wrapped in singleWithBackoff, into one SearchTabResult scheduled
 * via maybeIoToMain. processResult then copies both lists into the observable lists. The lists are
 * saved to and restored from a Bundle as a parcelled SearchTabResult.
 */
package com.veltaren.android.viewmodel

import android.os.Bundle
import com.veltaren.android.client.CategoriesDataManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.extensions.singleWithBackoff
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.model.SearchTerm
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SearchTabViewModel @Inject constructor(val dataManager: CategoriesDataManager) :
    RvViewModel<SearchTabResult>() {

    companion object {
        private const val KEY_SEARCH_TAB_RESULT = "searchTabResult"
    }

    val categoryItems = ObservableRvList<CourseCategory>()
    val searchTermItems = ObservableRvList<SearchTerm>()

    val hasInitialItems get() = !categoryItems.isEmpty()

    /**
     * Reports the last page as soon as any category exists. With no categories it reports false,
     * even after a fetch.
     */
    override fun isLastPage() = hasInitialItems

    override fun hasMoreResults(result: SearchTabResult) = false

    override fun fetchPage(page: Page): Maybe<SearchTabResult> {
        // Maybe.zip emits only when both sources yield a value. If either completes empty, the
        // result is empty, and an error from either fails the whole fetch.
        return Maybe.zip(
            dataManager.loadCategories(),
            dataManager.discoveryConfiguration.loadContent().singleWithBackoff().toMaybe(),
            BiFunction { courseCategoryList, discoveryConfigResponse ->
                SearchTabResult(
                    courseCategoryList, discoveryConfigResponse.searchTerms
                )
            }
        ).maybeIoToMain()
    }

    /**
     * loadedMoreThanFirstPage is ignored, since hasMoreResults is always false and only one page
     * is ever processed.
     */
    override suspend fun processResult(result: SearchTabResult, loadedMoreThanFirstPage: Boolean) {
        searchTermItems.setValues(result.searchTerms)
        categoryItems.setValues(result.courseCategories)
    }

    override fun onLoadFailed(e: Exception) {
        errorShown.set(true)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // A missing key leaves both lists as they are.
        bundle.getParcelable<SearchTabResult>(KEY_SEARCH_TAB_RESULT)?.let {
            categoryItems.setValues(it.courseCategories)
            searchTermItems.setValues(it.searchTerms)
        }
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        // The observable lists are passed straight in as the List fields, so the parcel holds
        // whatever they contain at save time.
        bundle.putParcelable(KEY_SEARCH_TAB_RESULT, SearchTabResult(categoryItems, searchTermItems))
    }
}
