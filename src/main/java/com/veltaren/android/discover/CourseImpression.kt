/*
 * Pairs a course id with its screen extras string for one impression.
 */
package com.veltaren.android.discover

data class CourseImpression(val courseId: Long, val screenExtras: String)
