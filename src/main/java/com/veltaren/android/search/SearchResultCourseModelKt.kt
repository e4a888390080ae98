@file:JvmName("SearchResultCourseModelKt")

package com.veltaren.android.search

import android.content.Context
import com.veltaren.android.data.model.Course
import com.veltaren.android.extensions.CourseExtensions
import com.veltaren.android.payment.pricing.CoursePriceInfos

/**
 * Clamps rating, review count and video lecture count so none is negative. For example, a rating
 * of -1 becomes 0.
 */
fun Course.toSearchResultCourseModel(context: Context): SearchResultCourseModel {
    return SearchResultCourseModel(
        id,
        title,
        image480x270,
        badgeText,
        badgeFamily,
        CourseExtensions.getInstructorNames(context, this),
        maxOf(rating, 0f),
        maxOf(numReviews, 0),
        maxOf(numVideoLectures, 0),
        serveTrackingId,
        contentInfo,
        CoursePriceInfos.resolvePriceInfo(this),
        curriculumItems)
}
