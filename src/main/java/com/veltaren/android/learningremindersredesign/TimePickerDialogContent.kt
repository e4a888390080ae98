/*
 * The caller supplies the picker and toggle composables and both callbacks, and this class only
 * arranges them and wires the buttons. Cancel calls onCancel alone. Confirm goes through
 * TimePickerConfirmCancel, so it runs onConfirm and then onCancel as well. Any closing or cleanup
 * placed in onCancel therefore happens after either button, and onConfirm must not depend on work
 * that onCancel undoes. Spacing, padding and row height all come from dimension resources, and the
 * title and button labels come from string resources.
 */
package com.veltaren.android.learningremindersredesign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/**
 * Body of the time picker dialog: title, picker content, and a row with the mode toggle
 * followed by the cancel and confirm buttons.
 */
internal class TimePickerDialogContent(
    private val content: @Composable () -> Unit,
    private val toggle: @Composable () -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.common_side_padding_24)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.enter_time),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.mediumText
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
            content()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.common_side_padding_40)),
                horizontalArrangement = Arrangement.Start
            ) {
                toggle()
                // This filling weighted spacer pushes both buttons to the row's end and leaves the
                // toggle at the start.
                Spacer(Modifier.weight(1f, true))
                Button(onClick = { onCancel() }) {
                    Text(text = stringResource(id = android.R.string.cancel))

                }
                // remember, keyed on both callbacks, keeps one handler across recompositions and
                // builds a new one only when either callback changes.
                Button(onClick = remember(onConfirm, onCancel) { TimePickerConfirmCancel(onConfirm, onCancel) }) {
                    Text(text = stringResource(id = android.R.string.ok))

                }
            }
        }
    }
}
