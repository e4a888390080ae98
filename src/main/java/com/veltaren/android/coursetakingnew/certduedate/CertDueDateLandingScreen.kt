/*
 * Lets a learner set a target certification date for one badge, see how long is left and then
 * adjust it, cancel it or mark themselves ready for the exam. CertDueDateLandingScreen reads the
 * badge from the view model and passes its title, issuer and image URL to DueDateScreen.
 * DueDateScreen holds the chosen date text, the time-remaining text and the picker flag as
 * remembered state. The picker dialog computes both texts and returns them on confirm, which swaps
 * the due date button for a summary card. The card's edit sheet matches the tapped label in
 * navigate, which calls DueDateScreen's lambdas to reopen the picker or clear the date, or closes
 * the sheet and navigates away.
 */
package com.veltaren.android.coursetakingnew.certduedate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.veltaren.android.commonui.compose.bottomSheetShape
import com.veltaren.android.commonui.compose.BottomSheetTitle
import com.veltaren.android.commonui.compose.PrimaryDayNightButton
import com.veltaren.android.commonui.compose.SecondaryDayNightButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.core.extensions.toLocalDate
import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.ufg.R
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

/**
 * When getSingleBadge returns null, nothing at all is composed here. The view model is used only
 * to read the badge, and the other parameters are passed through unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CertDueDateLandingScreen(
    modifier: Modifier = Modifier,
    courseTakingViewModel: CourseTakingViewModel,
    routeNavigator: CourseTakingRouteNavigator,
    closeBottomSheet: () -> Unit,
    showSnackbar: (String) -> Unit
) {
    val bc: BadgeClass? = courseTakingViewModel.getSingleBadge()
    // The block refers to bc rather than it; bc is a local val, so it is smart cast to non-null
    // inside the block.
    bc?.let {
        DueDateScreen(
            modifier,
            routeNavigator,
            closeBottomSheet,
            bc.title,
            bc.issuer,
            bc.imageUrl,
            showSnackbar)
    }
}
/**
 * All three state values live only in this composition, so closing and reopening the screen starts
 * again with no date chosen. The child composables change that state only through the
 * toggleDatePicker and clearDueDate lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DueDateScreen(
    modifier: Modifier,
    routeNavigator: CourseTakingRouteNavigator,
    closeBottomSheet: () -> Unit,
    title: String,
    issuer: String,
    imageUrl: String,
    showSnackbar: (String) -> Unit
) {
    var showDatePicker by remember { mutableStateOf(false) }
    // An empty string means no date has been chosen yet. The empty check further down treats any
    // non-empty value as a confirmed date.
    var userSelectedDueDate by remember { mutableStateOf("") }
    var timeRemaining by remember { mutableStateOf("") }
    // These lambdas are handed down through CertDueDateColumn to the edit sheet, so its options
    // can reopen the picker or reset this screen's state.
    val toggleDatePicker = { value: Boolean -> showDatePicker = value }
    val clearDueDate = { userSelectedDueDate = ""; timeRemaining = "" }
    val displaySnackbar = { message: String -> showSnackbar(message) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppTheme.colors.colorBackground),
        horizontalAlignment = Alignment.Start

    ) {
        BottomSheetTitle(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.common_side_padding_32)),
            "",
            onClose = closeBottomSheet
        )
        // The caller's modifier is applied again here, so anything the caller passes affects both
        // the outer and the inner column.
        Column (
            modifier = modifier
                .padding(
                    start = dimensionResource(id = R.dimen.common_side_padding_16),
                    end = dimensionResource(id = R.dimen.common_side_padding_16)
                ),
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = stringResource(R.string.due_date),
                color = AppTheme.colors.clickableTextColor,
                style = AppTheme.typography.xlHeading,
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.common_side_padding_20)),
            )
            Text(
                text = stringResource(R.string.track_cert_due_date_description),
                color = AppTheme.colors.clickableTextColor,
                style = AppTheme.typography.xsHeading,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_40)))
            Row {
                BadgeRowDetails(imageUrl, title, issuer)
            }
            // A non-empty formatted date switches the screen from the due date button to the
            // summary card. Both values come from the picker's confirm callback and are cleared
            // by the edit sheet's cancel.
            if (userSelectedDueDate.isNotEmpty()) {
                CertDueDateColumn(
                    timeToGoText = timeRemaining,
                    dueDateText = userSelectedDueDate,
                    displaySnackbar = displaySnackbar,
                    toggleDatePicker = toggleDatePicker,
                    clearDueDate = clearDueDate,
                    routeNavigator = routeNavigator,
                    closeBottomSheet = closeBottomSheet
                )
            } else {
                // The weight makes the Box take the height left in the inner column, so
                // BottomStart pins the button to the bottom of the sheet.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    PrimaryDayNightButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomStart)
                            .padding(bottom = dimensionResource(id = R.dimen.common_side_padding_16)),
                        onClick = { showDatePicker = true },
                        shape = RectangleShape
                    ) {
                        Text(text = stringResource(R.string.due_date))
                    }
                }
            }
        }
    }
    // The dialog is composed outside the Column only while the flag is set. Both of its buttons
    // and any outside dismissal call onDismiss, so the flag always returns to false.
    if (showDatePicker) {
        // Only the two display strings are kept; a later confirm overwrites both of them.
        OpenDatePickerDialog(
            onDateSelected = { selectedDate, remainingDays, selectedDateMillis ->
                userSelectedDueDate = selectedDate
                timeRemaining = remainingDays
            },
            onDismiss = { showDatePicker = false }
        )
    }
}
/**
 * Declares no Row of its own, so the image, spacer and text column sit side by side only because
 * DueDateScreen calls this inside a Row.
 */
