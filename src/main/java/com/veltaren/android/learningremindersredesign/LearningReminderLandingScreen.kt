/*
 * Builds the Compose UI for the learning reminders bottom sheet: a scrolling landing list, a card
 * for each saved reminder, an add-reminder row, a push-notification toggle header and a dialog
 * shown while notifications are off. LearningReminderLandingScreen passes its arguments to
 * LearningReminderScreen. That screen reads the reminder list from the view model's fetch state
 * and chooses one of three header branches from notificationsEnabled and whether the list is
 * empty. Taps here change no reminder data; they hand off to the route navigator, its
 * NavController or the closeBottomSheet callback. AddLearningReminder and the dialog both run
 * their side effects in effects keyed on Unit, once each time their block enters composition.
 */
package com.veltaren.android.learningremindersredesign

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.SecondaryDayNightButton
import com.veltaren.android.commonui.compose.navigateToDeepLink
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.graphql.LearningReminder
import com.veltaren.android.ufg.R
import com.veltaren.android.util.getUserPreferences
import java.util.Locale

/**
 * Renders a tappable "+ label" row and, when tapped, starts the add-reminder flow at its first
 * step. The same composable serves both the empty-state "add" prompt and the "add another" row at
 * the end of the list; only the label differs.
 */
@Composable
fun AddLearningReminder(
    routeNavigator: LearningReminderRouteNavigator,
    reminderText: String
) {
    // Remembered per composition; the effect below clears the flag once navigation is issued.
    val addReminderClicked = remember { mutableStateOf(false) }

    // The whole row is the click target, so tapping either the plus sign or the label triggers
    // navigation.
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.common_side_padding_16),
                end = dimensionResource(id = R.dimen.common_side_padding_16),
                bottom = dimensionResource(id = R.dimen.common_side_padding_32)
            )
            .clickable {
                // handle the click event
                addReminderClicked.value = true
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // "+" symbol
        Text(
            text = stringResource(id = R.string.plus_sign),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.largeText
        )
        // A fixed 8-dimen gap separates the plus sign from the label; the row is start-aligned, so
        // the label sits right after it.
        Spacer(
            modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_8))
        )
        // reminder label text
        Text(
            text = reminderText,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.mediumText,
        )
    }

    // The click only sets the flag; the navigation call runs once in an effect while the flag is
    // true, passing -1L and the "reminder_step_1" route.
    if (addReminderClicked.value){
        // Keyed on Unit, this effect launches when the if-block enters composition and is
        // cancelled when it leaves. Resetting the flag first removes the block on the next
        // recomposition, so a later tap enters composition again and navigates again. Without the
        // reset the block would stay composed and further taps would not relaunch the effect.
        LaunchedEffect(Unit) {
            addReminderClicked.value = false
            // The -1L argument is passed as is; the route string picks the first screen of the
            // add-reminder flow.
            routeNavigator.navigateToAddReminder(-1L, "reminder_step_1")
        }
    }
}

/**
 * Shows the section headings above the reminder list and a push-notification switch. The switch
 * reflects local state and also writes each change into the view model's isPushEnabled.
 */
