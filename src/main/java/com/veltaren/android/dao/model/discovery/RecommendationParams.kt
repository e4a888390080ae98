/*
 * Carries recommendation request values, including a course id and a flag saying whether the
 * result is rankable.
 */
package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class RecommendationParams(
    val fft: String?,
    val fl: String?,
    val sos: String?,
    val courseId: Int,
    val u: Long?,
    val isRankable: Boolean
)
