/*
 * Draws one row of a lazy course list: a radio button beside the course title, with the whole row
 * also selectable. A course counts as selected when its id, turned into a string, equals the value
 * in the shared selectedCourse state. Tapping the row or the radio button runs an action that
 * writes that id into the state and updates the view model's learning product, so every row
 * reading the same state redraws.
 */
package com.veltaren.android.learningremindersredesign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.data.model.Course

class RecentCoursesItem(
    private val items: List<Course>,
    private val selectedCourse: MutableState<String?>,
    private val viewModel: LearningReminderViewModel
) {
    @Composable
    public operator fun invoke(it: LazyItemScope, index: Int) {
        // This throws if index is outside items, so callers must pass indices of this same list.
        val course = items[index]

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = course.id.toString() == selectedCourse.value,
                    onClick = RecentCoursesSelectAction(
                        course,
                        viewModel,
                        selectedCourse
                    )
                )
            ,
            horizontalArrangement = Arrangement.Start
        ) {
            RadioButton(
                selected = course.id.toString() == selectedCourse.value,
                onClick = RecentCoursesRadioAction(
                    course,
                    viewModel,
                    selectedCourse
                )
            )
            Text(
                text = course.title,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = AppTheme.colors.textPrimary,
                maxLines = 2,
                style = AppTheme.typography.mediumText,
            )
        }
    }
}
