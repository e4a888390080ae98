/*
 * Renders a full-width subscription checkout block: an optional header, a purchase button, and an
 * optional subtext line under the button. The button label and the subtext both choose between
 * trial and no-trial strings using subscriptionOffer.hasDisplayedOffers, so the two always
 * describe the same offer. The subtext is formatted with the displayed product's monthly price
 * derived from its yearly price. Button clicks are passed through to the caller's onClick.
 */
package com.veltaren.android.subscriptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.BrandDayNightButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.ufg.R

/**
 * headerText is a string resource id, and 0 means no header; setting useSubtext to false removes
 * the subtext and its spacer but keeps the trailing spacer.
 */
@Composable fun SubscriptionCheckoutButton(
    modifier: Modifier = Modifier,
    subscriptionOffer: SubscriptionOffer,
    headerText: Int = 0,
    useSubtext: Boolean = true,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The default of 0 skips the header text, but the spacer below is still drawn, so the gap
        // above the button stays the same either way.
        if (headerText != 0) {
            Text(
                text = stringResource(headerText),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumHeading,
            )
        }
        Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_12)))
        // When offers are displayed, the button advertises the seven-day plan trial; otherwise it
        // offers a plain subscription start.
        val buttonTextRes =
            if (subscriptionOffer.hasDisplayedOffers) R.string.try_personal_plan_for_seven_days else R.string.start_subscription

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Corner radius and minimum height both reuse padding dimension resources, and a long
            // label can make the button taller than that minimum.
            BrandDayNightButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(id = R.dimen.common_side_padding_48)),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.common_side_padding_0)),
                onClick = { onClick() },
            ) {
                Text(
                    text = stringResource(buttonTextRes),
                    style = AppTheme.typography.mediumHeading
                )
            }

            if (useSubtext) {
                Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))

                // This uses the same hasDisplayedOffers test as the button label, so the trial
                // wording of the label and the subtext match.
                val subtextResource = if (subscriptionOffer.hasDisplayedOffers) R.string.free_trial_subtext else R.string.no_free_trial_subtext
                // With no displayed product, an empty string is passed, so the subtext format
                // argument is still supplied.
                val price = subscriptionOffer.displayedSubscriptionProduct?.monthlyFormattedPriceFromYearly ?: ""

                Text(
                    text = stringResource(id = subtextResource, price),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.xsText
                )
            }
            // Bottom spacing is added whether or not the subtext is shown.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_12)))
        }
    }
}
