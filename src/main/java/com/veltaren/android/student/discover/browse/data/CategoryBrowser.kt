/*
 * Fetches discovery units for one category page by handing the criteria's context, id and
 * sourceScreen to the API client.
 */
package com.veltaren.android.student.discover.browse.data

import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.discover.DiscoveryPagedResult
import io.reactivex.Maybe

class CategoryBrowser(
    private val client: UdemyAPI20Client,
    private val criteria: CategoryBrowseCriteria
) : DiscoveryBrowser {

    /**
     * Only page.pageNum varies between calls. The other arguments come from the criteria or are
     * the fixed values 6 and 4.
     */
    override fun fetchPage(page: Page): Maybe<out DiscoveryPagedResult> =
        client.getDiscoveryUnits(
            criteria.context,
            criteria.id,
            criteria.sourceScreen,
            page.pageNum,
            6,
            4
        )
}
