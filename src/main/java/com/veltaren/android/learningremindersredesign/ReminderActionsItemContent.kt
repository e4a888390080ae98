/*
 * Renders one frequency option as an outlined button in a lazy list and writes the choice into the
 * view model's input when tapped. The selected state comes from the shared selectedOption, so
 * highlighting follows whatever the caller's onSelectionChange stores there. The check icon,
 * container color and text color all key off that same comparison.
 */
package com.veltaren.android.learningremindersredesign

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.ufg.R

internal class ReminderActionsItemContent(
    private val items: List<String>,
    private val selectedOption: MutableState<String>,
    private val onSelectionChange: (String) -> Unit,
    private val learningReminderId: Long,
    private val viewModel: LearningReminderViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        OutlinedButton(
            onClick = {
                onSelectionChange(item)
                if (!learningReminderId.isValidId()) {
                    viewModel.getInput().recurrencePattern = null
                    viewModel.getInput().selectedFrequencyOption = ""
                }
                viewModel.getInput().selectedFrequencyOption = item
                if (item != "Once") {
                    viewModel.getInput().recurrencePattern =
                        viewModel.buildRecurrenceRule(item)
                }
            },
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (item == selectedOption.value) {
                    AppTheme.colors.textPrimary
                } else {
                    AppTheme.colors.textSecondary
                }
            )
        ) {
            // Only the selected option shows a check icon followed by spacing before its label.
            if (item == selectedOption.value) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.clickableTextColor)
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.common_side_padding_2)))
            }
            Text(
                text = item,
                color = if (item == selectedOption.value) {
                    AppTheme.colors.clickableTextColor
                } else {
                    AppTheme.colors.textPrimary
                },
                style = AppTheme.typography.smallTextBold,
            )
        }
    }
}
