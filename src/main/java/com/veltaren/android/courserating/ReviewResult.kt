/*
 * Maps one page of a paged JSON response: a total count, optional next and previous page links,
 * and untyped result items.
 */
package com.veltaren.android.courserating

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class ReviewResult(@JsonProperty("count") val count: Int,
                        @JsonProperty("next") val next: String? = null,
                        @JsonProperty("previous") val previous: String? = null,
                        @JsonProperty("results") val results: List<Any>)
