/*
 * Maps each card size to a card ratio dimension and a line-count integer resource; only MAX
 * overrides how the ratio and image are chosen.
 */
package com.veltaren.android.discover

import com.veltaren.android.data.model.Course
import com.veltaren.android.ufg.R

sealed class CourseSize(val ratioRes: Int, val numLinesRes: Int) {

    object BIG : CourseSize(R.dimen.card_ratio_discover_column_big, R.integer.featured_course_num_lines_big)
    object SMALL : CourseSize(R.dimen.card_ratio_discover_column_small, R.integer.featured_course_num_lines_small)
    object BROWSE : CourseSize(R.dimen.card_ratio_discover_column_browse, R.integer.featured_course_num_lines_max)

    object MAX : CourseSize(R.dimen.card_ratio_discover_column_max, R.integer.featured_course_num_lines_max) {

        /**
         * A single column uses the solo ratio, and any other count uses the MAX ratio.
         */
        override fun getCardRatioRes(columnCount: Int): Int {
            return if (columnCount == 1) R.dimen.card_ratio_discover_column_max_solo else ratioRes
        }

        /**
         * Prefers the 750x422 image, then 480x270, and returns an empty string when both are null,
         * where the base may return null.
         */
        override fun getCardImageUrl(course: Course): String {
            return course.image750x422 ?: course.image480x270.orEmpty()
        }
    }

    open fun getCardRatioRes(columnCount: Int): Int = ratioRes

    open fun getCardImageUrl(course: Course): String? = course.image480x270
}
