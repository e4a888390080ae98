/*
 * Maps a Course into the model for a search result row, building instructor names with the given
 * context.
 */
@file:JvmName("SearchResultCourseModelKt")

package com.veltaren.android.search

import android.content.Context
import com.veltaren.android.data.model.Course
import com.veltaren.android.extensions.CourseExtensions
import com.veltaren.android.payment.pricing.resolvePriceInfo

/**
 * Rating, review count and lecture count are clamped at zero, so -1 becomes 0; price info comes
 * from resolvePriceInfo called on the course.
 */
fun toSearchResultCourseModel(context: Context, course: Course): SearchResultCourseModel = course.run {
    SearchResultCourseModel(
        id,
        title,
        image480x270,
        badgeText,
        badgeFamily,
        CourseExtensions.getInstructorNames(context, course),
        maxOf(rating, 0f),
        maxOf(numReviews, 0),
        maxOf(numVideoLectures, 0),
        serveTrackingId,
        contentInfo,
        resolvePriceInfo(),
        curriculumItems,
        headline)
}
