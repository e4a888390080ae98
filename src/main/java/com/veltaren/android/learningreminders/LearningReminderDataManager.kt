/*
 * Stores a learning-reminder schedule as two bit-flag integers in app preferences and turns it
 * into one pending WorkManager job for the nearest upcoming reminder. saveSchedule writes the
 * flags and cancels the unique job. When LearningReminders is enabled, it also calls
 * scheduleNextReminder and tracks a creation event. scheduleNextReminder records the new request's
 * id in secure preferences before enqueueing it under a single unique name. When that job runs,
 * LearningReminderWorker notifies only if its own id still matches the stored one, then schedules
 * the following reminder, so each reminder links to the next. LearningReminderUpdateWorker
 * re-saves the stored schedule to rebuild this chain.
 */
package com.veltaren.android.learningreminders

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.veltaren.android.di.AppPrefs
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.veltaren.android.analytics.eventtracking.eventsV2.learningreminder.LearningReminderCreated
import com.veltaren.android.analytics.eventtracking.eventsV2.learningreminder.LearningReminderCreated.Frequency.DAILY
import com.veltaren.android.analytics.eventtracking.eventsV2.learningreminder.LearningReminderCreated.Frequency.WEEKLY
import com.veltaren.android.analytics.eventtracking.eventsV2.learningreminder.LearningReminderCreated.ScheduledDay
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.di.getAppInjector
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAdjusters

