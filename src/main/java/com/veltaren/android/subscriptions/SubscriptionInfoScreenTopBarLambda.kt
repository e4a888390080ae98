/*
 * Composes a Material TopAppBar with an empty title slot and a back-arrow IconButton that forwards
 * clicks to onBackPress. The bar uses the theme background color and an elevation defined in
 * resources.
 */
package com.veltaren.android.subscriptions

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

/**
 * The subscription info page's top bar: an empty title and a back button that calls onBackPress.
 */
@Composable
internal fun backIcon(onBackPress: () -> Unit) {
    val topBarColor = AppTheme.colors.colorBackground
    val elevation = dimensionResource(R.dimen.common_side_padding_0)

    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(
                onClick = { onBackPress() }
            ) {
                // The AutoMirrored arrow flips direction in right-to-left layouts; it has no
                // content description and is tinted with the primary text color.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppTheme.colors.textPrimary)
            }
        },
        backgroundColor = topBarColor,
        elevation = elevation
    )
}
