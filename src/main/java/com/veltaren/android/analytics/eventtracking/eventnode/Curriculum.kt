package com.veltaren.android.analytics.eventtracking.eventnode

/**
 * A curriculum item an event refers to, e.g. type "lecture" and the lecture's id.
 */
data class Curriculum(
    val type: String,
    val id: Long
)
