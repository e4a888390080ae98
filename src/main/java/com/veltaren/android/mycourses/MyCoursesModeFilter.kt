/*
 * A fixed set of filter choices for the my-courses screen. Each choice pairs the list mode it
 * selects with the string resource used as its title.
 */
package com.veltaren.android.mycourses

import androidx.annotation.StringRes
import com.veltaren.android.ufg.R

sealed class MyCoursesModeFilter(val mode: MyCoursesMode, @StringRes val titleResId: Int) {

    object Purchased : MyCoursesModeFilter(MyCoursesMode.PURCHASED, R.string.purchased)
    object Favorite : MyCoursesModeFilter(MyCoursesMode.FAVORITES, R.string.my_courses_filter_favorited)
    object Archived : MyCoursesModeFilter(MyCoursesMode.ARCHIVED, R.string.my_courses_filter_archived)
    object Downloaded : MyCoursesModeFilter(MyCoursesMode.DOWNLOADS, R.string.my_courses_filter_downloaded)
    object InSubscription : MyCoursesModeFilter(MyCoursesMode.IN_SUBSCRIPTION, R.string.premium_courses)
    /**
     * All and Purchased both select PURCHASED and differ only in their title, so the mode alone
     * cannot tell them apart.
     */
    object All : MyCoursesModeFilter(MyCoursesMode.PURCHASED, R.string.my_courses_filter_all)
}
