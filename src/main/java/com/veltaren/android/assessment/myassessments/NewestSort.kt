/*
 * Orders attempts latest first by attemptedAt into a new list; equal times keep input order.
 */
package com.veltaren.android.assessment.myassessments

import com.veltaren.android.graphql.data.AssessmentAttempt

class NewestSort : AssessmentSort {
    override fun sort(assessments: List<AssessmentAttempt>): List<AssessmentAttempt> =
        assessments.sortedByDescending { it.attemptedAt }
}
