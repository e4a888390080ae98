/*
 * Holds one page of learning path folders read from JSON, where a present next-page link becomes
 * the has-more flag.
 */
package com.veltaren.android.learningpath.group.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.LearningPathFolder

class LearningPathFolderPagedResult(
        val results: List<LearningPathFolder>,
        hasMore: Boolean,
        total: Int){

        /**
         * Jackson uses this constructor, and a null "next" yields hasMore false.
         */
        @JsonCreator
        constructor(
            @JsonProperty("results") results: List<LearningPathFolder>,
            @JsonProperty("next") nextPageUrl: String?,
            @JsonProperty("count") total: Int) : this(results, nextPageUrl != null, total)
}
