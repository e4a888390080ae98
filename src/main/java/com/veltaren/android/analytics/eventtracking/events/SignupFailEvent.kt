/*
 * Records a client event for a failed signup, carrying the signup type, an error message and a UI
 * region defaulting to fullscreen.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.EventTrackingConstants
import com.veltaren.eventtracking.nodes.ClientEvent

class SignupFailEvent(
    val signupType: String,
    val errorMessage: String,
    val uiRegion: String = EventTrackingConstants.AuthUiRegions.FULLSCREEN.value,
) : ClientEvent()
