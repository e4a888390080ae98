/*
 * Loads course categories for the zero-state fragment as a single page and holds them in an
 * observable list, next to the visibility flags the layout binds to. Loaded results and restored
 * state both go through categories.setValues, which makes the fragment rebuild its rows.
 */
package com.veltaren.android.zerostate

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.veltaren.android.client.CategoriesDataManager
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.featured.LoadingErrorEvent
import io.reactivex.Maybe
import javax.inject.Inject

public class ZeroStateCoursesViewModel @Inject internal constructor(
    private val categoriesDataManager: CategoriesDataManager
) : RvViewModel<List<CourseCategory>>() {
    val categories = ObservableRvList<CourseCategory>()
    val recyclerViewVisible: ObservableField<Boolean> = ObservableField<Boolean>()
    val defaultMessageVisible = ObservableBoolean(true)
    val personalPlanMessageVisible = ObservableBoolean(false)
    /**
     * With isLastPage true and hasMoreResults false, one fetchPage call covers all categories.
     */
    public override fun isLastPage(): Boolean {
        return true
    }

    public override fun hasMoreResults(result: List<CourseCategory>): Boolean {
        return false
    }

    /**
     * Ignores page; the whole category list comes back at once.
     */
    public override fun fetchPage(page: Page): Maybe<List<CourseCategory>> {
        return categoriesDataManager.loadCategories()
    }

    override suspend fun processResult(
        result: List<CourseCategory>, refresh: Boolean) {
        categories.setValues(ArrayList<CourseCategory>(result))
    }

    override fun restoreState(state: Bundle) {
        super.restoreState(state)
        // Reads the list saved by saveState under the same key, falling back to an empty list when
        // it is absent.
        val reviewList = RvViewModel.getParcelableListOrEmpty<CourseCategory>(state, "categories")
        categories.setValues(reviewList)
    }

    override fun saveState(state: Bundle) {
        super.saveState(state)
        RvViewModel.putParcelableList("categories", categories, state)
    }

    /**
     * A failed load only emits LoadingErrorEvent; categories keep whatever they already held.
     */
    override fun onLoadFailed(e: Exception) {
        emit(LoadingErrorEvent)
    }
}
