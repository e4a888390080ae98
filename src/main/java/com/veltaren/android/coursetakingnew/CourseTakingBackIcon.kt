/*
 * Composable lambda that draws the filled back arrow in the white colour resource. Its null
 * content description marks the icon as decorative to accessibility services.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.veltaren.android.ufg.R

internal val courseTakingBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null,
        tint = colorResource(R.color.white)
    )
}
