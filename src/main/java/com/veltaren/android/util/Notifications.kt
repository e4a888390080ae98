/*
 * Keeps track of push notification opt-in state and creates notification channels.
 * updatePushSubscription compares the requested state with the last one saved in secure
 * preferences and tracks a subscribe or unsubscribe event only when the state changes.
 * createChannel is a standalone helper that takes its context and manager as arguments.
 */
package com.veltaren.android.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.braze.BrazeUser
import com.veltaren.android.analytics.eventtracking.events.PushNotificationsSubscribeEvent
import com.veltaren.android.analytics.eventtracking.events.PushNotificationsUnsubscribeEvent
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.eventtracking.EventTracker
import javax.inject.Inject

class Notifications @Inject constructor(
    context: Context,
    private val brazeUser: BrazeUser?,
    private val securePref: SecurePreferences,
    private val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
) {

    /**
     * Send event when user is subscribed/unsubscribed from push notifications
     **/
    fun updatePushSubscription(subscribe: Boolean) {
        val oldValue = securePref.getString("push_notifications_state_key")
        val newValue: String

        // With no stored state, either direction counts as a change and fires an event. Repeating
        // the current state returns early without writing, so two subscribe calls in a row send
        // just one event.
        if (subscribe && (oldValue == null || oldValue == "push_notifications_unsubscribed")) {
            EventTracker.track(PushNotificationsSubscribeEvent())
            newValue = "push_notifications_subscribed"
        } else if (!subscribe && (oldValue == null || oldValue == "push_notifications_subscribed")) {
            EventTracker.track(PushNotificationsUnsubscribeEvent())
            newValue = "push_notifications_unsubscribed"
        } else {
            return
        }

        securePref.putString("push_notifications_state_key", newValue)
    }

    companion object {
        fun createChannel(context: Context, manager: NotificationManager, channelId: String, nameResId: Int, withSound: Boolean) {
            val name = context.getString(nameResId)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            // A channel without sound gets its sound and audio attributes cleared, while its
            // importance stays at the default level.
            if (!withSound) {
                channel.setSound(null, null)
            }
            manager.createNotificationChannel(channel)
        }
    }
}
