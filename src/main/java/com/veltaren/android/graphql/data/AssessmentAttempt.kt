/*
 * Pairs a group with one testlet attempt, the element type of the stored attempts list.
 */
package com.veltaren.android.graphql.data

import kotlinx.serialization.Serializable

@Serializable
data class AssessmentAttempt(
    val group: Group,
    val testletAttempt: TestletAttempt
)
