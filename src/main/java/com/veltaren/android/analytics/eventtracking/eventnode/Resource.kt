package com.veltaren.android.analytics.eventtracking.eventnode

data class Resource(
    val id: Long,
    val type: String
)
