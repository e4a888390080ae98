/*
 * Gets one page of subcategory units from the B2B client. The criteria's context, id and source
 * screen are fixed at construction, and only the page number comes from each call.
 */
package com.veltaren.android.discover.browse.data

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.discover.DiscoveryPagedResult
import com.veltaren.android.student.discover.browse.data.DiscoveryBrowser
import com.veltaren.android.student.discover.browse.data.SubcategoryBrowseCriteria
import io.reactivex.Maybe

/**
 * Keeps no paging state; each Page comes from the caller, so the same instance answers any page
 * request.
 */
class B2BSubcategoryBrowser(val client: B2BApiClient, val criteria: SubcategoryBrowseCriteria) :
    DiscoveryBrowser {
    /**
     * Only page.pageNum varies per page; the trailing two counts are constant.
     */
    override fun fetchPage(page: Page): Maybe<out DiscoveryPagedResult> = client.getSubcategoryUnits(criteria.context, criteria.id, criteria.sourceScreen, page.pageNum, 6, 4)
}
