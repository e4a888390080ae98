/*
 * Orders attempts by title, highest first in natural order, into a new list; equal titles keep
 * input order.
 */
package com.veltaren.android.assessment.myassessments

import com.veltaren.android.graphql.data.AssessmentAttempt

class TitleDescSort : AssessmentSort {
    override fun sort(assessments: List<AssessmentAttempt>): List<AssessmentAttempt> =
        assessments.sortedByDescending { it.title }
}
