/*
 * Runs a three-step bottom-sheet flow that creates or edits a learning reminder and, after a
 * successful create, schedules its alarms. AddReminderScreen chooses each step's content from
 * stepValue, and ActionButtonRow under it checks that step's input before moving forward or back
 * through the route navigator. All steps read and write the one object returned by
 * viewModel.getInput(), so earlier entries survive navigation and form the final create or update
 * request. Times are stored as local wall-clock strings ending in a literal Z, and become instants
 * only through the system default zone.
 */
package com.veltaren.android.learningremindersredesign

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.commonui.compose.SecondaryDayNightButton
import com.veltaren.android.commonui.compose.navigateToDeepLink
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.compose.theme.Colors
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.core.extensions.toLocalDate
import com.veltaren.android.coursetakingnew.certduedate.OpenDatePickerDialog
import com.veltaren.android.ufg.R
import com.veltaren.android.util.getUserPreferences
import java.util.Locale
import org.threeten.bp.Clock
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * Draws the button pair shown under every step. Both buttons act on stepValue, so the same row
 * serves all three steps. A forward move opens the next step as its own destination with the same
 * learningReminderId. A press whose step check fails does nothing and shows no message.
 */
@Composable
fun ActionButtonRow(
    primaryButtonText: String,
    secondaryButtonText: String,
    stepValue: String,
    routeNavigator: LearningReminderRouteNavigator,
    viewModel: LearningReminderViewModel,
    closeBottomSheet: () -> Unit,
    learningReminderId: Long
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.common_side_padding_16)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On step 1 this button closes the sheet; on later steps it returns to the previous step.
        SecondaryDayNightButton(
            modifier = Modifier
                .width(163.dp)
                .height(68.dp)
                .padding(
                    start = dimensionResource(id = R.dimen.common_side_padding_8),
                    bottom = dimensionResource(id = R.dimen.common_side_padding_16)
                ),
            onClick = {
                if (stepValue == "reminder_step_1") closeBottomSheet() else routeNavigator.navController.popBackStack()
            }
        ) {
            Text(
                text = secondaryButtonText,
                color = AppTheme.colors.clickableTextColor,
                style = AppTheme.typography.button
            )
        }

        // Adds the same dimension again on top of the Row's spacedBy gap, so the two buttons sit
        // two gaps apart.
        Spacer(Modifier.width(dimensionResource(id = R.dimen.common_side_padding_16)))

        PrimaryDayNightButton(
            modifier = Modifier
                .width(163.dp)
                .height(68.dp)
                .padding(bottom = dimensionResource(id = R.dimen.common_side_padding_16)),
            onClick = {
                when (stepValue) {
                    "reminder_step_1" -> {
                        // Step 1 needs only a non-blank title, so a title of spaces alone is
                        // rejected. AddReminderStep1Content copies the title into the input on
                        // every composition.
                        if (viewModel.getInput().title.isNotBlank()) {
                            routeNavigator.navigateToAddReminder(
                                learningReminderId,
                                "reminder_step_2"
                            )
                        }
                    }

                    "reminder_step_2" -> {
                        // Reads as: a time is set, and either Weekly has at least one day or the
                        // option is not Weekly. For example, Weekly with a time and no days stays
                        // on the step, Daily with a time moves on, and any option with a blank
                        // displayTime stays.
                        if (viewModel.getInput().displayTime.isNotBlank() && (viewModel.getInput().selectedFrequencyOption == "Weekly" && viewModel.getInput().selectedWeekDays.isNotEmpty() || viewModel.getInput().selectedFrequencyOption != "Weekly")
                        ) {
                            routeNavigator.navigateToAddReminder(
                                learningReminderId,
                                "reminder_step_3"
                            )
                        }
                    }

                    else -> {
                        // Any step value other than the first two is treated as the last step. An
                        // id that isValidId rejects means a new reminder, so create is called;
                        // otherwise the reminder with that id is updated. The button does not
                        // navigate here, because AddReminderScreen reacts to createState.
                        if (!isValidId(learningReminderId)) {
                            viewModel.createLearningReminder(viewModel.getInput())
                        } else {
                            viewModel.updateLearningReminder(
                                viewModel.getInput(),
                                learningReminderId
                            )
                        }
                    }
                }
            },
            shape = RectangleShape
        ) {
            Text(
                text = primaryButtonText,
                style = AppTheme.typography.button
            )
        }
    }
}

