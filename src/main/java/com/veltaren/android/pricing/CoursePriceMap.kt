/*
 * Jackson-detected map of CoursePricing by Long key, null when absent.
 */
package com.veltaren.android.pricing

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.course.CoursePricing

@JsonAutoDetect
data class CoursePriceMap(
    val courses: Map<Long, CoursePricing>? = null
)