@Composable
fun BadgeRowDetails(imageUrl: String, title: String, issuer: String) {
    // A null contentDescription makes accessibility services treat the badge image as decorative.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.due_date_badge_icon_height))
            .width(dimensionResource(id = R.dimen.due_date_badge_icon_width)),
    )
    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_side_padding_16)))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AppTheme.colors.clickableTextColor,
            style = AppTheme.typography.mediumHeading
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_4)))
        Text(
            text = issuer,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.smallText
        )
    }
}
/**
 * Shows the stored time-to-go and due date strings with an edit button. The snackbar, picker,
 * clear, navigator and close callbacks are not used here; they are only forwarded to the edit
 * sheet.
 */
@Composable
fun CertDueDateColumn(
    timeToGoText: String,
    dueDateText: String,
    displaySnackbar: (String) -> Unit,
    toggleDatePicker: (Boolean) -> Unit,
    clearDueDate: () -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    closeBottomSheet: () -> Unit
) {
    // Local to this card. The sheet clears it through onDismiss, and it is lost when the card
    // leaves composition after the date is cleared.
    var showEditBottomSheet by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = dimensionResource(id = R.dimen.common_side_padding_24))
            .background(AppTheme.colors.colorBackground, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_24)))
        Text(
            text = stringResource(R.string.time_to_go),
            color = AppTheme.colors.clickableTextColor,
            style = AppTheme.typography.smallHeading,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.common_side_padding_24))
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_4)))
        Text(
            text = timeToGoText,
            color = AppTheme.colors.clickableTextColor,
            style = AppTheme.typography.mediumText,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.common_side_padding_24))
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_28)))
        Text(
            text = stringResource(R.string.due_date),
            color = AppTheme.colors.clickableTextColor,
            style = AppTheme.typography.smallHeading,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.common_side_padding_24))
        )
        // Both children have a weight of 0.5, so the date text and the edit button each take half
        // the row width.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = dueDateText,
                color = AppTheme.colors.clickableTextColor,
                style = AppTheme.typography.mediumText,
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.common_side_padding_24))
                    .weight(0.5f)
                    .align(Alignment.CenterVertically)
            )
            SecondaryDayNightButton(
                modifier = Modifier
                    .wrapContentWidth()
                    .weight(0.5f),
                onClick = {
                    showEditBottomSheet = true
                }
            ) {
                Text(text = stringResource(R.string.edit_due_date))
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_24)))
    }
    if (showEditBottomSheet) {
        CertDueDateBottomSheetContent(
            onDismiss = { showEditBottomSheet = false },
            displaySnackbar = displaySnackbar,
            toggleDatePicker = toggleDatePicker,
            clearDueDate = clearDueDate,
            routeNavigator = routeNavigator,
            closeBottomSheet = closeBottomSheet
        )
    }
}
/**
 * The selected date and the remaining-time text are derived again from the picker state on every
 * recomposition. The confirm button therefore always sends whatever is selected at that moment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OpenDatePickerDialog(
    onDateSelected: (String, String, Long) -> Unit,
    onDismiss: () -> Unit,
) {
    // The picker opens with the current instant preselected, not the date stored in DueDateScreen.
    // Adjusting a date therefore starts again from today.
    val todayTimeMillis = Instant.now().toEpochMilli()
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = todayTimeMillis,
        selectableDates = FutureSelectableDates
    )
    // Both values fall back when nothing is selected: an empty string for the text and 0 for the
    // millis.
    val selectedDate = datePickerState.selectedDateMillis?.let { formatDate(it) } ?: ""
    val selectedDateMillis = datePickerState.selectedDateMillis ?: 0L
    // Example: 5 days ahead gives num_days_to_go with 5, 0 gives due_date_today, and a negative
    // value gives due_date_passed. LocalDate.now() uses the device's default time zone.
    val remainingDaysOrWeeks = datePickerState.selectedDateMillis?.let {
        val date: LocalDate = it.toLocalDate()
        val remainingDays: Long = ChronoUnit.DAYS.between(LocalDate.now(), date)
        when {
            remainingDays < 0 -> stringResource(R.string.due_date_passed) // Due date is in the past
            remainingDays == 0L -> stringResource(R.string.due_date_today) // Due date is today
            // 13 is the last count shown in days, so a date exactly 14 days ahead reads as 2
            // weeks.
            remainingDays <= 13 -> stringResource(R.string.num_days_to_go, remainingDays) // Due date is in less than 2 weeks
            else -> {
                // WEEKS.between counts only whole weeks and drops the remainder. For example, 20
                // days gives 2 and 21 days gives 3.
                val remainingWeeks = ChronoUnit.WEEKS.between(LocalDate.now(), date)
                stringResource(R.string.num_weeks_to_go, remainingWeeks) // Due date is 2 weeks or more away
            }
        }
    } ?: ""
    // On confirm, onDateSelected runs before onDismiss, so the new strings are stored before the
    // picker flag is cleared. Cancel and outside taps leave the earlier date unchanged.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = {
                onDateSelected(selectedDate, remainingDaysOrWeeks, selectedDateMillis)
                onDismiss()
            }) {
                Text(text = stringResource(R.string.ok))
            }
        },
        modifier = Modifier.fillMaxWidth(),
        dismissButton = {
            Button(onClick = onDismiss) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.common_side_padding_10)),
        colors = datePickerColors()
    ) {
        // The same color set is built for both the dialog container and the picker itself.
        DatePicker(state = datePickerState, showModeToggle = false, colors = datePickerColors())
    }
}
/**
 * Only the weekday is localized. Month is the Month enum's name in upper case (for example
 * "MARCH"), followed by the day-of-month number. The result looks like "Monday MARCH 3, 2025".
 */
