/*
 * Nullable list of related search results, annotated for Jackson JSON binding.
 */
package com.veltaren.android.search

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class RelatedSearchResultList(
    val relatedSearches: List<RelatedSearchResultItem>?
)
