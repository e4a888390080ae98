/*
 * Group record whose assignment and title may be null, unlike its identifier and landing URL.
 */
package com.veltaren.android.graphql.data

import kotlinx.serialization.Serializable

@Serializable
data class Group(
    val assignment: Assignment?,
    val id: String,
    val isBeta: Boolean,
    val urlLanding: String,
    val title: String?
)
