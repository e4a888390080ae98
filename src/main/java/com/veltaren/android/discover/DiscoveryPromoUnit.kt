package com.veltaren.android.discover

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.data.model.SourceObject
import com.veltaren.android.data.util.NameValuePair

/**
 * A custom promo unit of the featured page: a title, a description and a call to action that
 * opens the category named by targetSourceObject, with targetAllCourseApiOverride as the
 * course-list query values.
 */
@JsonAutoDetect
data class DiscoveryPromoUnit(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("description")
    val description: String = "",
    @JsonProperty("ctaText")
    val ctaText: String = "",
    @JsonProperty("targetSourceObject")
    val targetSourceObject: SourceObject = SourceObject(),
    @JsonProperty("targetAllCourseApiOverride")
    val targetAllCourseApiOverride: List<NameValuePair> = emptyList()
) : DiscoveryUnit
