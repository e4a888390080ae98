package com.veltaren.android.search

/**
 * Limits search results from [RelatedSearchResultList] to at most [RELATED_RESULTS_LIMIT] items.
 */
internal object RelatedSearchResultLimiter : Function1<RelatedSearchResultList, RelatedSearchResultList> {
  override fun invoke(unLimitedSearchResults: RelatedSearchResultList): RelatedSearchResultList {
    val currentResults = unLimitedSearchResults.relatedSearches
    // take keeps the first four items in order; shorter lists pass through whole, and null stays
    // null.
    return RelatedSearchResultList(relatedSearches = currentResults?.take(RELATED_RESULTS_LIMIT))
  }

  const val RELATED_RESULTS_LIMIT = 4
}
