/*
 * Holds the list of sort options and the extension properties an attempt exposes for sorting: its
 * group title and its modified time as a LocalDateTime.
 */
@file:JvmName("AssessmentListSortOptionKt")

package com.veltaren.android.assessment.myassessments

import com.veltaren.android.graphql.data.AssessmentAttempt
import org.threeten.bp.LocalDateTime

/**
 * fromName searches this list in this order.
 */
val assessmentListSortOptions: List<AssessmentListSortOption> = listOf(
    AssessmentListSortOption.TitleAsc,
    AssessmentListSortOption.TitleDesc,
    AssessmentListSortOption.Newest,
    AssessmentListSortOption.Oldest
)

// Fractional seconds are dropped before parsing
internal fun String.toLocalDateTime(): LocalDateTime =
    LocalDateTime.parse(substringBefore('.'))

internal val AssessmentAttempt.title: String?
    get() = group.title

/**
 * Unlike formatAttemptDate, a malformed timestamp here throws DateTimeParseException.
 */
internal val AssessmentAttempt.attemptedAt: LocalDateTime
    get() = testletAttempt.modified.toLocalDateTime()
