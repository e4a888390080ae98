package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The search bar's suggestion rows (phrases, courses, instructors) for a partly typed search phrase.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class SearchSuggestionList(
    @param:JsonProperty("results")
    val courseCategoryList: List<AutocompleteResult> = emptyList()
)
