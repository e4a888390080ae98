package com.veltaren.android.featured

import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.graphql.BadgeData
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Supplies featured units: fetchUnits loads a page, and loadMoreUnits continues from the previous
 * paged result.
 */
interface FeaturedDataManager {
  fun fetchUnits(userId: Long,
                 page: Page,
                 trackingIdManager: TrackingIdManager): Single<out IndexedPagedResult<DiscoveryUnit>>
  /** Refreshes the units shown; null when there is nothing to refresh. */
  fun loadUnits(units: ObservableRvList<DiscoveryUnit>): Single<*>?
  /**
   * Returns Maybe, so callers must handle completion with no further result.
   */
  fun loadMoreUnits(userId: Long, previousResult: IndexedPagedResult<out DiscoveryUnit>): Maybe<out IndexedPagedResult<DiscoveryUnit>>
  fun fetchBadgeData(): Single<out BadgeData>
  fun recordView(impressionCode: Long, id: Long)
  /** Hides the smart bar of [noticeId] on the server for [expirationSeconds]. */
  fun hideSmartBarUpdate(noticeId: Long, expirationSeconds: Long)
}
