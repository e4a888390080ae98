package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.lecture.ApiLecture

/**
 * One page of a curriculum as the API returns it: [numItems] items in the whole curriculum and
 * this page's [results] (lectures, chapters and quizzes, told apart by their "_class").
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class CurriculumRequest20(
    @JsonProperty("count") val numItems: Int = 0,
    @JsonProperty("next") val next: String? = null,
    @JsonProperty("results") val results: List<ApiLecture> = emptyList()
)
