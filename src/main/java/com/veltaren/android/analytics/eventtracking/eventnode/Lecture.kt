package com.veltaren.android.analytics.eventtracking.eventnode

data class Lecture(
    val id: Long,
    val type: String
)
