package com.veltaren.android.learningremindersredesign

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.veltaren.android.user.UserDataManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInGraphql
import com.veltaren.standin.unusedInstance
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reminders screen's view model: a reminder it deletes leaves the server and its alarm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearningReminderViewModelTest {
    @Test
    fun deletedReminderLeavesTheServerAndItsAlarmIsCancelled() {
        val app = RuntimeEnvironment.getApplication()
        val server = StandInServer.start()
        val models = StandInModels(app)
        try {
            val viewModel = LearningReminderViewModel(app, LearningReminderRepository(server.signedInGraphql(app)), models.courseModel,
                unusedInstance(UserDataManager::class.java))
            // The seeded reminder's alarm, as set when it was created.
            val alarmManager = app.getSystemService(AlarmManager::class.java)!!
            val intent = Intent(app, LearningReminderBroadcastReceiver::class.java).putExtra("EXTRA_REMINDER_TITLE", "Kotlin practice")
            LearningReminderNotifications.scheduleAlarm(true, app, intent, alarmManager, System.currentTimeMillis() + 60_000, 80001,
                AlarmManager.INTERVAL_DAY * 7)

            viewModel.deleteLearningReminder(80001)
            val deadline = System.currentTimeMillis() + 60_000
            while (!viewModel.deleteState.value.getReminderDeleted() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }

            assertTrue(viewModel.deleteState.value.getReminderDeleted())
            assertTrue(server.learningReminders(501).isEmpty())
            assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())
        } finally {
            models.db.close()
            server.stop()
        }
    }
}
