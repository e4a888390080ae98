/*
 * Renders a bottom-sheet screen with Jetpack Compose for viewing and editing one existing learning
 * reminder. LearningReminderEditScreen first copies the reminder's fields into the view model's
 * input and then draws EditReminderScreen. EditReminderScreen nests DetailsSection, which in turn
 * nests OptionalSection, so the sections appear top to bottom as name, details and optional
 * settings. Each Edit link closes the sheet and calls navigateToAddReminder with the reminder id
 * and a step key. Deleting goes through a confirmation dialog and the view model, and
 * EditReminderScreen reads the view model's delete state to show a snackbar.
 */
package com.veltaren.android.learningremindersredesign

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.graphql.LearningReminder
import com.veltaren.android.ufg.R

/**
 * Shows the reminder's frequency and time, plus a weekdays row for a weekly reminder or a date row
 * for a one-time reminder, then places the optional section below its divider. The frequency name
 * is computed once per composition and decides both the frequency label and which extra row
 * appears.
 */
@Composable
fun DetailsSection(
    viewModel: LearningReminderViewModel,
    routeNavigator: LearningReminderRouteNavigator,
    closeBottomSheet: () -> Unit,
    learningReminder: LearningReminder
) {
    // The Edit link's click handler sets this flag, and the state change forces a recomposition in
    // which the block at the end of this function navigates.
    var detailsEditOptionClicked by remember { mutableStateOf(false) }
    val frequency = getFrequencyName(learningReminder.recurrencePattern)

    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
    Row {
        Text(
            text = stringResource(R.string.details),
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_16)),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.largeHeading
        )
        // Takes all leftover row width, which pushes the Edit link to the far end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.edit),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.common_side_padding_8))
                .clickable { detailsEditOptionClicked = true },
            color = colorResource(id = R.color.daynight_indigo_300),
            style = AppTheme.typography.mediumText
        )
    }
    Text(
        text = stringResource(R.string.frequency),
        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_4)),
        color = AppTheme.colors.textTertiary,
        style = AppTheme.typography.xsText
    )
    Text(
        text = frequency,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.largeHeading
    )
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_12)))
    Text(
        text = stringResource(R.string.time),
        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_4)),
        color = AppTheme.colors.textTertiary,
        style = AppTheme.typography.xsText
    )
    // The time always comes from startDate, formatted in UTC, whatever the frequency.
    Text(
        text = learningReminder.startDate.formatTimeUtc(),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.largeHeading
    )

    // Only the exact names "Weekly" and "Once" add a row; any other frequency name shows just
    // frequency and time. For example, a weekly pattern adds a Days row built from the pattern's
    // weekdays.
    if (frequency == "Weekly") {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
        Text(
            text = stringResource(R.string.days),
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_4)),
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.xsText
        )
        Text(
            text = getWeekdayAbbreviations(learningReminder.recurrencePattern),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.largeHeading
        )
    } else if (frequency == "Once") {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
        Text(
            text = stringResource(R.string.date),
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_4)),
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.xsText
        )
        // For a one-time reminder the date shown comes from endDate, while the time above comes
        // from startDate.
        Text(
            text = learningReminder.endDate.formatTimestamp(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.largeHeading
        )
    }

    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_32)))
    Divider(color = colorResource(id = R.color.badge_border_color))

    OptionalSection(
        viewModel = viewModel,
        routeNavigator = routeNavigator,
        closeBottomSheet = closeBottomSheet,
        learningReminder = learningReminder
    )

    // Runs during the recomposition caused by the click. The flag is reset first so the following
    // recomposition does not close the sheet and navigate a second time; details edits go to step
    // 2.
    if (detailsEditOptionClicked) {
        detailsEditOptionClicked = false
        closeBottomSheet()
        routeNavigator.navigateToAddReminder(learningReminder.id, "reminder_step_2")
    }
}

/**
 * Lays out the scrollable sheet: the title bar, the name row with its Edit link, then the details
 * and optional sections. On every composition, before drawing anything, it also reacts to the view
 * model's delete state.
 */
