package com.veltaren.android.dao.model

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import kotlinx.parcelize.Parcelize

/**
 * One row of the search bar's suggestions: a phrase from the search history or a suggested course,
 * instructor or phrase. context says which; the row shows the phrase, or else the title.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class AutocompleteResult(
    var id: Long = 0,
    var title: String? = null,
    var phrase: String? = null,
    var context: String? = null,
    var url: String? = null,
    var trackingId: String? = null,
    var resultTrackingId: String? = null
) : SearchSuggestion {
    override fun getBody(): String = phrase ?: title.orEmpty()
}
