package com.veltaren.android.analytics.eventtracking.events

data class OpenBadge(
    val title: String
)
