/*
 * Wraps the categories that Jackson maps from the JSON "results" array.
 */
package com.veltaren.android.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class B2BCategoryList(@JsonProperty("results") val categories: List<B2BCategory>)
