package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.veltaren.android.data.model.lecture.ApiLecture

/**
 * One page of a course's curriculum items (chapters, lectures, quizzes and practice items in
 * curriculum order); [count] is the total over all pages.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class CurriculumRequest20(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    val results: List<ApiLecture> = emptyList()
)
