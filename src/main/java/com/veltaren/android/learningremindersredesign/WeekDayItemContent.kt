/*
 * Renders one weekday row with a checkbox in a lazy list and keeps a shared set of selected days,
 * stored upper-cased, in step with that row. A click on the whole row flips the local checked
 * state. The recomposition that follows adds or removes the day in the set, hands the same set to
 * the view model's input and rebuilds the weekly recurrence rule. The set is shared across rows,
 * so each row changes only its own entry.
 */
package com.veltaren.android.learningremindersredesign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.compose.theme.Colors
import com.veltaren.android.ufg.R

internal class WeekDayItemContent(
    private val items: List<String>,
    private val selectedDays: MutableSet<String>,
    private val viewModel: LearningReminderViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val weekDay = items[index]
        // Checked state lives in this composition and starts from the shared set, so a row that
        // leaves composition comes back with its saved state.
        var isChecked by remember { mutableStateOf(selectedDays.contains(weekDay.uppercase())) }

        // Toggling the row flips isChecked, which recomposes the row and runs the sync at the end
        // of this method.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = dimensionResource(id = R.dimen.common_side_padding_8)
                )
                .toggleable(
                    value = isChecked,
                    role = Role.Checkbox,
                    onValueChange = {
                        isChecked = !isChecked
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = weekDay,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.xsText
            )
            // The weighted spacer pushes the checkbox to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Checkbox(
                checked = isChecked,
                onCheckedChange = null, // Checkbox is not clickable
                colors = CheckboxDefaults.colors(
                    checkedColor = Colors.checkboxTint,
                    uncheckedColor = Colors.checkboxTint,
                    checkmarkColor = Colors.checkboxBorder
                )
            )
        }
        // This runs in composition rather than in a click handler, so it repeats on every
        // recomposition of the row. Adding a day already present or removing one that is absent
        // changes nothing, and the rule is rebuilt from the current set each time.
        if (isChecked) {
            // Days are stored upper-cased, so Monday becomes MONDAY, matching the lookup that
            // seeds isChecked.
            selectedDays.add(weekDay.uppercase())
            viewModel.getInput().selectedWeekDays = selectedDays
            viewModel.getInput().recurrencePattern =
                viewModel.buildRecurrenceRule("Weekly")
        } else {
            selectedDays.remove(weekDay.uppercase())
            viewModel.getInput().selectedWeekDays = selectedDays
            viewModel.getInput().recurrencePattern =
                viewModel.buildRecurrenceRule("Weekly")
        }
    }
}
