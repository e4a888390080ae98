/*
 * Shows the close drawable as a tappable image tinted with the theme's primary color, calling
 * onClick on each tap.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.MaterialTheme
import com.veltaren.android.ufg.R

@Composable
fun DayNightCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Image(
        painter = painterResource(R.drawable.ic_close_daynight),
        contentDescription = null,
        modifier = modifier
            .clickable {
                onClick()
            },
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
    )
}