/**
 * Shows the chosen end date for a Once reminder and opens a date picker to change it.
 * formattedDateTime is the startDate written by the time picker, and the button stays disabled
 * while it is empty, because the picked date needs a time of day to build endDate.
 */
@Composable
fun AddDateSection(viewModel: LearningReminderViewModel, formattedDateTime: String) {
    // Only the dialog's onDismiss sets this back to false.
    var showDatePicker by remember { mutableStateOf(false) }
    // Starts from the input's displayDate, so a date chosen earlier or loaded for an edit is shown
    // again. A blank value shows the mm/dd/yy placeholder string.
    var userSelectedDate by remember { mutableStateOf(value = viewModel.getInput().displayDate) }

    SecondaryDayNightButton(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.colorBackground),
        enabled = formattedDateTime.isNotEmpty(),
        borderColor = R.color.badge_border_color,
        contentPadding = PaddingValues(dimensionResource(id = R.dimen.common_side_padding_16)),
        onClick = { showDatePicker = true }
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = if (userSelectedDate.isBlank()) stringResource(id = R.string.mmddyy) else userSelectedDate,
                modifier = Modifier,
                color = AppTheme.colors.clickableTextColor,
                style = AppTheme.typography.body
            )

            Spacer(Modifier.weight(1f))

            Image(
                painter = painterResource(id = R.drawable.ic_calendar_icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colors.clickableTextColor)
            )
        }
    }

    if (showDatePicker) {
        // Only the third callback argument, the date in milliseconds, is used. displayDate gets
        // month/day/year with no zero padding, so month 3 day 7 shows as 3/7/ and the full year.
        // endDate keeps the picked date with the time of day from formattedDateTime, so a 14:05
        // start gives that date at T14:05:00.000Z.
        OpenDatePickerDialog(
            onDateSelected = { _, _, dateMillis ->
                val localDate: LocalDate = dateMillis.toLocalDate()
                val day = localDate.dayOfMonth
                val month = localDate.monthValue
                val year = localDate.year
                userSelectedDate = "$month/$day/$year"
                // Format the final date and time in the required format
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val localDateTime = LocalDateTime.of(
                    dateMillis.toLocalDate(),
                    LocalTime.parse(formattedDateTime, formatter)
                )
                val endDate = formatter.format(localDateTime)
                viewModel.getInput().displayDate = userSelectedDate
                viewModel.getInput().endDate = endDate
            },
            onDismiss = {
                showDatePicker = false
            }
        )
    }
}

/**
 * Hosts the current step and also acts on the create result. Each composition checks createState
 * and shows a snackbar; on success it schedules alarms and leaves the flow. Below that it draws
 * the sheet title, a step label and the step's content, with a weighted Spacer pushing the button
 * row to the bottom.
 */
