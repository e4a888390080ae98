/*
 * Gets one page of category discovery units from the B2B client for a fixed criteria. Each call
 * passes the criteria's context, id and source screen together with the page number it was asked
 * for.
 */
package com.veltaren.android.discover.browse.data

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.discover.DiscoveryPagedResult
import com.veltaren.android.student.discover.browse.data.CategoryBrowseCriteria
import com.veltaren.android.student.discover.browse.data.DiscoveryBrowser
import io.reactivex.Maybe

/**
 * Keeps no paging state of its own: the caller supplies each Page, so one instance can serve pages
 * in any order.
 */
class B2BCategoryBrowser(val client: B2BApiClient, val criteria: CategoryBrowseCriteria) : DiscoveryBrowser {
    /**
     * Only page.pageNum changes between calls; the other two counts stay fixed for every page.
     */
    override fun fetchPage(page: Page): Maybe<out DiscoveryPagedResult> = client.getCategoryDiscoveryUnits(criteria.context, criteria.id, criteria.sourceScreen, page.pageNum, 6, 4)
}
