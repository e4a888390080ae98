/*
 * Jetpack Compose building blocks for the account subscription screens.
 * SubscriptionManagementScreen and ActiveSubscriptionScreen are entry points that force the light
 * AppTheme and hand off to content functions, while InactivePlanUpsellScreen stacks
 * ActivePlansHeader over an optional SubscriptionPlansAvailable card. The smaller composables
 * (plan details, checkmark rows, pricing line, buttons, banner) read only their parameters and
 * AppTheme values, so no state is shared between them. Click handlers flow down unchanged from the
 * callers' lambdas to the clickable elements.
 */
package com.veltaren.android.account.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.veltaren.android.account.SubscriptionState
import com.veltaren.android.commonui.compose.SecondaryDayNightButton
import com.veltaren.android.commonui.compose.SquareButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.compose.theme.Colors
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.payment.DisplayedSubscriptionProduct
import com.veltaren.android.ufg.R

/**
 * Takes no parameters and always shows the "no active plans" message under the title, so it only
 * suits states where the user has no plan.
 */
@Composable
fun ActivePlansHeader() {
    // Background is applied before padding, so the background colour also covers the padded margin
    // around the two texts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.colorBackground)
            .padding(
                horizontal = dimensionResource(id = R.dimen.common_side_padding_16),
                vertical = dimensionResource(id = R.dimen.common_side_padding_8)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.active_plans),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.mediumText,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
        Text(
            text = stringResource(id = R.string.you_have_no_active_plans),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.smallText,
        )
    }
}

/**
 * Both click callbacks default to empty lambdas, so a caller that omits them gets rows that do
 * nothing when tapped. The light theme is forced here regardless of the system setting.
 */
@Composable
fun ActiveSubscriptionScreen(
    isAutoRenewing: Boolean,
    isPending: Boolean,
    subscriptionDetailsClick: () -> Unit = {},
    manageSubscriptionsClick: () -> Unit = {},
) {
    AppTheme(darkTheme = false) {
        // BoxWithConstraints is used so that its receiver scope, with the incoming size limits,
        // can be passed as the argument when the result of ActiveSubscriptionContent is invoked.
        BoxWithConstraints(
            modifier = Modifier
                .background(AppTheme.colors.colorBackground)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Arguments are positional, with isPending first. That is the reverse of this
            // function's own parameter order, so any change here must follow
            // ActiveSubscriptionContent's parameter order, not this signature's.
            ActiveSubscriptionContent(
                isPending,
                isAutoRenewing,
                subscriptionDetailsClick,
                manageSubscriptionsClick
            )(this)
        }
    }
}

/**
 * Unlike the other entry points, this function does not wrap itself in AppTheme, so the outer
 * background and header take colours from whatever theme the caller provides. The nested plan card
 * still forces the light theme.
 */
@Composable
fun InactivePlanUpsellScreen(
    displayedSubscriptionProduct: DisplayedSubscriptionProduct?,
    tryPersonalPlanClick: () -> Unit = {},
    learnMoreClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.colorBackground),
        contentAlignment = Alignment.Center
    ) {
        // On tablets the column is capped at tablet_content_width and centred by the surrounding
        // Box. On phones it fills the full width.
        Column(
            modifier = if (Device.isTablet())
                Modifier
                    .background(AppTheme.colors.colorBackground)
                    .widthIn(
                        max = dimensionResource(R.dimen.tablet_content_width)
                    )
            else
                Modifier
                    .background(AppTheme.colors.colorBackground)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ActivePlansHeader()
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_24)))
            // When the product is null, the screen shows only the header and the 24-unit spacer,
            // with no plan card or purchase buttons. The smart-cast parameter is used directly, so
            // the let argument goes unused.
            displayedSubscriptionProduct?.let {
                // The price shown is monthlyFormattedPriceFromYearly, which is forwarded unchanged
                // into PricingSubtext's format argument.
                SubscriptionPlansAvailable(
                    displayedSubscriptionProduct.isTrial,
                    displayedSubscriptionProduct.monthlyFormattedPriceFromYearly,
                    tryPersonalPlanClick,
                    learnMoreClick
                )
            }
        }
    }
}

