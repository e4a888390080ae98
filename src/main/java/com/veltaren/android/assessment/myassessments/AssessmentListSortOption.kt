/*
 * Defines the four sort choices for the assessment list. Each pairs a sort name, a label string
 * resource and the sorter that orders attempts. fromName maps a stored name back to an option.
 */
package com.veltaren.android.assessment.myassessments

import androidx.annotation.StringRes
import com.veltaren.android.ufg.R

/**
 * All the different sort options for Assessment list.
 */
sealed class AssessmentListSortOption(
    val sortName: SortName,
    @StringRes val labelRes: Int,
    val sort: AssessmentSort
) {
    object TitleAsc : AssessmentListSortOption(
        sortName = SortName.TITLE_ASC,
        labelRes = R.string.assessment_sort_title_asc,
        sort = TitleAscSort()
    )

    object TitleDesc : AssessmentListSortOption(
        sortName = SortName.TITLE_DESC,
        labelRes = R.string.assessment_sort_title_desc,
        sort = TitleDescSort()
    )

    object Newest : AssessmentListSortOption(
        sortName = SortName.NEWEST,
        labelRes = R.string.assessment_sort_newest,
        sort = NewestSort()
    )

    object Oldest : AssessmentListSortOption(
        sortName = SortName.OLDEST,
        labelRes = R.string.assessment_sort_oldest,
        sort = OldestSort()
    )

    companion object {
        /**
         * Compares each option's sortName name exactly, so a name that differs only in case, or
         * matches no option, falls back to TitleAsc.
         */
        fun fromName(name: String): AssessmentListSortOption =
            assessmentListSortOptions.firstOrNull { option -> option.sortName.name == name } ?: TitleAsc
    }
}