@Composable
fun AddReminderScreen(
    modifier: Modifier,
    routeNavigator: LearningReminderRouteNavigator,
    viewModel: LearningReminderViewModel,
    closeBottomSheet: () -> Unit,
    stepValue: String,
    showSnackbar: (String) -> Unit,
    learningReminderId: Long
) {

    // Read on each composition of this screen, so the branches below act on whatever result
    // createState currently holds.
    val createState = viewModel.createState.value
    // No navigation happens on error, so the sheet stays on the current step. The snackbar shows
    // the generic create error, and the flags then go through disposeLearningReminderStateValues.
    if (createState.hasError) {
        showSnackbar(
            stringResource(R.string.learning_reminder_create_error)
        )
        disposeLearningReminderStateValues(viewModel)
    } else if (createState.isSuccess) {
        showSnackbar(
            stringResource(R.string.learning_reminder_created)
        )
        val createLearningReminder = createState.learningReminder
        // Alarms are set only for reminders whose reminderMethod is PUSH. Any other method, or a
        // null reminder in the success state, goes straight to leaving the flow.
        if (createLearningReminder != null && createLearningReminder.reminderMethod == "PUSH") {
            // The preference defaults to true when the key is absent, so a user who never changed
            // it still gets alarms.
            val learningRemindersEnabled =
                getUserPreferences().getBoolean(
                    "key_learning_reminders_push_enabled",
                    true
                )
            if (learningRemindersEnabled) {
                // The context comes from the view model, not from the composition.
                val context = viewModel.context
                val instanceOfCurrentSystemTimeZone = ZoneId.systemDefault()
                val clock = Clock.systemDefaultZone()
                // Parses the stored start and end strings. The Z is a quoted literal, so the
                // parsed values are local times with no offset, and the zone comes from
                // instanceOfCurrentSystemTimeZone.
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // The receiver gets the reminder title through this extra. It is the only data
                // attached to the alarm besides a weekly alarm's day.
                val intent = Intent(
                    context,
                    LearningReminderBroadcastReceiver::class.java
                )
                intent.putExtra(
                    "EXTRA_REMINDER_TITLE",
                    createLearningReminder.title
                )

                // getFrequencyName maps the stored recurrencePattern to the names matched below.
                val frequency =
                    getFrequencyName(createLearningReminder.recurrencePattern)
                // An edited reminder's earlier alarms go first, so a weekday or frequency it no
                // longer has does not keep reminding.
                LearningReminderNotifications.cancelLearningReminderNotification(context, createLearningReminder.id)
                when (frequency) {
                    "Once" -> {
                        // Once fires a single alarm at endDate, which holds the date picked in
                        // AddDateSection at the chosen time. The trigger is epoch seconds times
                        // 1000, so sub-second parts are dropped. ZonedDateTime.ofLocal with a null
                        // preferred offset takes the earlier offset in a daylight-saving overlap
                        // and shifts later across a gap. The repeat interval is INTERVAL_DAY times
                        // 0, which is 0.
                        val onceDateTime = LocalDateTime.parse(
                            createLearningReminder.endDate,
                            formatter
                        )
                        LearningReminderNotifications.scheduleAlarm(
                            isRepeating = false,
                            context = context,
                            intent = intent,
                            alarmManager = alarmManager,
                            triggerTimeMillis = ZonedDateTime.ofLocal(
                                onceDateTime,
                                instanceOfCurrentSystemTimeZone,
                                null
                            ).toEpochSecond() * 1000,
                            requestCode = createLearningReminder.id.toInt(),
                            repeatIntervalMillis = AlarmManager.INTERVAL_DAY * 0
                        )
                    }

                    "Daily" -> {
                        // Daily starts from startDate, which the time picker builds from the day
                        // the time was chosen plus the chosen hour and minute. It then repeats
                        // every INTERVAL_DAY, 24 hours in milliseconds.
                        val dailyDateTime = LocalDateTime.parse(
                            createLearningReminder.startDate,
                            formatter
                        )
                        LearningReminderNotifications.scheduleAlarm(
                            isRepeating = true,
                            context = context,
                            intent = intent,
                            alarmManager = alarmManager,
                            triggerTimeMillis = ZonedDateTime.ofLocal(
                                dailyDateTime,
                                instanceOfCurrentSystemTimeZone,
                                null
                            ).toEpochSecond() * 1000,
                            requestCode = createLearningReminder.id.toInt(),
                            repeatIntervalMillis = AlarmManager.INTERVAL_DAY
                        )
                    }

                    "Weekly" -> {
                        // Each entry of getWeekdaySet gets its own alarm, told apart by the day's
                        // name as its intent's action, which repeats every 7 days from that day.
                        // Any frequency name other than Once, Daily or Weekly schedules nothing.
                        val currentDate = LocalDate.now(clock)
                        // Both values come from the same system-default clock, so date and time
                        // agree on the zone. They are read once and shared by every weekday below.
                        val currentTime = LocalTime.now(clock)
                        // Weekly alarms use only the time of day of startDate; its date part is
                        // replaced by the computed weekday date.
                        getWeekdaySet(createLearningReminder.recurrencePattern).forEach { firstDay ->
                            val firstDayTime = LocalTime.parse(
                                createLearningReminder.startDate,
                                formatter
                            )
                            // Uppercasing with Locale.ROOT makes the match case-insensitive and
                            // independent of the device language. SATURDAY has no branch of its
                            // own: it and any unlisted name land in else.
                            val dayOfWeek = when (firstDay.uppercase(Locale.ROOT)) {
                                "MONDAY" -> DayOfWeek.MONDAY
                                "TUESDAY" -> DayOfWeek.TUESDAY
                                "WEDNESDAY" -> DayOfWeek.WEDNESDAY
                                "THURSDAY" -> DayOfWeek.THURSDAY
                                "FRIDAY" -> DayOfWeek.FRIDAY
                                "SUNDAY" -> DayOfWeek.SUNDAY
                                else -> DayOfWeek.SATURDAY
                            }
                            // Move to the next matching weekday unless today matches and the time is still ahead
                            val date = if (currentDate.dayOfWeek != dayOfWeek ||
                                currentTime.toSecondOfDay() >= firstDayTime.toSecondOfDay()
                            ) {
                                // TemporalAdjusters.next always gives a date strictly after today.
                                // Example: it is Wednesday at 10:00 and the reminder is at 09:00.
                                // For WEDNESDAY, 36000 seconds is not below 32400, so the alarm
                                // starts next Wednesday, seven days on. With the reminder at 11:00
                                // instead, 36000 is below 39600 and it starts today; for FRIDAY it
                                // is the coming Friday.
                                currentDate.with(TemporalAdjusters.next(dayOfWeek))
                            } else {
                                currentDate
                            }
                            // The weekday's date at startDate's time of day, later read in the
                            // system zone.
                            val weeklyDateTime = LocalDateTime.of(date, firstDayTime)

                            // Intent(intent) copies the shared intent, so setting one day's action
                            // does not change the next day's. Each copy keeps the title extra.
                            LearningReminderNotifications.scheduleAlarm(
                                isRepeating = true,
                                context = context,
                                intent = Intent(intent).setAction(firstDay),
                                alarmManager = alarmManager,
                                triggerTimeMillis = ZonedDateTime.ofLocal(
                                    weeklyDateTime,
                                    instanceOfCurrentSystemTimeZone,
                                    null
                                ).toEpochSecond() * 1000,
                                requestCode = createLearningReminder.id.toInt(),
                                repeatIntervalMillis = AlarmManager.INTERVAL_DAY * 7L
                            )
                        }
                    }

                }
            }
        }
        // Runs on every success, whether or not alarms were set. It pops the back stack to the
        // main destination and keeps main itself, since inclusive is false, which leaves all steps
        // of the flow.
        routeNavigator.navController.popBackStack("main", false)
        // Calls clearError and clearSuccess on the state. This branch runs whenever a composition
        // sees isSuccess, so the scheduling above repeats for as long as that flag stays set.
        disposeLearningReminderStateValues(viewModel)
    }

    // Any stepValue other than the first two labels the screen as step 3, matching the else branch
    // below that draws step 3 content.
    val currentStep = when (stepValue) {
        "reminder_step_1" -> stringResource(R.string.step_1_of_3)
        "reminder_step_2" -> stringResource(R.string.step_2_of_3)
        else -> stringResource(R.string.step_3_of_3)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppTheme.colors.colorBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetTitle(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.common_side_padding_26)),
            title = stringResource(R.string.learning_reminders),
            onClose = closeBottomSheet
        )
        Column(
            modifier = modifier
                .padding(
                    start = dimensionResource(id = R.dimen.common_side_padding_16),
                    end = dimensionResource(id = R.dimen.common_side_padding_16)
                )
        ) {
            Text(
                text = currentStep,
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_16)),
                color = AppTheme.colors.clickableTextColor,
                style = AppTheme.typography.mediumHeading
            )

            Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_48)))

            // Step 1 pairs Next with Cancel, step 2 pairs Next with Previous, and step 3 pairs
            // Done with Previous. ActionButtonRow decides what each button does from the same
            // stepValue.
            when (stepValue) {
                "reminder_step_1" -> {
                    AddReminderStep1Content(viewModel)
                    Spacer(modifier.weight(1f))
                    ActionButtonRow(
                        stringResource(
                            R.string.next
                        ), stringResource(R.string.cancel), stepValue, routeNavigator,
                        viewModel, closeBottomSheet, learningReminderId
                    )
                }

                "reminder_step_2" -> {
                    AddReminderStep2Content(viewModel, learningReminderId)
                    Spacer(modifier.weight(1f))
                    ActionButtonRow(
                        stringResource(
                            R.string.next
                        ), stringResource(R.string.previous), stepValue, routeNavigator,
                        viewModel, closeBottomSheet, learningReminderId
                    )
                }

                else -> {
                    AddReminderStep3Content(routeNavigator, viewModel)
                    Spacer(modifier.weight(1f))

                    ActionButtonRow(
                        stringResource(
                            R.string.done
                        ), stringResource(R.string.previous), stepValue, routeNavigator,
                        viewModel, closeBottomSheet, learningReminderId
                    )
                }
            }
        }
    }
}

