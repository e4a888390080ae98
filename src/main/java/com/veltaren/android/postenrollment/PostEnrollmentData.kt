/*
 * Bundles the enrolled course, its optional recommendations and the price state for display.
 */
package com.veltaren.android.postenrollment

import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.PriceState

data class PostEnrollmentData(val course: Course, val recommendedCourses: List<Course>?, val priceState: PriceState)
