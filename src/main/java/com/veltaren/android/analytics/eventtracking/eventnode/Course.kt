package com.veltaren.android.analytics.eventtracking.eventnode

data class Course(
    val id: Long
)
