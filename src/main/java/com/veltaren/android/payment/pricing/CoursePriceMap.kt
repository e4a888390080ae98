/*
 * Jackson-read pricing API response mapping course ids to CoursePricing; courses may be null.
 */
package com.veltaren.android.payment.pricing

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.course.CoursePricing

@JsonAutoDetect
data class CoursePriceMap (
    val courses: Map<Long, CoursePricing>? = null
)
