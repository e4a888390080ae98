package com.veltaren.android.learningremindersredesign

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.ufg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** The reminders screen of the signed-in app, opened from the account tab: a reminder added through its steps is created on the server, its alarm is set and, going off, posts the reminder. */
@RunWith(StartApp.Runner::class)
@Config(shadows = [StartApp.PersistedSettings::class], qualifiers = "h1000dp") // tall enough that each list shows all its rows (a lazy list composes only those in view)
class LearningRemindersNewActivityTest {
    private val session = AppSession()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = StartApp.stopServer()

    @Test
    fun dailyReminderAddedOnTheScreenIsCreatedAndItsAlarmSet() {
        val viewModel = fillInAReminder(R.string.daily_text)
        click(app.getString(R.string.done))
        session.step("wait:3000")

        val created = StartApp.server.learningReminders(502).single { it.path("title").asText() == "Read a chapter" }
        assertEquals("RRULE:FREQ=DAILY;", created.path("recurrencePattern").asText())
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals("Read a chapter", shadowOf(alarm.operation).savedIntent.getStringExtra("EXTRA_REMINDER_TITLE"))
        assertTrue(viewModel.fetchState.value.getLearningReminders().any { it.id == created.path("id").asLong() })

        // The alarm goes off: its receiver posts the reminder, which opens my courses.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Read a chapter", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertTrue(shadowOf(notification.contentIntent).savedIntent.dataString!!.endsWith("://discover?redirect=mycourses"))
    }

    @Test
    fun weeklyReminderOnTwoDaysGetsAnAlarmForEachDay() {
        // Weekly, on Monday and Wednesday.
        fillInAReminder(R.string.weekly, R.string.daytype_monday, R.string.daytype_wednesday)
        click(app.getString(R.string.done))
        session.step("wait:3000")

        // One alarm a week for each chosen day.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(listOf(AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7), alarms.map { it.interval })
        assertEquals(setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY),
            alarms.map { Instant.ofEpochMilli(it.triggerAtTime).atZone(ZoneId.systemDefault()).dayOfWeek }.toSet())
    }

    @Test
    fun addingTheReminderToTheCalendarReturnsToTheLastStep() {
        fillInAReminder(R.string.daily_text)

        // The calendar insert is handed to the device's calendar; the add flow stays on its last step, ready to be done.
        click(app.getString(R.string.add_to_calendar))
        val texts = session.shownTexts()
        assertTrue(texts.toString(), app.getString(R.string.done) in texts)
    }

    /** Signs Ben in and fills in the add flow up to its last step: "Read a chapter" at 07:30, with the [choices] tapped for its frequency. */
    private fun fillInAReminder(vararg choices: Int): LearningReminderViewModel {
        // Ben is in the merged learning-reminder experiment: the account tab's row opens the new reminders screen.
        session.signIn("ben@northwind.test", "blue-heron-7")
        listOf("click:text:Account", "wait:2000", "click:text:Learning reminders", "wait:3000").forEach(session::step)
        val viewModel = (session.shown as LearningRemindersNewActivity).learningReminderViewModel

        // Ben has no reminders yet: the list is the one add-row.
        click(app.getString(R.string.add_learning_reminder))
        // Step 1: the name, as typed into its field.
        viewModel.getInput().title = "Read a chapter"
        click(app.getString(R.string.next))
        // Step 2: the frequency (and a week's days), at the time picked in the time dialog.
        choices.forEach { click(app.getString(it)) }
        val start = "${LocalDate.now().plusDays(1)}T07:30:00.000Z"
        viewModel.getInput().apply { displayTime = "07:30 AM"; startDate = start; endDate = start }
        click(app.getString(R.string.next))
        return viewModel
    }

    /** Taps the composed element that shows [text] (a clickable row or button merges its texts). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun click(text: String) {
        val root = composeRoot(session.shown.window.decorView)!!
        // Nothing draws under Robolectric, so the layout Compose defers to the draw pass (which composes lazy rows) runs here.
        root.measureAndLayoutForTest()
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        session.step("wait:500")
    }

    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
