/*
 * Holds one discount code; field auto-detection is off, so only the annotated code property is
 * mapped from JSON.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class DiscountInfo(@JsonProperty("code") val code: String = "")
