package com.veltaren.android.commonui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/**
 * A bottom sheet's header: its [title] and a close button that calls [onClose].
 */
@Composable
fun BottomSheetTitle(modifier: Modifier = Modifier, title: String, onClose: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.mediumTextBold,
            color = AppTheme.colors.textPrimary,
        )
        IconButton(onClick = onClose) {
            Icon(
                painter = painterResource(R.drawable.ic_close_daynight),
                contentDescription = stringResource(R.string.cancel),
                tint = AppTheme.colors.textPrimary,
            )
        }
    }
}
