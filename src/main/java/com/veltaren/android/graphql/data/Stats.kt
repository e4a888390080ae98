/*
 * Pairs a percentile with a score as a kotlinx.serialization type.
 */
package com.veltaren.android.graphql.data

import kotlinx.serialization.Serializable

@Serializable
data class Stats(
    val scalePercentile: Int,
    val scaleScore: Double,
)
