package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The user subscribed to push notifications.
 */
class PushNotificationsSubscribeEvent : ClientEvent()
