/*
 * Deserialises one page of learning path sections and turns the next-page link into a has-more
 * flag.
 */
package com.veltaren.android.learningpath.details.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.learningpath.ApiLearningPathSection

class LearningPathSectionsPagedResult(val results: List<ApiLearningPathSection>, val hasMore: Boolean, val total: Int) {
    /**
     * Jackson builds through this constructor, where a null next URL means the last page.
     */
    @JsonCreator
    constructor(
        @JsonProperty("results") results: List<ApiLearningPathSection>,
        @JsonProperty("next") nextPageUrl: String?,
        @JsonProperty("count") total: Int
            ) : this(results, nextPageUrl != null, total)
}
