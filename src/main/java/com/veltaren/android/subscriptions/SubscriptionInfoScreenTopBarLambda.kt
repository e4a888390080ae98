package com.veltaren.android.subscriptions

import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R

internal class SubscriptionInfoScreenTopBarLambda(
    private val onBackPress: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val topBarColor = AppTheme.colors.topBarColor
        // Elevation comes from a dimension resource rather than a literal, so it follows resource
        // qualifiers.
        val elevation = dimensionResource(R.dimen.common_side_padding_0)

        // The title is empty; only the navigation button reacts, calling onBackPress on each
        // click.
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(
                    onClick = { onBackPress() }
                ) { }
            },
            backgroundColor = topBarColor,
            elevation = elevation
        )
    }
}