class LearningReminderDataManager @Inject constructor(
  private val context: Context,
  private val securePrefs: SecurePreferences,
  @AppPrefs private val userPrefs: SharedPreferences,
  private val workManager: WorkManager
) : DataManager() {

  fun loadSchedule(): LearningReminderSchedule {
    val activeDayFlags = userPrefs.getInt(KEY_DAY_FLAGS, 0)
    val activeTimeFlags = userPrefs.getInt(KEY_TIME_FLAGS, 0)
    // Both zero means nothing has been saved yet, so the weekday-evening default is returned.
    // Saving empty days and times also writes 0 and 0, so it reloads as the default.
    if (activeDayFlags == 0 && activeTimeFlags == 0) {
      return LearningReminderSchedule.DEFAULT
    }

    // A value of zero or below leaves that part empty. Otherwise every enum entry whose mask
    // shares a bit with the stored value is kept, in enum order.
    val savedDays = if (activeDayFlags > 0) {
      LearningReminderDays.values().filter { it.getMask() and activeDayFlags != 0 }
    } else {
      listOf()
    }

    val savedTimes = if (activeTimeFlags > 0) {
      LearningReminderTimes.values().filter { it.mask and activeTimeFlags != 0 }
    } else {
      listOf()
    }

    return LearningReminderSchedule(savedDays, savedTimes)
  }

  /**
   * Builds one candidate per day-and-time pair and hands the earliest one to the worker. Empty days
   * or times produce no candidates, so nothing is scheduled.
   */
  fun scheduleNextReminder(clock: Clock) {
    val schedule = loadSchedule()
    val days = schedule.days
    val times = schedule.times
    val startDate = LocalDate.now(clock)
    val startTime = LocalTime.now(clock)
    val zone = ZoneId.systemDefault()
    val zonedDateTimes = mutableListOf<ZonedDateTime>()
    for (day in days) {
      val dateTimes = times.map {
        // Today still counts if the reminder hour has not passed yet
        val date = if (day.dayOfWeek == startDate.dayOfWeek && startTime.hour < it.hourOfDay) {
          startDate
        } else {
          // TemporalAdjusters.next always moves forward at least one day. At 19:30 on a Monday, a
          // Monday slot for hour 19 therefore lands seven days later.
          startDate.with(TemporalAdjusters.next(day.dayOfWeek))
        }
        // Reminders fire on the hour, in the device's default zone at the moment of scheduling.
        val time = LocalTime.of(it.hourOfDay, 0)
        ZonedDateTime.of(LocalDateTime.of(date, time), zone)
      }
      zonedDateTimes.addAll(dateTimes)
    }
    // Every day is paired with every time, so 5 days and 1 time give 5 candidates, and the
    // earliest epoch second wins. If either list is empty there are no candidates, and the method
    // returns without enqueueing anything.
    val next = zonedDateTimes.minByOrNull { it.toEpochSecond() } ?: return
    // The delay is the target's epoch millis minus the clock's current millis; a target 2 hours
    // away gives 7,200,000 ms.
    val durationMs = TimeUnit.SECONDS.toMillis(next.toEpochSecond()) - clock.millis()
    val request = OneTimeWorkRequest.Builder(LearningReminderWorker::class.java)
      .setInitialDelay(durationMs, TimeUnit.MILLISECONDS)
      .build()
    // The id is stored before enqueueing so the worker can tell whether it is still the latest
    // request. REPLACE then cancels any earlier pending job under the same name.
    securePrefs.putString(KEY_REMINDER_WORK_ID, request.id.toString())
    workManager.enqueueUniqueWork(
      WORK_LEARNING_REMINDERS,
      ExistingWorkPolicy.REPLACE,
      request
    )
  }

  fun saveSchedule(schedule: LearningReminderSchedule) {
    val clock = Clock.systemDefaultZone()
    val days = schedule.days
    val times = schedule.times
    // Cancelling before the flags change means no job from the old schedule stays pending, even
    // when reminders are disabled and nothing new is enqueued.
    workManager.cancelUniqueWork(WORK_LEARNING_REMINDERS)
    // Summing masks matches an OR only when each entry is listed once.
    val dayFlags = days.sumBy { it.getMask() }
    val timeFlags = times.sumBy { it.mask }
    userPrefs.edit {
      putInt(KEY_DAY_FLAGS, dayFlags)
      putInt(KEY_TIME_FLAGS, timeFlags)
    }
    if (LearningReminders.isEnabled()) {
      scheduleNextReminder(clock)
    }

    if (LearningReminders.isEnabled()) {
      val reminderTimes = times.map { it.getDisplayTime() }
      val reminderDays = days.map {
        when (it.dayOfWeek) {
          DayOfWeek.MONDAY -> ScheduledDay.MONDAY
          DayOfWeek.TUESDAY -> ScheduledDay.TUESDAY
          DayOfWeek.WEDNESDAY -> ScheduledDay.WEDNESDAY
          DayOfWeek.THURSDAY -> ScheduledDay.THURSDAY
          DayOfWeek.FRIDAY -> ScheduledDay.FRIDAY
          DayOfWeek.SATURDAY -> ScheduledDay.SATURDAY
          DayOfWeek.SUNDAY -> ScheduledDay.SUNDAY
        }
      }
      // Seven selected days are reported as daily; any other count is reported as weekly.
      val reminderFrequency = if (reminderDays.size == 7) DAILY else WEEKLY
      val event = LearningReminderCreated(
        reminderTimes,
        reminderDays.map { it.value },
        reminderFrequency.value
      )
      EventTracker.track(event)
    }
  }

  class LearningReminderUpdateWorker(
    context: Context,
    params: WorkerParameters
  ) : CoroutineWorker(context, params) {

    /**
     * Injection happens at the start of doWork, before dataManager is first read.
     */
    @Inject
    lateinit var dataManager: LearningReminderDataManager

    override suspend fun doWork(): Result {
      getAppInjector().inject(this)
      dataManager.run {
        // Re-saving the stored schedule cancels the pending job. When reminders are enabled, it
        // enqueues a fresh job and tracks another creation event.
        saveSchedule(loadSchedule())
      }
      return Result.success()
    }
  }

  class LearningReminderWorker(
    context: Context,
    params: WorkerParameters
  ) : Worker(context, params) {

    @Inject
    lateinit var dataManager: LearningReminderDataManager
    /**
     * Injected at construction, so dataManager is ready before doWork runs.
     */
    init {
      getAppInjector().inject(this)
    }

    override fun doWork(): Result {
      // A replaced job, or one running while reminders are disabled, finishes successfully without
      // notifying and without scheduling another.
      if (!LearningReminders.isEnabled() ||
        dataManager.securePrefs.getString(KEY_REMINDER_WORK_ID) != id.toString()) {
        return Result.success()
      }
      val reminderContext = dataManager.context
      val notificationManager = NotificationManagerCompat.from(reminderContext)
      // The deep link is built from the app's scheme string and opens the course list. The flags
      // start a new task because this runs outside any activity.
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(reminderContext.getString(R.string.application_scheme) + "://discover?redirect=mycourses")).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      }
      val notification = NotificationCompat.Builder(reminderContext, LEARNING_REMINDER_CHANNEL_ID)
        .setContentIntent(
          PendingIntent.getActivity(
            reminderContext,
            LEARNING_REMINDER_NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_IMMUTABLE
          )
        )
        .setSmallIcon(R.drawable.ic_logo_notification)
        .setContentTitle(reminderContext.getString(R.string.learning_reminder_notif_title))
        .setContentText(reminderContext.getString(R.string.learning_reminder_notif_content))
        .setStyle(NotificationCompat.BigTextStyle().bigText(reminderContext.getString(R.string.learning_reminder_notif_content)))
        .setAutoCancel(true)
        .build()

      // A fixed tag and id make each new reminder replace the previous notification rather than
      // stack.
      notificationManager.notify(LEARNING_REMINDER_TAG, LEARNING_REMINDER_NOTIFICATION_ID, notification)
      // Enqueues the reminder after this one, continuing the chain.
      dataManager.scheduleNextReminder(Clock.systemDefaultZone())
      return Result.success()
    }
  }

  companion object {
    private const val KEY_DAY_FLAGS = "reminder_days"
    private const val KEY_TIME_FLAGS = "reminder_times"
    private const val KEY_REMINDER_WORK_ID = "reminder_work_id"
    private const val WORK_LEARNING_REMINDERS = "learning_reminder_schedule"
    private const val LEARNING_REMINDER_CHANNEL_ID = "LEARNING_REMINDER"
    private const val LEARNING_REMINDER_TAG = "LR_NOTIF"
    /**
     * Used both as the notification id and as the PendingIntent request code.
     */
    private const val LEARNING_REMINDER_NOTIFICATION_ID = 20200214
  }
}