/**
 * Step 1 shows the reminder name and the recent-course list. The text field keeps its own state,
 * seeded from the input title, so a revisit or an edit shows the stored name.
 */
@Composable
fun AddReminderStep1Content(viewModel: LearningReminderViewModel) {
    var reminderNameText by remember {
        mutableStateOf(value = viewModel.getInput().title)
    }
    Text(
        text = stringResource(id = R.string.name),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.xsText
    )

    TextField(
        value = reminderNameText,
        onValueChange = { newValue ->
            reminderNameText = newValue
        },
        modifier = Modifier
            .fillMaxWidth(),
        placeholder = {
            Text(text = stringResource(id = R.string.name))
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = AppTheme.colors.colorBackground,
            unfocusedContainerColor = AppTheme.colors.colorBackground,
            focusedIndicatorColor = Colors.indicatorColor,
            unfocusedIndicatorColor = Colors.indicatorColor
        ),
    )
    // Copies the field's text into the input on every composition, so the value that step 1's Next
    // checks is always the one on screen.
    viewModel.getInput().title = reminderNameText
    RecentCoursesSection(viewModel)
}

/**
 * Step 2 shows the frequency choices, then the time section once a choice exists. The three labels
 * come from string resources in the order daily, weekly, once. SetReminderTimeSection compares
 * against the same resource strings to pick its extra fields.
 */
