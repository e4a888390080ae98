/*
 * Models a repository outcome: a list of assessment attempts, or a marker that none are available.
 */
package com.veltaren.android.assessment

import com.veltaren.android.graphql.data.AssessmentAttempt

sealed class AssessmentRepositoryResult {
    data class Success(val data: List<AssessmentAttempt>) : AssessmentRepositoryResult()
    object NotAvailable : AssessmentRepositoryResult()
}
