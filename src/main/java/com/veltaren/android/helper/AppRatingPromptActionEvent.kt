package com.veltaren.android.helper

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The user answered the app rating prompt; userAction is a [UserAction] value, uiRegion is where,
 * when known.
 */
class AppRatingPromptActionEvent(
    val userAction: String,
    val uiRegion: String?,
) : ClientEvent()
