/*
 * Records a client event for the signup option a user picked; user state defaults to unknown,
 * region to fullscreen and redirect to null.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.EventTrackingConstants
import com.veltaren.eventtracking.nodes.ClientEvent

class SignupOptionSelectEvent(
    val signupType: String,
    val userState: String = EventTrackingConstants.UserState.UNKNOWN.value,
    val uiRegion: String = EventTrackingConstants.AuthUiRegions.FULLSCREEN.value,
    val redirect: String? = null,
) : ClientEvent()