@Composable
fun EditReminderScreen(
    modifier: Modifier,
    routeNavigator: LearningReminderRouteNavigator,
    viewModel: LearningReminderViewModel,
    closeBottomSheet: () -> Unit,
    learningReminder: LearningReminder,
    showSnackbar: (String) -> Unit
) {
    var nameEditOptionClicked by remember { mutableStateOf(false) }

    when {
        // A when takes only the first match, so an error state wins over a deleted state if both
        // are set. On success the snackbar is shown, the deleted flag is cleared, and only then is
        // the sheet closed.
        viewModel.deleteState.value.getHasError() -> {
            showSnackbar(stringResource(id = R.string.learning_reminder_delete_error))
        }
        viewModel.deleteState.value.getReminderDeleted() -> {
            showSnackbar(stringResource(id = R.string.learning_reminder_removed))
            viewModel.deleteState.value.clearReminderDeleted()
            closeBottomSheet()
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppTheme.colors.colorBackground)
            .verticalScroll(rememberScrollState())
    ) {
        BottomSheetTitle(
            title = stringResource(id = R.string.learning_reminders),
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.common_side_padding_26)),
            onClose = closeBottomSheet,
        )
        // The inner column adds 16-dimension horizontal padding around the sections, and it is
        // built on the caller's modifier, so that modifier's settings apply here as well.
        Column(
            modifier = modifier
                .padding(
                    start = dimensionResource(id = R.dimen.common_side_padding_16),
                    end = dimensionResource(id = R.dimen.common_side_padding_16)
                )
        ) {
            Row {
                Text(
                    text = stringResource(R.string.name),
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_16)),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.largeHeading
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.edit),
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.common_side_padding_8))
                        .clickable { nameEditOptionClicked = true },
                    color = colorResource(id = R.color.daynight_indigo_300),
                    style = AppTheme.typography.mediumText
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
            Text(
                text = learningReminder.title,
                color = AppTheme.colors.textTertiary,
                style = AppTheme.typography.xsText
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_32)))

            Divider(color = colorResource(id = R.color.badge_border_color))

            DetailsSection(
                viewModel = viewModel,
                routeNavigator = routeNavigator,
                closeBottomSheet = closeBottomSheet,
                learningReminder = learningReminder
            )
        }
    }

    // Uses the same flag pattern as DetailsSection: reset the flag, close the sheet, then open
    // step 1 for the name.
    if (nameEditOptionClicked) {
        nameEditOptionClicked = false
        closeBottomSheet()
        routeNavigator.navigateToAddReminder(learningReminder.id, "reminder_step_1")
    }
}

/**
 * Entry point that seeds the view model's input with the reminder and then draws the edit screen.
 * The apply block runs in the composable body, so it overwrites the input with the reminder's
 * values on every recomposition.
 */
@Composable
fun LearningReminderEditScreen(
    modifier: Modifier,
    routeNavigator: LearningReminderRouteNavigator,
    viewModel: LearningReminderViewModel,
    closeBottomSheet: () -> Unit,
    learningReminder: LearningReminder,
    showSnackbar: (String) -> Unit
) {
    viewModel.getInput().apply {
        title = learningReminder.title
        learningProduct = learningReminder.learningProduct
        startDate = learningReminder.startDate
        endDate = learningReminder.endDate
        duration = learningReminder.durationInMinutes
        calendarType = learningReminder.calendarType
        recurrencePattern = learningReminder.recurrencePattern
        // These derived fields come from the values just assigned: displayTime from startDate in
        // UTC, and the frequency name from the pattern.
        displayTime = startDate.formatTimeUtc()
        selectedFrequencyOption = getFrequencyName(recurrencePattern)

        // Only the field that matches the frequency is set. A one-time reminder gets displayDate
        // from endDate and a weekly one gets its weekday set, while other frequencies leave both
        // fields as they were.
        if (selectedFrequencyOption == "Once") {
            displayDate = endDate.formatTimestamp()
        } else if (selectedFrequencyOption == "Weekly") {
            selectedWeekDays = getWeekdaySet(learningReminder.recurrencePattern)
        }
    }

    EditReminderScreen(
        modifier = modifier,
        routeNavigator = routeNavigator,
        viewModel = viewModel,
        closeBottomSheet = closeBottomSheet,
        learningReminder = learningReminder,
        showSnackbar = showSnackbar
    )
}

