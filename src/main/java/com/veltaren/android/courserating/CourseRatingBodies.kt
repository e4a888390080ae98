package com.veltaren.android.courserating

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of a course rating request; [fields] selects the course review fields.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class CourseRatingBodies(
    @JsonProperty("fields[course_review]")
    val fields: String = "@min",
    @JsonProperty("rating")
    val rating: Float?,
    @JsonProperty("location")
    val location: String,
    @JsonProperty("content")
    val content: String? = null,
    @JsonProperty("is_mobile_friendly")
    val isMobileFriendly: Boolean?,
    @JsonProperty("mobile_questionnaire")
    val mobileQuestionnaire: String? = null,
)
