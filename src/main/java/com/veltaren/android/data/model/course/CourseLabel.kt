/*
 * Pairs a possibly null Label with a primary flag read from is_primary.
 */
package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class CourseLabel(
  val label: Label?,
  @JsonProperty("is_primary") val primary: Boolean
)
