package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.veltaren.android.data.model.lecture.ApiLecture

/**
 * The curriculum items the user last opened, most recent first, each with its course.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class ContinueLectureRequest(
    val count: Int = 0,
    val results: List<ApiLecture>? = null
)