fun formatDate(millis: Long): String {
    val date: LocalDate = millis.toLocalDate()
    // Uses the device's default locale at the moment of confirming. The stored string stays as it
    // is if the locale changes later.
    val dayOfWeek = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
    val month = date.month
    val year = date.year
    return "$dayOfWeek $month ${date.dayOfMonth}, $year"
}
/**
 * Every content color listed uses one gray resource over a white container. Colors not listed keep
 * the DatePickerDefaults values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun datePickerColors(): DatePickerColors {
    return DatePickerDefaults.colors(
        containerColor = colorResource(R.color.daynight_white),
        titleContentColor = colorResource(R.color.daynight_gray_500),
        headlineContentColor = colorResource(R.color.daynight_gray_500),
        weekdayContentColor = colorResource(R.color.daynight_gray_500),
        subheadContentColor = colorResource(R.color.daynight_gray_500),
        navigationContentColor = colorResource(R.color.daynight_gray_500),
        yearContentColor = colorResource(R.color.daynight_gray_500),
        currentYearContentColor = colorResource(R.color.daynight_gray_500),
        selectedYearContainerColor = colorResource(R.color.daynight_gray_500),
        dayContentColor = colorResource(R.color.daynight_gray_500)
    )
}

/**
 * A swipe down or a tap outside the sheet calls onDismiss, which clears the card's
 * showEditBottomSheet flag. Choosing an option closes the sheet through navigate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CertDueDateBottomSheetContent(
    onDismiss: () -> Unit,
    displaySnackbar: (String) -> Unit,
    toggleDatePicker: (Boolean) -> Unit,
    clearDueDate: () -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    closeBottomSheet: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        modifier = Modifier.wrapContentSize(),
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = colorResource(R.color.daynight_white)
    ) {
        // The label string in each pair is also the key that navigate compares to choose an
        // action, so the same string resources must be used in both places.
        val editOptions = listOf(
            Pair(R.drawable.ic_edit, stringResource(id = R.string.adjust_due_date)),
            Pair(R.drawable.ic_success_outline, stringResource(id = R.string.ready_for_exam)),
            Pair(R.drawable.ic_cancel, stringResource(id = R.string.cancel_due_date))
        )
        Column (
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.common_side_padding_56),
                bottom = dimensionResource(id = R.dimen.common_side_padding_56)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.edit_due_date),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.common_side_padding_16)),
                color = AppTheme.colors.clickableTextColor,
                style = AppTheme.typography.largeHeading
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_24)))
            BuildBottomSheetContentList(editOptions, onDismiss, displaySnackbar, toggleDatePicker, clearDueDate, routeNavigator, closeBottomSheet)
        }
    }
}

/**
 * The tapped label is stored in state. Any non-blank value composes navigate, which runs the
 * matching action.
 */
