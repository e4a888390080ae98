package com.veltaren.android.commonui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.veltaren.android.commonui.compose.theme.AppTheme

@Composable
fun DayNightCheckboxText(
    modifier: Modifier = Modifier,
    checkboxText: String,
    isChecked: Boolean = false,
    onCheckChange: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Checkbox(
            checked = isChecked,
            onCheckedChange = { onCheckChange() },
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.colors.primary,
                uncheckedColor = AppTheme.colors.primary,
                checkmarkColor = AppTheme.colors.surface
            ),
        )
        Text(
            text = checkboxText,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.body1,
        )
    }
}
