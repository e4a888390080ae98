package com.veltaren.android.learningremindersredesign

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.app.Notification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LearningReminderAlarmTest {
    @Test
    fun scheduledReminderAlarmPostsNotificationThatOpensMyCourses() {
        val context = RuntimeEnvironment.getApplication()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, LearningReminderBroadcastReceiver::class.java)
            .putExtra("EXTRA_REMINDER_TITLE", "Study Kotlin")
        val at = System.currentTimeMillis() + 60_000

        LearningReminderNotifications.scheduleAlarm(true, context, intent, alarmManager, at, 7, AlarmManager.INTERVAL_DAY * 7)

        val alarm = shadowOf(alarmManager).nextScheduledAlarm!!
        assertEquals(at, alarm.triggerAtTime)
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval)
        // The alarm fires: its broadcast reaches the receiver.
        val fired = shadowOf(alarm.operation).savedIntent
        LearningReminderBroadcastReceiver().onReceive(context, fired)

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("Study Kotlin", notifications[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val opens = shadowOf(notifications[0].contentIntent).savedIntent
        assertTrue(opens.data.toString(), opens.data.toString().endsWith("://discover?redirect=mycourses"))
    }
}
