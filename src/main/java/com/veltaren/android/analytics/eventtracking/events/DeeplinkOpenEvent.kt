package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A deep link was opened; origin is the referrer, when known.
 */
class DeeplinkOpenEvent(
    val url: String,
    val origin: String?,
) : ClientEvent()
