package com.veltaren.android.learningremindersredesign

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.solnelio.Weekday

@SuppressLint("UnspecifiedImmutableFlag")
internal object LearningReminderNotifications {

    fun scheduleAlarm(
        isRepeating: Boolean,
        context: Context,
        intent: Intent,
        alarmManager: AlarmManager,
        triggerTimeMillis: Long,
        requestCode: Int,
        repeatIntervalMillis: Long
    ) {
        // The reminder id is the request code, so each reminder id (and, for a weekly reminder,
        // each day named by the intent's action) maps to one PendingIntent. FLAG_UPDATE_CURRENT
        // updates its extras, and scheduling again for the same id and day replaces the earlier
        // alarm.
        val pendingIntentFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        if (isRepeating) {
            val pendingNotificationIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                pendingIntentFlags
            )
            // This repeats every repeatIntervalMillis milliseconds, starting at triggerTimeMillis. A
            // weekly interval is 604,800,000.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                triggerTimeMillis,
                repeatIntervalMillis,
                pendingNotificationIntent
            )
        } else {
            val pendingNotificationIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                pendingIntentFlags
            )
            // A one-off alarm that may still fire while the device is idle.
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTimeMillis,
                pendingNotificationIntent
            )
        }
    }

    /**
     * Cancels the alarms of the reminder with this id (the one with no action, and a weekly
     * reminder's one per day), so its notification is no longer posted.
     */
    fun cancelLearningReminderNotification(context: Context, reminderId: Long) {
        (listOf(null) + Weekday.values.map { it.name }).forEach { day ->
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                reminderId.toInt(),
                Intent(context, LearningReminderBroadcastReceiver::class.java).setAction(day),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            ) ?: return@forEach
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
            pendingIntent.cancel()
        }
    }
}
