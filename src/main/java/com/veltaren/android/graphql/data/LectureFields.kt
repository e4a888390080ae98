/*
 * A lecture and its parent course; duration is required, while thumbnail, title and instructors
 * may be null.
 */
package com.veltaren.android.graphql.data

data class LectureFields(
    val id: String,
    val thumbnail: String?,
    val lectureTitle: String?,
    val durationInSeconds: Int,
    val courseId: String,
    val courseTitle: String,
    val instructors: List<String>?,
)
