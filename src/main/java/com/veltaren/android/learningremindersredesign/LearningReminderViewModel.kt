/*
 * Holds the learning-reminder screen state as Compose mutable states and drives it from
 * LearningReminderRepository flows launched in viewModelScope. Fetch results go to fetchState,
 * create and update results both go to createState, and delete results go to deleteState. Each
 * successful create, update or delete calls fetchLearningReminders again, so the list reflects the
 * change. A successful fetch also clears the shared input object, which buildRecurrenceRule reads
 * for weekly days. The push toggle is backed by user preferences rather than by its own stored
 * value, and each change is also passed to UserDataManager.enqueuePushSettingUpdate.
 */
package com.veltaren.android.learningremindersredesign

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltaren.android.analytics.eventtracking.eventsV2.learningreminder.LearningReminderCreated
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.graphql.LearningReminderInput
import com.veltaren.android.user.PushSetting
import com.veltaren.android.user.UserDataManager
import com.veltaren.android.util.getUserPreferences
import com.veltaren.eventtracking.EventTracker
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Context is kept so scheduled notifications can be cancelled on delete; the other dependencies
 * supply reminder, course and push-setting operations.
 */
class LearningReminderViewModel(
    val context: Context,
    private val learningReminderRepository: LearningReminderRepository,
    private val courseModel: CourseModel,
    private val userDataManager: UserDataManager
) : ViewModel() {

    /* Learning reminders fetch states */
    val fetchState = mutableStateOf(LearningRemindersFetchState())

    /* Learning reminder delete states */
    val deleteState = mutableStateOf(LearningReminderDeleteState())

    /* Learning reminder create states */
    val createState = mutableStateOf(LearningReminderCreateState())

    /* Learning reminder course list states */
    val courseState = mutableStateOf(CourseState())

    /* Learning reminder input */
    val input = mutableStateOf(
            LearningReminderInput(
                    title = "",
                    startDate = "",
                    endDate = ""
            )
    )

    /* Push notification preferences logic */
    val isPushEnabled: ObservableBoolean = object : ObservableBoolean() {
        // Reads the preference on every call instead of the inherited field, so the value comes
        // from storage and is true when the key was never written.
        override fun get(): Boolean {
            return getUserPreferences().getBoolean("key_learning_reminders_push_enabled", true)
        }

        override fun set(value: Boolean) {
            // super.set updates the inherited field and notifies data-binding observers when the
            // value changes. The preference is then written asynchronously with apply, and the new
            // value is enqueued with UserDataManager as the LEARNING_REMINDERS_ENABLED setting.
            super.set(value)
            getUserPreferences().edit()
                .putBoolean("key_learning_reminders_push_enabled", value)
                .apply()
            userDataManager.enqueuePushSettingUpdate(PushSetting.LEARNING_REMINDERS_ENABLED, value)
        }
    }

    // Fetch all learning reminders logic
    fun fetchLearningReminders() {
        // Every call launches a new collector, and create, update and delete each call this after
        // success. Several fetches can therefore run at once, and whichever writes fetchState last
        // decides what is shown.
        viewModelScope.launch {
            learningReminderRepository.fetchAllLearningReminders().collect {
                when (it) {
                    is Resource.Success -> {
                        // A Success with null data is ignored, leaving the previous list and error
                        // flag. Copying from the current state keeps isLoading as the Loading
                        // emissions set it.
                        it.data?.let { data ->
                            fetchState.value = getFetchState().copy(
                                    hasError = false,
                                    learningReminders = data.learningReminders
                            )
                            // Clears the form after each successful load, so the form is also
                            // emptied after every successful create, update or delete, since those
                            // refetch.
                            resetInput()
                        }
                    }
                    is Resource.HttpError -> {
                        // Both error kinds are handled alike: the flag is raised, the previously
                        // loaded list is kept, and the exception is logged.
                        fetchState.value = getFetchState().copy(
                                hasError = true
                        )
                        Timber.e(it.exception)
                    }
                    is Resource.NonHttpError -> {
                        fetchState.value = getFetchState().copy(
                                hasError = true
                        )
                        Timber.e(it.exception)
                    }
                    is Resource.Loading -> {
                        // Only isLoading changes here, so the list already shown stays in place
                        // while a reload runs.
                        fetchState.value = getFetchState().copy(
                                isLoading = it.isLoading
                        )
                    }
                }
            }
        }
    }

    /* Learning reminder state getters */
    @JvmName("getCreateStateValue")
    fun getCreateState(): LearningReminderCreateState {
        return createState.value
    }

    /**
     * The JvmName annotations rename these functions on the JVM. The properties createState,
     * deleteState, input and fetchState already compile to getters with these names, and the two
     * would otherwise clash.
     */
    @JvmName("getDeleteStateValue")
    fun getDeleteState(): LearningReminderDeleteState {
        return deleteState.value
    }

    @JvmName("getInputValue")
    fun getInput(): LearningReminderInput {
        return input.value
    }

    @JvmName("getFetchStateValue")
    fun getFetchState(): LearningRemindersFetchState {
        return fetchState.value
    }

    // Reset UI input on every FETCH / DELETE learning reminder event
    fun resetInput() {
        // Mutates the object already held by input in place; the state keeps the same instance
        // rather than receiving a new one.
        val learningReminderInput = getInput().apply {
            title = ""
            learningProduct = null
            startDate = ""
            endDate = ""
            duration = 0
            calendarType = null
            recurrencePattern = null
            displayTime = ""
            displayDate = ""
            selectedFrequencyOption = ""
            selectedWeekDays = emptySet()
        }
        learningReminderInput
    }

    /*
     Builds the recurrence rule string for the selected frequency option,
     to be used directly in API request body as recurrencePattern
     e.g RRULE:FREQ=WEEKLY;BYDAY=SU,MO;
     */
    fun buildRecurrenceRule(frequency: String): String {
        // Worked example: "Daily" gives RRULE:FREQ=DAILY;. "Weekly" with selectedWeekDays SUNDAY
        // and MONDAY gives RRULE:FREQ=WEEKLY;BYDAY=SU,MO; because each day is cut to its first two
        // characters, in the set's iteration order. An empty set gives BYDAY=; and any other
        // frequency leaves just RRULE:FREQ=.
        val rule = StringBuilder("RRULE:FREQ=")
        when (frequency) {
            "Daily" -> {
                rule.append("DAILY;")
            }
            "Weekly" -> {
                // Week days come from the current input, not from a parameter, so they must be set
                // on input before this is called.
                val weekDays = getInput().selectedWeekDays
                rule.append("WEEKLY;")
                rule.append("BYDAY=")
                rule.append(
                        weekDays.map {
                            it.take(2)
                        }.joinToString(",")
                )
                rule.append(";")
            }
            else -> {
                rule.append("")
            }
        }
        return rule.toString()
    }

    // Create learning reminder logic based on user input value
    fun createLearningReminder(learningReminderInput: LearningReminderInput) {
        viewModelScope.launch {
            learningReminderRepository.createLearningReminder(learningReminderInput).collect {
                when (it) {
                    is Resource.Success -> {
                        // The success state is written before the refetch is launched. Null data
                        // skips both the state change and the analytics event.
                        it.data?.let { data ->
                            createState.value = LearningReminderCreateState(
                                    isLoading = false,
                                    hasError = false,
                                    isSuccess = true,
                                    learningReminder = data
                            )
                            fetchLearningReminders()
                            // Track learning reminder event
                            val frequency: String
                            // The frequency is derived from the recurrence pattern returned in the
                            // response, not from the input. Any name other than Daily or Weekly is
                            // reported as monthly.
                            when (getFrequencyName(data.recurrencePattern)) {
                                "Daily" -> {
                                    frequency = LearningReminderCreated.Frequency.DAILY.value
                                }
                                "Weekly" -> {
                                    frequency = LearningReminderCreated.Frequency.WEEKLY.value
                                }
                                else -> {
                                    frequency = LearningReminderCreated.Frequency.MONTHLY.value
                                }
                            }
                            // duration carries only the start date, and scheduledDays is always
                            // empty. A reminder without a linked product id is reported with a
                            // null linked type and an id of -1. The timezone field takes the
                            // calendar type lowercased with Locale.ROOT, so the result does not
                            // depend on the device locale.
                            val learningReminderCreatedEvent = LearningReminderCreated(
                                    duration = listOf(data.startDate),
                                    scheduledDays = emptyList(),
                                    endDate = data.endDate,
                                    frequency = frequency,
                                    linkedObjectType = data.learningProduct?.id?.let {
                                        LearningReminderCreated.LinkedObjectType.COURSE.value
                                    } ?: null,
                                    linkedObjectId = data.learningProduct?.id?.let {
                                        it.toLong()
                                    } ?: -1L,
                                    timezone = data.calendarType?.toLowerCase(Locale.ROOT),
                                    notificationType = LearningReminderCreated.NotificationType.PUSH.value
                            )
                            EventTracker.track(learningReminderCreatedEvent)
                        }
                    }
                    is Resource.HttpError -> {
                        // An error leaves the reminder list untouched and does not refetch.
                        // Loading emissions are ignored, so createState shows no progress from
                        // this flow.
                        createState.value = LearningReminderCreateState.copyWithError(getCreateState())
                        Timber.e(it.exception)
                    }
                    is Resource.NonHttpError -> {
                        createState.value = LearningReminderCreateState.copyWithError(getCreateState())
                        Timber.e(it.exception)
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }
    }

    // Delete learning reminders logic
    fun deleteLearningReminder(id: Long) {
        viewModelScope.launch {
            learningReminderRepository.deleteLearningReminder(id).collect {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let { data ->
                            deleteState.value = getDeleteState().copy(
                                    hasError = false,
                                    reminderDeleted = data
                            )
                            // The local notification is cancelled with the id passed in, and only
                            // after a successful response with data. A failed delete keeps the
                            // scheduled notification.
                            LearningReminderNotifications.cancelLearningReminderNotification(context, id)
                            fetchLearningReminders()
                        }
                    }
                    is Resource.HttpError -> {
                        // Errors set the flag but keep any reminderDeleted value left from an
                        // earlier deletion.
                        deleteState.value = getDeleteState().copy(hasError = true)
                        Timber.e(it.exception)
                    }
                    is Resource.NonHttpError -> {
                        deleteState.value = getDeleteState().copy(hasError = true)
                        Timber.e(it.exception)
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }
    }

    /**
     * Update reports into createState exactly like create, so UI observing createState handles
     * both. Unlike create, it sends no analytics event.
     */
    fun updateLearningReminder(learningReminderInput: LearningReminderInput, id: Long) {
        viewModelScope.launch {
            learningReminderRepository.updateLearningReminder(id, learningReminderInput).collect {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let { data ->
                            createState.value = LearningReminderCreateState(
                                    isLoading = false,
                                    hasError = false,
                                    isSuccess = true,
                                    learningReminder = data
                            )
                            fetchLearningReminders()
                        }
                    }
                    is Resource.HttpError -> {
                        createState.value = LearningReminderCreateState.copyWithError(getCreateState())
                        Timber.e(it.exception)
                    }
                    is Resource.NonHttpError -> {
                        createState.value = LearningReminderCreateState.copyWithError(getCreateState())
                        Timber.e(it.exception)
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }
    }

    fun fetchRecentMyCourses() {
        viewModelScope.launch {
            // The enrolled-course result replaces courseState as a whole on each call.
            val courses = courseModel.loadEnrolledCourses(
                false, null, 3, 0
            )
            courseState.value = CourseState(courses)
        }
    }

    companion object
}
