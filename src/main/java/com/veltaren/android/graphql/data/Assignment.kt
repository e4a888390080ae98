/*
 * Holds only the identifier of the assignment a group may point to.
 */
package com.veltaren.android.graphql.data

import kotlinx.serialization.Serializable

@Serializable
data class Assignment(
    val id: String
)
