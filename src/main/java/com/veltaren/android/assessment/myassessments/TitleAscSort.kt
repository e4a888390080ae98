/*
 * Orders attempts by the natural ascending order of title into a new list; equal titles keep input
 * order.
 */
package com.veltaren.android.assessment.myassessments

import com.veltaren.android.graphql.data.AssessmentAttempt

class TitleAscSort : AssessmentSort {
    override fun sort(assessments: List<AssessmentAttempt>): List<AssessmentAttempt> =
        assessments.sortedBy { it.title }
}
