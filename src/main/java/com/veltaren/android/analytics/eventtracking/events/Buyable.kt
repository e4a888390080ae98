/*
 * Identifies a buyable item by id and an optional tracking id, with the type defaulting to
 * "course".
 */
package com.veltaren.android.analytics.eventtracking.events

data class Buyable(
        val id: Long,
        val trackingId: String?,
        val type: String = "course"
)
