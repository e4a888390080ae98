package com.veltaren.android.receivers

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.StartApp
import com.veltaren.android.ufg.R
import com.veltaren.android.util.getUserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as it starts (its Application and graph): a time-zone change re-plans the first-form reminders. */
@RunWith(StartApp.Runner::class)
class TimeChangeBroadcastReceiverTest {
    @Test
    fun zoneChangeReplansTheReminderWhichPostsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val workManager = WorkManager.getInstance(app)
        // Reminders are on, as the reminders screen's switch leaves them.
        getUserPreferences().edit().putBoolean("key_learning_reminders_enabled", true).commit()

        // The system's broadcast reaches the receiver through the manifest's intent filter.
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        val update = workManager.getWorkInfosForUniqueWork("learning_reminder_time_changed").get().single()
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(workManager, update.id))

        // The update planned the next reminder; when its time comes it posts the notification.
        val reminder = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(reminder.id)
        // Having posted it, the reminder plans the following one in its place.
        fun enqueued() = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        // The reminder runs on a background thread: its successor is read once it stands in its place.
        repeat(200) { if (enqueued().singleOrNull()?.id.let { it == null || it == reminder.id }) Thread.sleep(50) }
        val following = enqueued().single()
        assertNotEquals(reminder.id, following.id)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(app.getString(R.string.learning_reminder_notif_title),
            posted.single().extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
    }

    private fun awaitFinished(workManager: WorkManager, id: java.util.UUID): WorkInfo.State {
        val deadline = System.currentTimeMillis() + 60_000
        while (!workManager.getWorkInfoById(id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return workManager.getWorkInfoById(id).get()!!.state
    }
}
