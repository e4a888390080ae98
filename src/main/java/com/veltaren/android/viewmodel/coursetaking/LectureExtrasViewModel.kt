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
     * Any loaded asset ends paging. An empty result keeps it open.
     */
    override fun isLastPage(): Boolean = assets.isNotEmpty()

    // All extras arrive in a single page
    override fun hasMorePages(result: List<Asset>): Boolean = false

    /**
     * A null result from the data manager completes the Maybe without a value.
     */
    override fun load(page: Page): Maybe<out List<Asset>> = rxMaybe { dataManager.loadSupplementaryAssets() }

    override suspend fun onLoaded(assets: List<Asset>, isRefresh: Boolean) {
        dataManager.saveExtras(assets)
        // setAll replaces the list rather than appending to it.
        this.assets.setAll(assets)
    }
}
