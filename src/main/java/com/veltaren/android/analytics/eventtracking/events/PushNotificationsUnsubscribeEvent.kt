package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The user unsubscribed from push notifications.
 */
class PushNotificationsUnsubscribeEvent : ClientEvent()
