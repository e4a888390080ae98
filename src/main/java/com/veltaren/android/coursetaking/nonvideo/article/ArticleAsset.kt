/*
 * Holds the HTML article body that Jackson reads from the "body" JSON property.
 */
package com.veltaren.android.coursetaking.nonvideo.article

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class ArticleAsset(
    @JsonProperty("body")
    val body: String
)
