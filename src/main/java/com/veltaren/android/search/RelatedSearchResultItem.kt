package com.veltaren.android.search

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * One related search phrase from the related-searches answer; the results pill shows the phrase.
 */
@JsonAutoDetect
data class RelatedSearchResultItem(
    val phrase: String? = null
)
