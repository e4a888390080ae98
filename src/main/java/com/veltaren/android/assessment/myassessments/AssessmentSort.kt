package com.veltaren.android.assessment.myassessments

import com.veltaren.android.graphql.data.AssessmentAttempt

/**
 * Orders the user's assessment attempts for the list.
 */
interface AssessmentSort {
    fun sort(assessments: List<AssessmentAttempt>): List<AssessmentAttempt>
}
