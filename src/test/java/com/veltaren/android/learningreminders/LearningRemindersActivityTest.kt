package com.veltaren.android.learningreminders

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.ufg.R
import com.veltaren.android.util.getUserPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/** The first-form reminders: the My learning prompt opens the screen, and the schedule picked there plans the next reminder. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class LearningRemindersActivityTest {
    private val session = AppSession()
    private val app get() = RuntimeEnvironment.getApplication()
    private val workManager by lazy {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        WorkManager.getInstance(app)
    }

    @After
    fun stop() = StartApp.stopServer()

    @Test
    fun promptOpensTheScreenWhereDailyMorningsAreSetAndPlanned() {
        session.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        (session.signInSteps + listOf("wait:3000", "click:text:I agree", "wait:1000", "click:text:My learning", "wait:2000"))
            .forEach(session::step)
        workManager
        // The main screen opens on the featured page; My learning asks when its tab is opened.
        val prompt = ShadowDialog.getShownDialogs().single { it.isShowing }
        session.findByText(prompt.window!!.decorView, app.getString(R.string.set_reminder_button))!!.performClick()
        session.step("wait:1000")
        assertTrue(session.shown is LearningRemindersActivity)

        // Reminders on, then the frequency screen: the weekend added to the default weekdays, mornings instead of evenings.
        val screen = session.shown.supportFragment<LearningRemindersFragment>()
        screen.binding.accountSwitch.performClick()
        session.step("click:text:${app.getString(R.string.frequency)}")
        listOf(R.string.daytype_saturday, R.string.daytype_sunday, R.string.morning, R.string.evening)
            .forEach { session.step("click:text:${app.getString(it)}") }
        session.step("back")

        // Back on the reminders screen, its frequency row reads what was saved, and the next reminder is planned for
        // the coming 6:00, whichever day that is.
        assertNotNull(session.findByText(session.root(session.shown), app.getString(R.string.learning_reminder_frequency,
            app.getString(R.string.morning), app.getString(R.string.daily))))
        val reminder = workManager.getWorkInfosForUniqueWork("learning_reminder_schedule").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, reminder.state)
        val at = LocalDateTime.ofInstant(Instant.ofEpochMilli(reminder.nextScheduleTimeMillis), ZoneId.systemDefault())
        assertEquals(6, at.hour)
        assertTrue(reminder.nextScheduleTimeMillis - System.currentTimeMillis() <= Duration.ofDays(1).toMillis())
    }

    @Test
    fun theNextReminderIsTheEarliestPickedDayAndHour() {
        val dataManager = LearningReminderDataManager(app, SecurePreferences.getInstance(), getUserPreferences(), workManager)
        // Nothing saved yet, so the default schedule: weekday evenings. Asked on a Tuesday after the evening's hour: Wednesday's evening comes next.
        val zone = ZoneId.systemDefault()
        val tuesdayNight = ZonedDateTime.of(2026, 12, 15, 20, 0, 0, 0, zone)
        dataManager.scheduleNextReminder(Clock.fixed(tuesdayNight.toInstant(), zone))
        val reminder = workManager.getWorkInfosForUniqueWork("learning_reminder_schedule").get().single()
        assertEquals(Duration.ofHours(22).toMillis(), reminder.initialDelayMillis)
    }

    @Test
    fun aSavedWeekendLoadsAsSaturdayAndSunday() {
        val dataManager = LearningReminderDataManager(app, SecurePreferences.getInstance(), getUserPreferences(), workManager)
        dataManager.saveSchedule(LearningReminderSchedule(LearningReminderDays.weekendDays, LearningReminderSchedule.DEFAULT_TIMES))
        val loaded = dataManager.loadSchedule()
        assertEquals(listOf(true, false, false, false, false, false, true), listOf(loaded.hasSunday, loaded.hasMonday,
            loaded.hasTuesday, loaded.hasWednesday, loaded.hasThursday, loaded.hasFriday, loaded.hasSaturday))
    }

    private inline fun <reified T> android.app.Activity.supportFragment(): T =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as T
}
