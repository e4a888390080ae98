/*
 * Records a failed login with its type and error message; uiRegion defaults to the value of the
 * full-screen auth region in EventTrackingConstants.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.EventTrackingConstants
import com.veltaren.eventtracking.nodes.ClientEvent

class LoginFailEvent(
    val loginType: String,
    val errorMessage: String,
    val uiRegion: String = EventTrackingConstants.AuthUiRegions.FULLSCREEN.value,
) : ClientEvent()
