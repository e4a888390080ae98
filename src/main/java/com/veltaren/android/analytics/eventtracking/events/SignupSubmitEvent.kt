/*
 * Records a client event when signup is submitted, including the sendMeOffersChecked flag, which
 * defaults to false, plus region and optional redirect.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.EventTrackingConstants
import com.veltaren.eventtracking.nodes.ClientEvent

class SignupSubmitEvent(
    val signupType: String,
    val uiRegion: String = EventTrackingConstants.AuthUiRegions.FULLSCREEN.value,
    val redirect: String? = null,
    val sendMeOffersChecked: Boolean = false,
) : ClientEvent()