/**
 * remember(onClick) keeps the same wrapper lambda across recompositions while onClick is
 * unchanged, so the clickable modifier is not rebuilt each time. Passing a new onClick creates a
 * new wrapper.
 */
@Composable
fun ManageSubscriptionButton(onClick: () -> Unit) {
    // clickable comes before padding, so the 8-unit padding is part of the touch target and the
    // whole full-width strip responds to taps.
    Text(
        text = stringResource(id = R.string.manage_subscription),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onClick) { { onClick() } })
            .padding(dimensionResource(id = R.dimen.common_side_padding_8)),
        color = AppTheme.colors.clickableTextColor,
        style = AppTheme.typography.mediumText,
        textAlign = TextAlign.Center
    )
}

/**
 * The title depends only on isPending. isAutoRenewing matters only when not pending: false/true
 * yields active_plans, personal_plan and membership_auto_renewing, while true with anything yields
 * pending_plans and personal_plan with no third line.
 */
@Composable
fun PersonalPlanDetails(isAutoRenewing: Boolean, isPending: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.common_side_padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                id = if (isPending) R.string.pending_plans else R.string.active_plans
            ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.mediumText,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
        Text(
            text = stringResource(id = R.string.personal_plan),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.mediumText,
        )
        // This spacer is emitted even when the renewal line is skipped, so pending plans still end
        // with an 8-unit gap.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
        if (!isPending) {
            Text(
                text = stringResource(
                    id =
                    if (isAutoRenewing)
                        R.string.membership_auto_renewing
                    else
                        R.string.membership_expiring
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumText,
            )
        }
    }
}

/**
 * One benefit row: a checkmark icon, a 6-unit gap, then the string for titleResId. The caller must
 * pass a valid string resource id, or stringResource fails.
 */
@Composable
fun PlanBenefitsCheckmark(titleResId: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.common_side_padding_6)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.common_side_padding_6)))
        Text(
            text = stringResource(id = titleResId),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.largeText
        )
    }
}
/**
 * formattedPriceText is substituted as the format argument of whichever string is chosen.
 * isFreeTrial selects free_trial_subtext over no_free_trial_subtext, so both strings must accept
 * one argument.
 */
@Composable
fun PricingSubtext(isFreeTrial: Boolean, formattedPriceText: String) {
    Text(
        text = stringResource(
            id = if (isFreeTrial) R.string.free_trial_subtext else R.string.no_free_trial_subtext,
            formattedPriceText
        ),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.mediumText,
        textAlign = TextAlign.Center
    )
}

/**
 * The wrapper is remembered on onClick for the same reason as in ManageSubscriptionButton: it
 * stays stable while the callback is unchanged.
 */
@Composable
fun SubscriptionDetailsButton(onClick: () -> Unit) {
    val clickHandler = remember(onClick) { { onClick() } }
    // clickable is applied before padding and fillMaxWidth, so the whole padded, full-width row is
    // tappable, not just the text.
    Row(
        modifier = Modifier
            .clickable(
                onClick = clickHandler
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.common_side_padding_16),
                vertical = dimensionResource(id = R.dimen.common_side_padding_8)
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, true) makes the text take all width left after the chevron, which pushes the
        // chevron to the end edge.
        Text(
            text = stringResource(id = R.string.subscription_details),
            modifier = Modifier
                .weight(1f, true),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.smallText
        )
        Image(
            painter = painterResource(id = R.drawable.ic_chevronpush),
            contentDescription = ""
        )
    }
}

/**
 * The top-level screen applies the caller's modifier to a Surface and renders the result of
 * SubscriptionManagementContent inside it. Note that the arguments are positional and pass
 * learnMoreClick before purchasePlanClick, the reverse of this signature's order.
 */
