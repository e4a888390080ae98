/*
 * Lays out the body for a user with an active subscription as one column, centered horizontally
 * and stacked from the top. An optional pending banner comes first, then plan details, a details
 * button and a manage button, with fixed spacers between them. Both click lambdas are fixed at
 * construction and passed unchanged to their buttons.
 */
package com.veltaren.android.account.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.veltaren.android.commonui.util.Device
import com.veltaren.android.ufg.R

internal class ActiveSubscriptionContent(
    private val isPending: Boolean,
    private val isAutoRenewing: Boolean,
    private val subscriptionDetailsClick: () -> Unit,
    private val manageSubscriptionsClick: () -> Unit
) {

    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) = with(boxScope) {
        Column(
            modifier = if (Device.isTablet()) {
                Modifier.widthIn(
                    max = dimensionResource(R.dimen.tablet_content_width)
                )
            } else {
                Modifier.fillMaxWidth()
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The banner and its 16 spacer appear together only while pending; otherwise the
            // column starts with the plan details.
            if (isPending) {
                YellowBannerMessage(
                    titleResId = R.string.subscription_is_pending,
                    subTextResId = null
                )
                Spacer(
                    modifier = Modifier.height(
                        height = dimensionResource(R.dimen.common_side_padding_16)
                    )
                )
            }
            PersonalPlanDetails(isAutoRenewing, isPending)
            Spacer(
                modifier = Modifier.height(
                    height = dimensionResource(R.dimen.common_side_padding_12)
                )
            )
            SubscriptionDetailsButton(onClick = subscriptionDetailsClick)
            Spacer(
                modifier = Modifier.height(
                    height = dimensionResource(R.dimen.common_side_padding_24)
                )
            )
            ManageSubscriptionButton(onClick = manageSubscriptionsClick)
        }
    }
}
