package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.veltaren.android.data.model.Review

/**
 * One page of a course's reviews; [count] is the total over all pages.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class ReviewRequest(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    val results: List<Review> = emptyList()
)
