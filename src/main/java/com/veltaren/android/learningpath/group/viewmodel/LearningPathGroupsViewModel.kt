/*
 * Loads the custom learning path folders as one unpaged list and shows them in an observable list.
 * The base RvViewModel calls fetchPage and then hands the result to processResult, which fills the
 * list.
 */
package com.veltaren.android.learningpath.group.viewmodel

import androidx.databinding.ObservableBoolean
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.data.model.LearningPathFolder
import com.veltaren.android.learningpath.group.data.LearningPathGroupsDataManager
import io.reactivex.Maybe
import javax.inject.Inject

class LearningPathGroupsViewModel @Inject constructor(
    private val learningPathGroupsDataManager: LearningPathGroupsDataManager
) : RvViewModel<List<LearningPathFolder>>() {
    val loading = ObservableBoolean()
    val folders = ObservableRvList<LearningPathFolder>()

    /**
     * Counts as the last page once any folder is held, while an empty list does not.
     */
    override fun isLastPage(): Boolean {
        return folders.isNotEmpty()
    }

    override fun hasMoreResults(result: List<LearningPathFolder>): Boolean {
        // Not currently subscribed to Pagination
        return false
    }

    override fun fetchPage(page: Page): Maybe<List<LearningPathFolder>> {
        // The page argument is ignored, so each fetch asks for the full set of custom groups and
        // passes the current connection state.
        return learningPathGroupsDataManager.loadLearningPathCustomGroups(NetworkStatus.isConnected())
    }

    override suspend fun processResult(result: List<LearningPathFolder>, loadedMoreThanFirstPage: Boolean) {
        loading.set(false)
        // Replaces the whole list, which fits a fetch that always returns everything.
        folders.setValues(result)
    }
}
