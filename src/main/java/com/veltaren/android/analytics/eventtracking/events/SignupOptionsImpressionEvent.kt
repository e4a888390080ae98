/*
 * Records a client event for signup options being shown, defaulting to the shared default type
 * list, unknown user state, the fullscreen region and no redirect.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.EventTrackingConstants
import com.veltaren.eventtracking.nodes.ClientEvent

class SignupOptionsImpressionEvent(
    val signupTypes: Array<String> = EventTrackingConstants.defaultTypes,
    val userState: String = EventTrackingConstants.UserState.UNKNOWN.value,
    val uiRegion: String = EventTrackingConstants.AuthUiRegions.FULLSCREEN.value,
    val redirect: String? = null,
) : ClientEvent()
