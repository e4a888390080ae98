/*
 * Records a client event for one login option the user selected, defaulting user state to unknown
 * and the UI region to fullscreen.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.EventTrackingConstants
import com.veltaren.eventtracking.nodes.ClientEvent

class LoginOptionSelectEvent(
    val loginType: String,
    val userState: String = EventTrackingConstants.UserState.UNKNOWN.value,
    val uiRegion: String = EventTrackingConstants.AuthUiRegions.FULLSCREEN.value,
    val redirect: String? = null,
) : ClientEvent()
