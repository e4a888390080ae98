/*
 * Reads the _class key as the related object's type and pairs it with its id; Discussion's setter
 * splits these into two fields.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class DiscussionRelatedObject(
  @JsonProperty("_class") val type: Discussion.RelatedObjectType,
  val id: Long
)
