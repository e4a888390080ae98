/*
 * Holds a course category read by Jackson. The id and title bind by name, and both flags bind
 * through snake_case keys.
 */
package com.veltaren.android.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class B2BCategory(
  val id: Long,
  val title: String,
  @JsonProperty("is_uncategorized")
  var isUncategorized: Boolean,
  @JsonProperty("is_in_content_subscription")
  var isInContentSubscription: Boolean
)