@Composable
fun BuildBottomSheetContentList(
    editOptions: List<Pair<Int, String>>,
    onDismiss: () -> Unit,
    displaySnackbar: (String) -> Unit,
    toggleDatePicker: (Boolean) -> Unit,
    clearDueDate: () -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    closeBottomSheet: () -> Unit
) {
    // Tapping the same label again does not change this state. The effect in navigate, which is
    // keyed on the label, therefore does not run a second time while this list stays composed.
    var editOptionSelected by remember { mutableStateOf("") }
    LazyColumn {
        items(editOptions) { option ->
            Text(
                text = option.second,
                modifier = Modifier.clickable { editOptionSelected = option.second }
            )
        }
    }
    if (editOptionSelected.isNotBlank()) {
        navigate(
            editOptionSelected,
            displaySnackbar,
            toggleDatePicker,
            clearDueDate,
            routeNavigator,
            onDismiss,
            closeBottomSheet
        )
    }
}

/**
 * Despite its name, this composable draws nothing. It only reads the labels and launches an effect
 * for the chosen one.
 */
@Composable
fun navigate(
    editOption: String,
    displaySnackbar: (String) -> Unit,
    toggleDatePicker: (Boolean) -> Unit,
    clearDueDate: () -> Unit,
    routeNavigator: CourseTakingRouteNavigator,
    onDismiss: () -> Unit,
    closeBottomSheet: () -> Unit
) {
    // The choice is matched against the localized labels built in CertDueDateBottomSheetContent,
    // so the three labels must stay distinct or the first matching branch wins. The labels are read
    // in composition, and the matching action runs once per picked label from an effect.
    val adjustDueDate = stringResource(R.string.adjust_due_date)
    val readyForExam = stringResource(R.string.ready_for_exam)
    val cancelDueDate = stringResource(R.string.cancel_due_date)
    // stringResource is a composable call, so all four strings are read here in composition and
    // captured by the effect.
    val dueDateCancelled = stringResource(R.string.cert_due_date_cancelled)
    // The callbacks run in the effect's coroutine rather than during composition. A different
    // label cancels this effect and starts a new one.
    LaunchedEffect(editOption) {
        when (editOption) {
            // The edit sheet closes and the picker opens again. Confirming a date overwrites both
            // strings in DueDateScreen.
            adjustDueDate -> {
                onDismiss()
                toggleDatePicker(true)
            }

            // The outer sheet closes first, and then the route string is passed to the
            // NavController. That route must be registered in its navigation graph.
            readyForExam -> {
                closeBottomSheet()
                routeNavigator.navController.navigate("cert_due_date_exam_ready")
            }

            // The edit sheet is dismissed, the due date and time remaining in DueDateScreen are
            // cleared, so it shows the due date button again, and a snackbar is shown.
            cancelDueDate -> {
                onDismiss()
                clearDueDate()
                displaySnackbar(dueDateCancelled)
            }
        }
    }
}
