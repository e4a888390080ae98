package com.veltaren.android.analytics.eventtracking.events

data class Badge(
    val title: String
)