@Composable
fun AddReminderStep2Content(viewModel: LearningReminderViewModel, learningReminderId: Long) {

    val reminderActionsList = listOf(
        stringResource(id = R.string.daily_text),
        stringResource(id = R.string.weekly),
        stringResource(id = R.string.once)
    )
    Text(
        text = stringResource(id = R.string.frequency),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.xsText
    )

    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))

    reminderActionsButton(viewModel, reminderActionsList, learningReminderId)
}

/**
 * Step 3 shows a push-notification switch and an add-to-calendar button. The switch starts from
 * the input's pushNotificationEnabled and writes each change straight back to it.
 */
@Composable
fun AddReminderStep3Content(routeNavigator: LearningReminderRouteNavigator, viewModel: LearningReminderViewModel) {
    var pushNotificationChecked by remember { mutableStateOf(viewModel.getInput().pushNotificationEnabled) }
    Text(
        text = stringResource(id = R.string.notification_type),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.xsText
    )

    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))

    Text(
        text = stringResource(R.string.reminder_apply_all_settings_text),
        color = AppTheme.colors.clickableTextColor,
        style = AppTheme.typography.xsText
    )

    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_20)))

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.push_notification),
            modifier = Modifier.align(Alignment.Bottom),
            color = AppTheme.colors.clickableTextColor,
            style = AppTheme.typography.body
        )

        Spacer(Modifier.weight(1f))

        Switch(
            checked = pushNotificationChecked,
            onCheckedChange = {
                pushNotificationChecked = it
                viewModel.getInput().pushNotificationEnabled = pushNotificationChecked
            },
            colors = SwitchDefaults.colors(
                checkedTrackColor = AppTheme.colors.clickableTextColor
            )
        )
    }

    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_32)))

    Text(
        text = stringResource(id = R.string.add_to_calendar),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.xsText
    )
    // Turns startDate into epoch milliseconds in the system zone and opens the add_calendar deep
    // link, with the title and that time in a Bundle. calendarType is set to GOOGLE after the
    // navigation call. It needs startDate in the pattern format; the time picker writes startDate
    // together with displayTime, and step 2's Next requires displayTime.
    SecondaryDayNightButton(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        onClick = {
            val calendarTimeInMillis = LocalDateTime.parse(
                viewModel.getInput().startDate,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            ).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val title = viewModel.getInput().title
            val bundle = Bundle()
            bundle.putString("learning_reminder_title", title)
            bundle.putLong("calendar_time_in_millis", calendarTimeInMillis)
            routeNavigator.navController.navigateToDeepLink("add_calendar", bundle)
            viewModel.getInput().calendarType = "GOOGLE"
        }
    ) {
        Text(text = stringResource(id = R.string.add_to_calendar))
    }
}

