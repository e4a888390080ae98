package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.veltaren.android.data.model.course.ApiCourse

/**
 * One page of the user's enrolled courses; [count] is the total over all pages.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class MyCoursesRequest20(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    val results: List<ApiCourse> = emptyList()
)