/**
 * Draws one labelled value with an Edit link inside a fixed-height Box. The Box places its
 * children on top of each other rather than in sequence, so alignment alone positions them: label
 * top-left, value bottom-left, link centred vertically at the right.
 */
@Composable
fun OptionalContent(
    title: String,
    content: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.common_side_padding_48))
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.TopStart),
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.xsText
        )
        Text(
            text = content,
            modifier = Modifier.align(Alignment.BottomStart),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.largeHeading
        )
        // Unlike the name and details links, this click calls onClick directly instead of setting
        // a flag for the next composition.
        Text(
            text = stringResource(R.string.edit),
            modifier = Modifier
                .clickable { onClick() }
                .align(Alignment.CenterEnd),
            color = colorResource(id = R.color.daynight_indigo_300),
            style = AppTheme.typography.mediumText
        )
    }
}

/**
 * Shows the calendar and the attached content, each with an Edit link, then a centred delete
 * action guarded by a confirmation dialog. Calendar edits go to step 3 and content edits go to
 * step 1.
 */
@Composable
fun OptionalSection(
    viewModel: LearningReminderViewModel,
    routeNavigator: LearningReminderRouteNavigator,
    closeBottomSheet: () -> Unit,
    learningReminder: LearningReminder
) {
    var deleteReminderClicked by remember { mutableStateOf(false) }

    // A calendar type of "OTHER" is shown as not added to a calendar
    val calendarAdded = learningReminder.calendarType?.takeIf { it != "OTHER" }
        ?: stringResource(id = R.string.not_added_to_calendar)

    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
    Text(
        text = stringResource(R.string.optional),
        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_16)),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.largeHeading
    )

    // A null calendar type and "OTHER" both fall back to the not-added text, so this row shows
    // either the calendar type or that text.
    calendarAdded?.let {
        OptionalContent(
            title = stringResource(R.string.calendar),
            content = it,
            onClick = {
                closeBottomSheet()
                routeNavigator.navigateToAddReminder(learningReminder.id, "reminder_step_3")
            }
        )
    }

    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))

    // A reminder with no product, or a product whose title is null, shows the no-content text
    // instead.
    val contentAttached =
        learningReminder.learningProduct?.title
            ?: stringResource(id = R.string.no_content_attached)

    OptionalContent(
        title = stringResource(R.string.content),
        content = contentAttached,
        onClick = {
            closeBottomSheet()
            routeNavigator.navigateToAddReminder(learningReminder.id, "reminder_step_1")
        }
    )

    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_32)))

    // Filling the remaining width and height lets the delete text sit centred in whatever space is
    // left below the options.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        Text(
            text = stringResource(R.string.delete_reminder),
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.common_side_padding_16))
                .align(Alignment.Center)
                .clickable { deleteReminderClicked = true },
            color = colorResource(id = R.color.red_400),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.button
        )
    }

    // The dialog is built once while the flag is set and dismissed when it leaves composition. The positive button, the
    // negative button and dismissal each clear the flag, so the dialog is not rebuilt on the next
    // recomposition.
    if (deleteReminderClicked) {
        // The strings and the context are read here because stringResource and LocalContext are
        // composable reads, and the DisposableEffect block cannot call them.
        val context = LocalContext.current
        val messageText = stringResource(R.string.are_you_sure_delete_reminder)
        val deleteText = stringResource(R.string.delete_reminder)
        val cancelText = stringResource(R.string.cancel)
        // The key never changes, so recompositions that happen while the flag stays true do not
        // rerun this block. Only leaving and re-entering this branch creates a new dialog.
        DisposableEffect(Unit) {
            val dialog = MaterialDialog(context)
            dialog.message(text = messageText)
            dialog.positiveButton(text = deleteText) {
                deleteReminderClicked = false
                // The flag is cleared before the delete call. The result is reported through
                // deleteState, which EditReminderScreen reads on its next composition.
                viewModel.deleteLearningReminder(learningReminder.id)
            }
            dialog.negativeButton(text = cancelText) {
                deleteReminderClicked = false
            }
            dialog.onDismiss { deleteReminderClicked = false }
            dialog.show()
            onDispose { dialog.dismiss() }
        }
    }
}
