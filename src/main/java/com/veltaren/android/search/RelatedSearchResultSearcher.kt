package com.veltaren.android.search

import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.core.model.Page
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Fetches the related searches for a searched phrase, limited by [RelatedSearchResultLimiter].
 */
class RelatedSearchResultSearcher @Inject constructor(
    private val client: UdemyAPI20.UdemyAPI20Client
) {
    fun search(
        phrase: String?,
        searchTrackingId: String?,
        boostedLanguage: String?,
        page: Page
    ): Maybe<RelatedSearchResultList> =
        client.getRelatedSearches(phrase, searchTrackingId, boostedLanguage).map(RelatedSearchResultLimiter)
}
