/*
 * Orders attempts earliest first by attemptedAt into a new list; equal times keep input order.
 */
package com.veltaren.android.assessment.myassessments

import com.veltaren.android.graphql.data.AssessmentAttempt

class OldestSort : AssessmentSort {
    override fun sort(assessments: List<AssessmentAttempt>): List<AssessmentAttempt> =
        assessments.sortedBy { it.attemptedAt }
}