/**
 * Entry point for the add and edit route. It forwards everything unchanged to AddReminderScreen,
 * with currentStep passed as its stepValue.
 */
@Composable
fun LearningReminderAddScreen(
    modifier: Modifier,
    routeNavigator: LearningReminderRouteNavigator,
    viewModel: LearningReminderViewModel,
    closeBottomSheet: () -> Unit,
    currentStep: String,
    showSnackbar: (String) -> Unit,
    learningReminderId: Long
) {
    AddReminderScreen(
        modifier = modifier,
        routeNavigator,
        viewModel,
        closeBottomSheet,
        currentStep,
        showSnackbar,
        learningReminderId
    )
}

/**
 * Shows the attach-content heading and a lazy list of course titles read from
 * viewModel.courseState. The rows here show only the title text.
 */
@Composable
fun RecentCoursesSection(viewModel: LearningReminderViewModel) {
    var selectedCourse by remember {
        mutableStateOf(viewModel.getInput().learningProduct?.id ?: "")
    }

    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_40)))
    Text(
        text = stringResource(id = R.string.attach_content),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.xsText
    )
    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
    Text(
        text = stringResource(id = R.string.most_recent_courses),
        color = AppTheme.colors.clickableTextColor,
        style = AppTheme.typography.body
    )
    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.common_side_padding_8)
        )
    ) {
        // Read inside the LazyColumn builder, so the rows follow the courses the state holds when
        // the list is built. An empty list draws no rows.
        val courses = viewModel.courseState.value.courses
        items(courses) { course ->
            Text(text = course.title)
        }
    }
}

/**
 * Ties clearing of the create result to composition. DisposableEffect keyed on the createState
 * object runs its body when this call first enters composition, and again only if that object
 * changes. The body calls clearError and clearSuccess on the current value, and onDispose calls
 * clearError again when the call leaves composition.
 */
@Composable
fun disposeLearningReminderStateValues(viewModel: LearningReminderViewModel) {
    DisposableEffect(viewModel.createState) {
        viewModel.createState.value.clearError()
        viewModel.createState.value.clearSuccess()
        onDispose {
            viewModel.createState.value.clearError()
        }
    }
}

/**
 * Shows step 2's time row plus extras that depend on the frequency: nothing more for daily, a
 * weekday list for weekly and a date button for once. Its local states start from the input, and
 * the time picker callback writes startDate, endDate and displayTime back, so later steps and
 * scheduling see them.
 */