@Composable
fun DisplayAvailableLearningReminderHeader(viewModel: LearningReminderViewModel) {
    // Initialised once from the stored user preference, which defaults to true when the key is
    // missing. It is remembered, so later changes to the stored preference are not read back while
    // this composable stays in composition.
    val pushNotificationChecked =
        remember {
            mutableStateOf(
                getUserPreferences().getBoolean(
                    "key_learning_reminders_push_enabled",
                    true
                )
            )
        }
    // Top spacing between the subtitle above and the "notification type" heading.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))

    // The heading uses uniform 16-dimen padding on all sides, unlike the other headings here,
    // which pad only start and end.
    Text(
        text = stringResource(id = R.string.notification_type),
        modifier = Modifier.padding(dimensionResource(id = R.dimen.common_side_padding_16)),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.mediumHeading
    )

    // Bottom padding is zero so the "my reminders" heading further down controls the vertical
    // spacing after the switch row.
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.common_side_padding_16),
                end = dimensionResource(id = R.dimen.common_side_padding_16),
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Aligned to the bottom of the row, overriding the row's centre alignment, so the label
        // baseline sits lower than the switch's centre.
        Text(
            text = stringResource(id = R.string.push_notification),
            modifier = Modifier.align(Alignment.Bottom),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.smallText
        )
        // A weighted spacer takes all remaining width, pushing the switch to the end edge.
        Spacer(modifier = Modifier.weight(1f))
        // Each toggle updates the view model first and then the local state that drives the
        // checked value. Example: turning it off sets isPushEnabled to false and redraws the
        // switch unchecked.
        Switch(
            checked = pushNotificationChecked.value,
            onCheckedChange = {
                viewModel.isPushEnabled.set(it)
                pushNotificationChecked.value = it
            },
            colors = SwitchDefaults.colors(checkedTrackColor = AppTheme.colors.clickableTextColor),
        )
    }

    // 24-dimen gap between the push row and the "my reminders" heading.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_24)))
    Text(
        text = stringResource(id = R.string.my_reminders),
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.common_side_padding_16),
            end = dimensionResource(id = R.dimen.common_side_padding_16),
            bottom = 0.dp
        ),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.mediumHeading
    )
    // A small gap before the first reminder card, which the caller adds as a separate lazy item.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
}

/**
 * Public entry point; it forwards every argument unchanged and in the same order to
 * LearningReminderScreen.
 */
@Composable
fun LearningReminderLandingScreen(
    modifier: Modifier = Modifier,
    routeNavigator: LearningReminderRouteNavigator,
    viewModel: LearningReminderViewModel,
    closeBottomSheet: () -> Unit,
    notificationsEnabled: Boolean,
    showSnackbar: (String) -> Unit
) {
    // Arguments are passed by position, so the parameter order here must match
    // LearningReminderScreen's signature.
    LearningReminderScreen(
        modifier,
        routeNavigator,
        viewModel,
        closeBottomSheet,
        notificationsEnabled,
        showSnackbar
    )
}

/**
 * Lays out the whole bottom sheet as one LazyColumn: a header item, then, only when notifications
 * are on and reminders exist, one item per reminder and a trailing "add another" row.
 */
@Suppress("LongMethod")
@Composable
fun LearningReminderScreen(
    modifier: Modifier,
    routeNavigator: LearningReminderRouteNavigator,
    viewModel: LearningReminderViewModel,
    closeBottomSheet: () -> Unit,
    notificationsEnabled: Boolean,
    showSnackbar: (String) -> Unit
) {
    // Computed from the current fetch state on each run of this composable; an empty list selects
    // the empty-state branch below.
    val learningRemindersAvailable: Boolean = viewModel.fetchState.value.getLearningReminders().isNotEmpty()
    // Fills the sheet and paints the theme background so list content does not show through.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppTheme.colors.colorBackground),
        content = {
            item {
                // The close action is wired straight to closeBottomSheet, so dismissing the sheet
                // is left to the caller.
                BottomSheetTitle(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = dimensionResource(id = R.dimen.common_side_padding_26),
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    title = stringResource(id = R.string.learning_reminders),
                    onClose = closeBottomSheet
                )
                // Spacing between the sheet title and the subtitle text.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_24)))

                // Subtitle is shown in every branch, including when notifications are off.
                Text(
                    text = stringResource(id = R.string.learning_reminders_subtitle),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.common_side_padding_16),
                            end = dimensionResource(id = R.dimen.common_side_padding_16),
                            bottom = 0.dp
                        ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.largeText
                )

                // Notifications-off wins over all other states: even with saved reminders, only
                // the dialog is produced and no list items are emitted below.
                if (!notificationsEnabled) {
                    // Called inside the header item, so the dialog's effect lives as long as this
                    // item stays composed.
                    displayNotificationsOffDialog(routeNavigator, closeBottomSheet)
                } else if (!learningRemindersAvailable) {
                    // Extra top space for the empty state, where the add row follows the subtitle
                    // directly.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
                    // Empty state: with no reminders there is no toggle header, only the prompt to
                    // add a first reminder.
                    AddLearningReminder(routeNavigator, stringResource(id = R.string.add_learning_reminder))
                } else {
                    // Header with the push switch and "my reminders" heading; the cards themselves
                    // are added as separate items after this one.
                    DisplayAvailableLearningReminderHeader(viewModel)
                }
            }

            if (learningRemindersAvailable && notificationsEnabled) {
                // Reads the list again from the fetch state for the items call; it is the same
                // source that decided learningRemindersAvailable.
                val reminderList = viewModel.fetchState.value.getLearningReminders()
                // Each reminder yields one card plus an 8-dimen spacer in the same lazy item.
                items(reminderList) { reminder ->
                    ShowLearningReminders(reminder) {
                        // The tapped reminder is packed as a Parcelable under the
                        // "learning_reminder" key and sent with the "edit_learning_reminder" deep
                        // link, so the edit screen receives the whole object rather than an id.
                        val bundle = Bundle()
                        bundle.putParcelable("learning_reminder", it)
                        routeNavigator.navController.navigateToDeepLink("edit_learning_reminder", bundle)
                    }
                    // Spacing after every card, including the last one before the "add another"
                    // row.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
                }

                // Only reached when reminders exist, so the "add another" wording never appears in
                // the empty state.
                item {
                    AddLearningReminder(routeNavigator, stringResource(id = R.string.add_another_learning_reminder))
                }
            }
        }
    )
}

