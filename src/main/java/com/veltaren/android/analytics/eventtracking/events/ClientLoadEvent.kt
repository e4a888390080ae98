/*
 * Reports client startup details: app locale and version, timezone offset as a Float, and screen
 * and viewport dimensions.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

class ClientLoadEvent(
    val appLocale: String,
    val appVersion: String,
    val timezoneOffset: Float,
    val screen: Dimensions,
    val viewport: Dimensions,
) : ClientEvent()
