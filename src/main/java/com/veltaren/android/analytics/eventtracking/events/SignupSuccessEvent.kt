/*
 * Records a client event for a completed signup, holding its type and a UI region that defaults to
 * fullscreen.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.EventTrackingConstants
import com.veltaren.eventtracking.nodes.ClientEvent

@Deprecated("Use SignupSendMeOffersSuccessEvent instead")
class SignupSuccessEvent(
    val signupType: String,
    val uiRegion: String = EventTrackingConstants.AuthUiRegions.FULLSCREEN.value,
) : ClientEvent()