@Composable
fun SetReminderTimeSection(viewModel: LearningReminderViewModel, selectedOption: String) {
    var showTimePicker by remember { mutableStateOf(false) }
    var displayTime by remember { mutableStateOf(viewModel.getInput().displayTime) }
    // Holds the picked startDate string. AddDateSection receives it to enable its button and to
    // take the time of day for endDate.
    var formattedDateTime by remember { mutableStateOf(viewModel.getInput().startDate) }

    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_40)))
    Text(
        text = stringResource(id = R.string.time),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.xsText
    )

    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))

    // Row for displaying selected time and edit option
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A blank displayTime shows the enter-time prompt; otherwise this shows the 12-hour text
        // from the picker.
        Text(
            text = if (displayTime.isBlank()) stringResource(R.string.enter_time) else displayTime,
            color = AppTheme.colors.clickableTextColor,
            style = AppTheme.typography.body
        )

        Spacer(Modifier.weight(1f))

        // Tapping Edit is the only way to open the time picker.
        Text(
            text = stringResource(id = R.string.edit),
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.common_side_padding_4))
                .clickable { showTimePicker = true },
            color = colorResource(R.color.daynight_indigo_300),
            style = AppTheme.typography.mediumHeading
        )
    }

    // "Daily" needs no day or date selection
    if (selectedOption == stringResource(R.string.daily_text)) {
    } else if (selectedOption == stringResource(R.string.weekly)) {
        // Passes the seven day names from resources, Sunday first, as translated labels.
        Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_40)))
        Text(
            text = stringResource(id = R.string.day),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.xsText
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
        WeekDayCheckBox(
            viewModel,
            listOf(
                stringResource(R.string.daytype_sunday),
                stringResource(R.string.daytype_monday),
                stringResource(R.string.daytype_tuesday),
                stringResource(R.string.daytype_wednesday),
                stringResource(R.string.daytype_thursday),
                stringResource(R.string.daytype_friday),
                stringResource(R.string.daytype_saturday)
            )
        )
    } else if (selectedOption == stringResource(R.string.once)) {
        // Once is the only option that shows a date, and its button stays disabled until a time
        // has been picked.
        Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_40)))
        Text(
            text = stringResource(id = R.string.date),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.xsText
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
        AddDateSection(viewModel, formattedDateTime)
    }

    if (showTimePicker) {
        // Choosing a time writes it to startDate, and to endDate unless a date was already
        // picked, in which case endDate keeps that date at the new time. For Once,
        // AddDateSection later replaces endDate with the picked date at this time.
        openTimePickerDialog(
            onTimeSelected = { selectedTime, dateTime ->
                displayTime = selectedTime
                formattedDateTime = dateTime
                viewModel.getInput().startDate = formattedDateTime
                viewModel.getInput().endDate = if (viewModel.getInput().displayDate.isBlank()) formattedDateTime else {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    // Example: endDate holds a picked day at T09:00:00.000Z and the new time is
                    // 14:05. The date of endDate is kept, and endDate becomes that day at
                    // T14:05:00.000Z.
                    formatter.format(LocalDateTime.of(LocalDate.parse(viewModel.getInput().endDate, formatter), LocalTime.parse(formattedDateTime, formatter)))
                }
                viewModel.getInput().displayTime = displayTime
            },
            onDismiss = {
                showTimePicker = false
            }
        )
    }
}

/**
 * A dialog frame for a picker: content on top, then a row with an optional toggle at the start and
 * Cancel and Done at the end. usePlatformDefaultWidth false, with IntrinsicSize.Min width and
 * height, lets the surface shrink to the picker's own size. A tap outside or Back calls onCancel,
 * like the Cancel button.
 */
