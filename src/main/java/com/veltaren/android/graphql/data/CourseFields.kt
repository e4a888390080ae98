/*
 * Summary of one course: images, title, instructors, average rating and rating count.
 */
package com.veltaren.android.graphql.data

data class CourseFields(
    val id: String,
    val images: String?,
    val title: String?,
    val instructors: List<String>,
    val averageRating: Double,
    val numRating: Int
)
