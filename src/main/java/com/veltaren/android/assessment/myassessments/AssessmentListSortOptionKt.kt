@file:JvmName("AssessmentListSortOptionKt")

package com.veltaren.android.assessment.myassessments

import org.threeten.bp.LocalDateTime

/**
 * fromName searches only this list, so any option missing here resolves to TitleAsc.
 */
val allOptions: List<AssessmentListSortOption> = listOf(
    AssessmentListSortOption.TitleAsc,
    AssessmentListSortOption.TitleDesc,
    AssessmentListSortOption.Newest,
    AssessmentListSortOption.Oldest
)

// Fractional seconds are dropped before parsing
internal fun String.toLocalDateTime(): LocalDateTime =
    LocalDateTime.parse(substringBefore('.'))
