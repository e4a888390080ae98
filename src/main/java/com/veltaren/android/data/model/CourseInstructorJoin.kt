/*
 * Value pair linking one course id to one instructor id.
 */
package com.veltaren.android.data.model

data class CourseInstructorJoin(
    val courseId: Long,

    val instructorId: Long
)
