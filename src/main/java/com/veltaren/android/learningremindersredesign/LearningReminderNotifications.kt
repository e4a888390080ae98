package com.veltaren.android.learningremindersredesign

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

@SuppressLint("UnspecifiedImmutableFlag")
internal object LearningReminderNotifications {

    fun scheduleAlarm(
        isWeekly: Boolean,
        context: Context,
        notificationIntent: Intent,
        alarmManager: AlarmManager,
        reminderDateTime: Long,
        reminderId: Int,
        reminderInterval: Long
    ) {
        // The reminder id is the request code, so each reminder id maps to one PendingIntent.
        // FLAG_UPDATE_CURRENT updates its extras, and scheduling again for the same id replaces
        // the earlier alarm.
        val pendingIntentFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        if (isWeekly) {
            val pendingNotificationIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                reminderId,
                notificationIntent,
                pendingIntentFlags
            )
            // This repeats every reminderInterval milliseconds, starting at reminderDateTime. A
            // weekly interval is 604,800,000.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                reminderDateTime,
                reminderInterval,
                pendingNotificationIntent
            )
        } else {
            val pendingNotificationIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                reminderId,
                notificationIntent,
                pendingIntentFlags
            )
            // A one-off alarm that may still fire while the device is idle.
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                reminderDateTime,
                pendingNotificationIntent
            )
        }
    }
}
