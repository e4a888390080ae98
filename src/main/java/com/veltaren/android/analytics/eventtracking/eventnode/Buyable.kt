package com.veltaren.android.analytics.eventtracking.eventnode

/**
 * An item that can be bought; type falls back to "course".
 */
data class Buyable(
    val id: Long,
    val title: String?,
    val type: String = "course"
)
