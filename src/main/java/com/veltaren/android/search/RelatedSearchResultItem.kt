package com.veltaren.android.search

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One search phrase related to the user's query, shown as a pill that searches for it.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
data class RelatedSearchResultItem(
    val phrase: String = ""
)
