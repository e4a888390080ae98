package com.veltaren.android.coursetaking.nonvideo.article

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An article lecture as the lecture endpoint returns it when only its asset body is requested.
 */
@JsonAutoDetect
data class Article(
    @JsonProperty("asset")
    val articleAsset: ArticleAsset
)
