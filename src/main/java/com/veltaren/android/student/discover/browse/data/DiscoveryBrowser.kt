package com.veltaren.android.student.discover.browse.data

import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.discover.DiscoveryPagedResult
import io.reactivex.Maybe

/**
 * Fetches the discovery units of one browse page (a category, subcategory or topic).
 */
interface DiscoveryBrowser {
    fun fetchPage(page: Page): Maybe<out DiscoveryPagedResult>
}
