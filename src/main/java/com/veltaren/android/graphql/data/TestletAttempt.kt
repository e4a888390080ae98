/*
 * Records one attempt at a Testlet, with modified as text; isActive and results are nullable.
 */
package com.veltaren.android.graphql.data

import kotlinx.serialization.Serializable

@Serializable
data class TestletAttempt(
    val id: String,
    val isActive: Boolean?,
    val modified: String,
    val results: Results?,
    val testlet: Testlet,
)