/**
 * Draws one fixed-height reminder card: title with chevron, time and frequency, calendar status
 * and the linked product title. Tapping anywhere on the card passes this reminder to onClick.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun ShowLearningReminders(
    learningReminder: LearningReminder,
    onClick: (learningReminders: LearningReminder) -> Unit
) {
    // Starts empty and is then replaced by the learning product's title, or stays empty when there
    // is no product.
    var addedText = ""
    // A calendar type that is null or exactly "OTHER" counts as not added. Any other value is
    // lowercased with the root locale and inserted into the "added to" string; for example
    // "GOOGLE" becomes "google".
    val calendarText = if (learningReminder.calendarType != null &&
        learningReminder.calendarType != "OTHER"
    ) {
        stringResource(
            R.string.added_to_calendar,
            learningReminder.calendarType?.lowercase(Locale.ROOT) ?: ""
        )
    } else {
        stringResource(R.string.not_added_to_calendar)
    }
    // The start date is formatted as a UTC time of day.
    val displayTime = learningReminder.startDate.formatTimeUtc()
    addedText = learningReminder.learningProduct?.title ?: ""
    // The frequency text depends on the name derived from the recurrence pattern. "Weekly" shows
    // weekday abbreviations taken from that pattern. "Once" shows the formatted end date. Any
    // other name, including an unrecognised one, falls back to the literal "Daily".
    val frequencyType = getFrequencyName(learningReminder.recurrencePattern)
    val frequencyDisplay =
        if (frequencyType == "Weekly") {
            getWeekdayAbbreviations(learningReminder.recurrencePattern)
        } else if (frequencyType == "Once") {
            learningReminder.endDate.formatTimestamp()
        } else {
            "Daily"
        }

    // The same 16-dimen value is used both for the card's side margins and its inner content
    // padding.
    val padding = dimensionResource(id = R.dimen.common_side_padding_16)
    // The height is fixed at 168dp, so the product title below is limited to two lines to fit;
    // longer content is not given extra room.
    SecondaryDayNightButton(
        modifier =
        Modifier
            .padding(start = padding, end = padding)
            .height(168.dp)
            .fillMaxWidth()
            .background(AppTheme.colors.colorBackground),
        onClick = { onClick(learningReminder) },
        contentPadding = PaddingValues(padding),
        borderColor = R.color.badge_border_color,
        content = {
            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                contentAlignment = Alignment.TopCenter,
                content = {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    Text(
                                        text = learningReminder.title,
                                        color = AppTheme.colors.textPrimary,
                                        style = AppTheme.typography.smallHeading,
                                    )
                                    Spacer(modifier = Modifier.weight(1f))
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_chevronpush),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
                                    )
                                }
                            )

                            Spacer(
                                modifier = Modifier.height(
                                    dimensionResource(id = R.dimen.common_side_padding_8)
                                )
                            )
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_alarm),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
                                    )
                                    Spacer(
                                        modifier = Modifier.width(
                                            dimensionResource(id = R.dimen.common_side_padding_2)
                                        )
                                    )
                                    Text(
                                        text = displayTime,
                                        color = AppTheme.colors.textPrimary,
                                        style = AppTheme.typography.xsText,
                                    )
                                    Spacer(
                                        modifier = Modifier.width(
                                            dimensionResource(id = R.dimen.common_side_padding_32)
                                        )
                                    )
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_reminder_frequency),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
                                    )
                                    Spacer(
                                        modifier = Modifier.width(
                                            dimensionResource(id = R.dimen.common_side_padding_2)
                                        )
                                    )
                                    Text(
                                        text = frequencyDisplay,
                                        color = AppTheme.colors.textPrimary,
                                        style = AppTheme.typography.xsText,
                                    )
                                }
                            )

                            Spacer(
                                modifier = Modifier.height(
                                    dimensionResource(id = R.dimen.common_side_padding_8)
                                )
                            )

                            Text(
                                text = calendarText,
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.smallText,
                            )

                            Spacer(
                                modifier = Modifier.height(
                                    dimensionResource(id = R.dimen.common_side_padding_8)
                                )
                            )

                            Text(
                                text = addedText,
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.smallText,
                                maxLines = 2
                            )
                        }
                    )
                }
            )
        }
    )
}

/**
 * Shows a modal dialog telling the user that notifications are off, with actions to open device
 * settings or cancel. The function emits no Compose UI of its own; it exists only for the dialog's
 * effect.
 */
