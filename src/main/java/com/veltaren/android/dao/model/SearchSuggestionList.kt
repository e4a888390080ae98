package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.CourseCategory

/**
 * The categories suggested for a partly typed search phrase.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class SearchSuggestionList(
    @param:JsonProperty("results")
    val courseCategoryList: List<CourseCategory>? = null
)
