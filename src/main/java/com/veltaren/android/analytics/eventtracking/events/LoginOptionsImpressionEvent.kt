/*
 * Records a client event for login options being shown; by default it lists the shared default
 * types, with unknown user state, the fullscreen region and no redirect.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.EventTrackingConstants
import com.veltaren.eventtracking.nodes.ClientEvent

class LoginOptionsImpressionEvent(
    val loginTypes: Array<String> = EventTrackingConstants.defaultTypes,
    val userState: String = EventTrackingConstants.UserState.UNKNOWN.value,
    val uiRegion: String = EventTrackingConstants.AuthUiRegions.FULLSCREEN.value,
    val redirect: String? = null,
) : ClientEvent()