@Composable
fun SubscriptionManagementScreen(
    modifier: Modifier,
    subState: SubscriptionState,
    purchasePlanClick: (Boolean) -> Unit,
    learnMoreClick: () -> Unit,
    manageUrl: String
) {
    // The URI handler is read here in composable scope and passed down with manageUrl, so that
    // content can open the link without reading the composition local itself.
    val uriHandler = LocalUriHandler.current
    AppTheme(darkTheme = false) {
        Surface(
            modifier = modifier,
            content = {
                SubscriptionManagementContent(
                    subState,
                    learnMoreClick,
                    purchasePlanClick,
                    uriHandler,
                    manageUrl
                )()
            }
        )
    }
}

/**
 * Plan card with title, benefits, two actions and a pricing line. It forces the light theme, so
 * the card stays light even inside InactivePlanUpsellScreen's caller-supplied theme.
 */
@Composable
fun SubscriptionPlansAvailable(
    isFreeTrial: Boolean,
    formattedPriceText: String,
    tryPersonalPlanClick: () -> Unit,
    learnMoreClick: () -> Unit
) {
    AppTheme(darkTheme = false) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.colorBackground)
                .padding(
                    horizontal = dimensionResource(R.dimen.common_side_padding_16)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.subscription_plans_available),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumText,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
            // The outline comes from modifier order: the gray background fills the outer box, the
            // 1-unit padding insets, then the theme background covers the interior, leaving a
            // 1-unit gray ring. Reordering these calls removes the border.
            Column(
                // light gray outline around the plan card
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.light_gray))
                    .padding(dimensionResource(id = R.dimen.common_side_padding_1))
                    .background(AppTheme.colors.colorBackground)
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.common_side_padding_12),
                        vertical = dimensionResource(id = R.dimen.common_side_padding_24)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.personal_plan),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.smallText
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_12)))
                Text(
                    text = stringResource(id = R.string.new_opportunities_await),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.largeText
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
                ThreeCheckmarks()

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
                // The button is always enabled, and the bare Modifier adds no sizing. Unlike the
                // learn-more button below, it is not given fillMaxWidth here.
                SquareButton(
                    Modifier,
                    title = stringResource(id = R.string.try_personal_plan),
                    enabled = true,
                    onClick = remember(tryPersonalPlanClick) { { tryPersonalPlanClick() } }
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
                // Horizontal content padding is set to the zero-padding dimension, so the label
                // can use the full button width.
                SecondaryDayNightButton(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.common_side_padding_0)),
                    onClick = remember(learnMoreClick) { { learnMoreClick() } }
                ) {
                    Text(text = stringResource(id = R.string.learn_more))
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))

                // The pricing line sits last, below both buttons, and is centred across the card
                // width.
                PricingSubtext(isFreeTrial = isFreeTrial, formattedPriceText = formattedPriceText)
            }
        }
    }
}

/**
 * A fixed list of three benefit rows in this order. Adding a benefit means adding another
 * PlanBenefitsCheckmark here.
 */
@Composable
fun ThreeCheckmarks() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PlanBenefitsCheckmark(titleResId = R.string.access_to_top_courses)
        PlanBenefitsCheckmark(titleResId = R.string.courses_in_tech)
        PlanBenefitsCheckmark(titleResId = R.string.practice_tests_and_exercises)
    }
}

/**
 * Colours come from the fixed Colors object rather than AppTheme.colors, so the banner looks the
 * same in either theme. Padding is set only at start, top and bottom, so the text may run to the
 * end edge.
 */
@Composable
fun YellowBannerMessage(titleResId: Int, subTextResId: Int?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.yellowBanner)
            .padding(
                start = dimensionResource(R.dimen.common_side_padding_12),
                top = dimensionResource(id = R.dimen.common_side_padding_8),
                bottom = dimensionResource(id = R.dimen.common_side_padding_8)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = titleResId),
            color = Colors.white,
            style = AppTheme.typography.smallText,
        )
        // A null subTextResId skips both the spacer and the second text, leaving a title-only
        // banner with no extra gap.
        subTextResId?.let {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
            Text(
                text = stringResource(id = subTextResId),
                color = Colors.white,
                style = AppTheme.typography.mediumText,
            )
        }
    }
}
