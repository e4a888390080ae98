package com.veltaren.android.graphql.data

import kotlinx.serialization.Serializable

@Serializable
data class AssessmentAttempts(
    val assessmentAttempts: List<AssessmentAttempt>?
) {
    companion object {
        /**
         * Shared placeholder whose list is null, not empty; readers must handle null.
         */
        val EMPTY = AssessmentAttempts(null)
    }
}