@Composable
fun TimePickerDialog(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    toggle: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            Surface(
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .height(IntrinsicSize.Min)
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        shape = MaterialTheme.shapes.extraLarge
                    ),
                shape = MaterialTheme.shapes.extraLarge,
                tonalElevation = dimensionResource(R.dimen.common_side_padding_6)
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    content()
                    Row(modifier = Modifier.fillMaxWidth()) {
                        toggle()
                        Spacer(modifier = Modifier.weight(1f))
                        TextButton(onClick = onCancel) {
                            Text(text = stringResource(id = R.string.cancel))
                        }
                        TextButton(onClick = onConfirm) {
                            Text(text = stringResource(id = R.string.done))
                        }
                    }
                }
            }
        }
    )
}

/**
 * Lists the given day labels in a LazyColumn. WeekDayItemContent returns a function, which is
 * invoked with the item scope and the row's index. All rows share one LinkedHashSet created when
 * this function composes, so it holds entries in the order they were added.
 */
@Composable
fun WeekDayCheckBox(viewModel: LearningReminderViewModel, days: List<String>) {
    val selectedDays = LinkedHashSet<String>()
    LazyColumn(
        content = {
            items(days.size) { index ->
                WeekDayItemContent(days, selectedDays, viewModel)(this, index)
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun openTimePickerDialog(
    onTimeSelected: (String,String) -> Unit,
    onDismiss: () -> Unit
) {
    // The state is not seeded from the input's stored time, so the picker does not open at a time
    // chosen earlier.
    val timePickerState = rememberTimePickerState()

    val localTime = LocalTime.of(timePickerState.hour, timePickerState.minute)
    // 12-hour display text: hour 14 and minute 5 give 02:05 followed by the locale's PM marker.
    val selectedTime = DateTimeFormatter.ofPattern("hh:mm a").format(localTime)
    // The date part is today's. Daily scheduling uses it as the first day, and Weekly scheduling
    // replaces it.
    val combinedDateTime = LocalDateTime.of(
        LocalDate.now(),
        LocalTime.of(timePickerState.hour, timePickerState.minute)
    )
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val formattedDateTime = formatter.format(combinedDateTime)

    // Done passes both strings out and then closes the dialog; Cancel only closes it.
    TimePickerDialog(
        onCancel = onDismiss,
        onConfirm = {
            onTimeSelected(selectedTime,formattedDateTime)
            onDismiss()
        }
    ) {
        TimePicker(state = timePickerState)
    }
}

/**
 * Draws the frequency choices in a horizontal list and shows SetReminderTimeSection for the
 * selected one. The selected label lives in a remembered state seeded from the input's
 * selectedFrequencyOption. The state object itself goes to each item, so every item sees the
 * current choice.
 */
@Composable
fun reminderActionsButton(
    viewModel: LearningReminderViewModel,
    reminderActions: List<String>,
    learningReminderId: Long
) {
    val selectedOptionState = remember { mutableStateOf(viewModel.getInput().selectedFrequencyOption) }
    var selectedOption by selectedOptionState
    // For a new reminder this stays false until a choice is made; nothing here sets it back to
    // false.
    var selectionChanged by remember { mutableStateOf(false) }
    // Remembered once, so every item receives the same lambda across recompositions.
    val onSelectionChange = remember {
        { text: String ->
            selectedOption = text
            selectionChanged = true
        }
    }
    // An existing reminder, or a frequency chosen earlier, shows the time section at once. For a
    // new reminder with no choice, the section stays hidden until an item calls onSelectionChange.
    if (isValidId(learningReminderId) || selectedOption.isNotBlank()) {
        selectionChanged = true
    }
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.common_side_padding_8)
        )
    ) {
        // ReminderActionsItemContent returns a function, invoked with the LazyRow item scope and
        // the index, once per label.
        items(reminderActions.size) { index ->
            ReminderActionsItemContent(reminderActions, selectedOptionState, onSelectionChange, learningReminderId, viewModel)(this, index)
        }
    }
    // SetReminderTimeSection gets the label text and compares it with the same resource strings. A
    // label that matches none of them shows only the time row.
    if (selectionChanged) {
        SetReminderTimeSection(viewModel, selectedOption)
    }
}
