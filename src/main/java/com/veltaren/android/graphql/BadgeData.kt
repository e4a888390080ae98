/*
 * Holds one page of badge classes and whether more remain.
 */
package com.veltaren.android.graphql

data class BadgeData(
    val badges: List<BadgeClass>,
    val hasMore: Boolean = false
)
