/*
 * Holds a course list that can be serialized, such as into saved state.
 */
package com.veltaren.android.learningremindersredesign

import com.veltaren.android.data.model.Course
import java.io.Serializable

data class CourseState(val courses: List<Course> = emptyList()) : Serializable