@Suppress("LongMethod")
@Composable
fun displayNotificationsOffDialog(
    routeNavigator: LearningReminderRouteNavigator,
    closeBottomSheet: () -> Unit
) {
    // The context and strings are resolved here, outside the effect, because stringResource and
    // LocalContext can only be read during composition and not inside the DisposableEffect block.
    val context = LocalContext.current
    val titleText = stringResource(id = R.string.notifications_off)
    val messageText = stringResource(id = R.string.turn_on_notifications_message)
    val positiveText = stringResource(id = R.string.go_to_device_settings)
    val negativeText = stringResource(id = R.string.cancel)
    // The dialog is shown when this function enters composition, which happens only while
    // notifications are disabled, and is dismissed when it leaves composition.
    DisposableEffect(Unit) {
        // Marks that this composable has left composition, so onDismiss can tell a dismissal
        // caused by onDispose apart from one triggered by the user.
        var disposed = false
        // The dialog is created and shown immediately and kept in a local, so onDispose can
        // dismiss that same instance.
        val dialog = MaterialDialog(context).show {
            title(text = titleText)
            message(text = messageText)
            positiveButton(text = positiveText) {
                // Opens the device-settings route through the NavController.
                routeNavigator.navController.navigate("open_device_settings")
            }
            negativeButton(text = negativeText) {
                // Cancel closes the whole bottom sheet rather than only the dialog.
                closeBottomSheet()
            }
            // While still composed, any dismissal that reaches this callback closes the sheet.
            // After disposal the flag is set, so the dismissal from onDispose does not close it.
            onDismiss(callback = {
                if (!disposed) closeBottomSheet()
            })
        }
        // Dismisses the dialog when this block leaves composition, for example when notifications
        // become enabled and the header switches branch, so no dialog remains after its screen
        // state changes.
        onDispose {
            // Must be set before dismiss so that the onDismiss callback fired by that dismiss sees
            // it and skips closeBottomSheet.
            disposed = true
            dialog.dismiss()
        }
    }
}
