/*
 * Carries one answer for posting. Jackson writes the fields as assessment_id and response, and
 * durationSeconds is sent under the key duration.
 */
package com.veltaren.android.coursetaking.quiztaking.domain.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class QuizAssessmentAnswer(
    @JsonProperty("assessment_id")
    val assessmentId: Long,
    @JsonProperty("response")
    val response: List<String>,
    @JsonProperty("duration")
    val durationSeconds: Long
)
