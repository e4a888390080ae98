/*
 * Supplies a lecture's supplementary assets to a paging recycler-view base class as a single page.
 * fetchPage wraps the suspend loader in an Rx Maybe, and processResult saves the fetched assets
 * through the data manager before publishing them to the observable list.
 */
package com.veltaren.android.viewmodel.coursetaking

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.coursetaking.resources.LectureExtrasDataManager
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.LectureCompositeId
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe
import javax.inject.Inject

class LectureExtrasViewModel @Inject constructor(
    private val dataManager: LectureExtrasDataManager,
    lectureCompositeId: LectureCompositeId
): RvViewModel<List<Asset>>() {
    val assets = ObservableRvList<Asset>()

    /**
     * The list counts as complete once it holds any asset, so an empty result is not treated as
     * the last page.
     */
    override fun isLastPage(): Boolean = assets.isNotEmpty()

    // All extras arrive in a single page
    override fun hasMoreResults(result: List<Asset>): Boolean = false

    /**
     * rxMaybe completes without a value if the loader returns null.
     */
    override fun fetchPage(page: Page): Maybe<out List<Asset>> = rxMaybe { dataManager.loadSupplementaryAssets() }

    /**
     * The parameter shadows the property, which is why this.assets is used; assets are saved
     * before they are shown.
     */
    override suspend fun processResult(assets: List<Asset>, loadedMoreThanFirstPage: Boolean) {
        dataManager.saveExtras(assets)
        this.assets.setValues(assets)
    }
}
