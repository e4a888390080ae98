/*
 * A kotlinx serializable wrapper whose only field, stats, may be null.
 */
package com.veltaren.android.graphql.data

import kotlinx.serialization.Serializable

@Serializable
data class Results(
    val stats: Stats?,
)
