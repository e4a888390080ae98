/*
 * Identifies an entity by id and type; the type defaults to "lecture".
 */
package com.veltaren.android.analytics.eventtracking.eventnode

data class Entity(
    val id: Long,
    val type: String = "lecture"
)
