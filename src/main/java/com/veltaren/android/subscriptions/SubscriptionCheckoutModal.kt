/*
 * Builds the Compose UI of a subscription checkout modal: a header, a benefit list, a yearly and
 * monthly plan choice, a price summary, terms text with a link, and a checkout button.
 * SubscriptionCheckoutModal wraps the screen in AppTheme and a Surface, then passes the offer and
 * both callbacks to SubscriptionCheckoutContent, whose result it invokes. No plan selection state
 * is kept here. PlanSelectionSection marks an option as selected by comparing it with the
 * SelectedPlan it receives and reports taps through selectedPlanClick, so the caller must store
 * the choice and recompose. The terms text is an AnnotatedString built from resource strings, with
 * one span tagged "URL" that TermsOfUseText opens through the platform URI handler when it is
 * tapped.
 */
package com.veltaren.android.subscriptions

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.veltaren.android.account.view.PlanBenefitsCheckmark
import com.veltaren.android.commonui.compose.BrandDayNightButton
import com.veltaren.android.commonui.compose.DayNightRadio
import com.veltaren.android.commonui.compose.SecondaryDayNightButton
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.payment.DisplayedSubscriptionProduct
import com.veltaren.android.payment.EventSubscriptionCheckoutData
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.ufg.R

/**
 * Shows three fixed benefit lines from string resources, each drawn by PlanBenefitsCheckmark and
 * centred in a column.
 */
@Composable
fun BenefitsSection() {
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlanBenefitsCheckmark(R.string.access_to_top_courses)
        PlanBenefitsCheckmark(R.string.courses_in_tech)
        PlanBenefitsCheckmark(R.string.practice_tests_and_exercises)
    }
}

/**
 * The bottom padding uses a larger dimension than the other three sides, which leaves extra space
 * under the button at the foot of the modal.
 */
@Composable
fun CheckoutButtonFooter(onClick: () -> Unit) {
    BrandDayNightButton(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                            start = dimensionResource(id = R.dimen.common_side_padding_8),
                            top = dimensionResource(id = R.dimen.common_side_padding_8),
                            end = dimensionResource(id = R.dimen.common_side_padding_8),
                            bottom = dimensionResource(id = R.dimen.common_side_padding_32)
                    ),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.common_side_padding_0)),
            onClick = onClick
    ) {
        Text(text = stringResource(id = R.string.checkout_modal))
    }
}

/**
 * Shows the title, then a spacer, then the plan subtitle, both in the primary text colour.
 */
@Composable
fun CheckoutHeader() {
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
                text = stringResource(id = R.string.checkout),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.largeHeading
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_12)))
        Text(
                text = stringResource(id = R.string.personal_plan),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle
        )
    }
}

/**
 * One tappable plan row. The radio only reflects `selected` and holds no state of its own.
 * savingAmount defaults to an empty string, which hides the badge. rate and billingText sit side
 * by side, with the billing text in the secondary colour.
 */
@Composable
fun PlanSelectionOption(
    selected: Boolean,
    @StringRes accessHeaderText: Int,
    rate: String,
    billingText: String,
    savingAmount: String = "",
    onClick: () -> Unit
) {
    SecondaryDayNightButton(
            modifier = Modifier
                    .fillMaxWidth(),
            borderColor = android.R.color.transparent,
            onClick = onClick
    ) {
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(id = R.dimen.common_side_padding_4)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio gets the same onClick as the surrounding button, so a tap on the radio
            // reports the same plan as a tap anywhere else in the row.
            DayNightRadio(
                    selected = selected,
                    onClick = onClick
            )

            Spacer(Modifier.width(dimensionResource(id = R.dimen.common_side_padding_16)))

            // weight(1f) gives the text column all the width left over after the radio and the
            // spacer.
            Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weighting the header text pushes the savings badge to the end of the row.
                    Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(id = accessHeaderText),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.mediumTextBold
                    )
                    // Only an empty string hides the badge. Any other text, even whitespace, shows
                    // it.
                    if (savingAmount.isNotEmpty()) {
                        SavingsBadge(savingAmount)
                    }
                }
                Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_8)))
                Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                            text = rate,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body
                    )
                    Spacer(Modifier.width(dimensionResource(id = R.dimen.common_side_padding_6)))
                    Text(
                            text = billingText,
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body
                    )
                }
            }
        }
    }
}

/**
 * Draws the yearly option first, then the monthly option. For example, with selectedPlan MONTHLY
 * only the second radio is selected, and tapping the yearly row calls selectedPlanClick(YEARLY).
 * Nothing changes on screen until the caller passes back a new selectedPlan.
 */
@Composable
fun PlanSelectionSection(
    selectedPlan: SelectedPlan,
    subscriptionOffer: SubscriptionOffer,
    selectedPlanClick: (SelectedPlan) -> Unit
) {
    // With no displayedSubscriptionProduct, the early return emits nothing, so the whole section
    // disappears.
    val product = subscriptionOffer.displayedSubscriptionProduct ?: return
    // Only this yearly option passes savingAmount. The monthly option keeps the empty default, so
    // it never shows a badge.
    PlanSelectionOption(
            selected = (selectedPlan == SelectedPlan.YEARLY),
            accessHeaderText = R.string.yearly_access,
            rate = stringResource(R.string.monthly_rate, product.monthlyFormattedPriceFromYearly),
            billingText = stringResource(R.string.billed_yearly, product.yearlyFormattedPrice ?: ""),
            savingAmount = product.yearlySavings,
            onClick = { selectedPlanClick(SelectedPlan.YEARLY) }
    )

    Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_12)))

    PlanSelectionOption(
            selected = (selectedPlan == SelectedPlan.MONTHLY),
            accessHeaderText = R.string.monthly_access,
            rate = stringResource(R.string.monthly_rate, product.monthlyFormattedPrice),
            billingText = stringResource(R.string.billed_monthly),
            onClick = { selectedPlanClick(SelectedPlan.MONTHLY) }
    )
}

/**
 * Modifier order matters here. clip comes before background so the coloured area has rounded
 * corners, and padding comes after background so the colour also fills the padding around the
 * text.
 */
@Composable
fun SavingsBadge(amount: String) {
    Box(
            modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.common_side_padding_2)))
                    .background(colorResource(R.color.teal_200))
                    .padding(
                            horizontal = dimensionResource(id = R.dimen.common_side_padding_4),
                            vertical = dimensionResource(id = R.dimen.common_side_padding_2)
                    ),
            contentAlignment = Alignment.Center
    ) {
        Text(
                text = stringResource(R.string.save_amount, amount),
                color = colorResource(R.color.teal_400),
                style = AppTheme.typography.xsText
        )
    }
}

/**
 * Entry point of the modal. AppTheme is the outer wrapper so that the AppTheme.colors and
 * typography reads below resolve inside it. selectedPlanClick defaults to a no-op, and
 * buySubscription is passed on to SubscriptionCheckoutContent unchanged.
 */
@Composable
fun SubscriptionCheckoutModal(
    modifier: Modifier = Modifier,
    subscriptionOffer: SubscriptionOffer,
    selectedPlanClick: (SelectedPlan) -> Unit = {},
    buySubscription: (checkoutActionString: String, eventSubscriptionCheckoutData: EventSubscriptionCheckoutData) -> Unit
) {
    AppTheme {
        Surface(
                modifier = modifier
                        .background(AppTheme.colors.colorBackground)
                        .padding(horizontal = dimensionResource(id = R.dimen.common_side_padding_16))
        ) {
            // SubscriptionCheckoutContent(...) returns a value that the trailing () invokes at
            // once, so its content is composed inside the Surface.
            SubscriptionCheckoutContent(subscriptionOffer, selectedPlanClick, buySubscription)()
        }
    }
}

/**
 * Price summary for the chosen plan. When isFreeTrial is true, a "total due today" row with
 * freeTrialFormattedPrice and a divider come before the start date. Otherwise the summary starts
 * directly with the start date and the rate row.
 */
@Composable
fun SummarySection(
    startingOnDate: String,
    rate: String,
    @StringRes accessHeaderText: Int,
    freeTrialFormattedPrice: String,
    isFreeTrial: Boolean
) {
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
                text = stringResource(R.string.summary),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
        if (isFreeTrial) {
            Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.total_due_today),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.mediumTextBold
                )
                Text(
                        text = freeTrialFormattedPrice,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.mediumTextBold
                )
            }
            Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
            // An empty full-width box, with its height taken from common_side_padding_1 and a grey
            // background, draws the divider line.
            Box(
                    modifier = Modifier
                            .background(colorResource(R.color.gray_200))
                            .height(dimensionResource(id = R.dimen.common_side_padding_1))
                            .fillMaxWidth()
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
        }
        Text(
                text = stringResource(R.string.starting_on, startingOnDate),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.mediumTextBold
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.common_side_padding_16)))
        Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The colon is appended in code, so the resource string must not end with one.
            Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(accessHeaderText) + ":",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
            )
            Text(
                    text = rate,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
            )
        }
    }
}

/**
 * Terms text for a plan without a trial, built in this order: prefix, part one, price, part two,
 * then the period word and link ending. appendTextWithSpace adds a trailing space after each
 * resource string, and the explicit " " after the price keeps it apart from the next part.
 */
@Composable
fun TermsOfUseNoTrial(
    selectedPlan: SelectedPlan,
    priceText: String
) {
    val termsOfUseText = buildAnnotatedString {
        termsOfUsePrefix()

        appendTextWithSpace(R.string.subs_terms_and_conditions_no_trial_1)
        append(priceText)
        append(" ")
        appendTextWithSpace(R.string.subs_terms_and_conditions_no_trial_2)

        termsOfUseEnding(selectedPlan)
    }
    TermsOfUseText(termsOfUseText)
}

/**
 * Chooses the terms wording and price. MONTHLY uses monthlyFormattedPrice, and any other plan uses
 * yearlyFormattedPrice. When isTrial is set, the trial variant also receives billingStartDate,
 * which it shows as the end date.
 */
@Composable
fun TermsOfUseSection(
    selectedPlan: SelectedPlan,
    displayedSubscriptionProduct: DisplayedSubscriptionProduct
) {
    val priceText = if (selectedPlan == SelectedPlan.MONTHLY) {
        displayedSubscriptionProduct.monthlyFormattedPrice
    } else {
        displayedSubscriptionProduct.yearlyFormattedPrice
    }

    if (displayedSubscriptionProduct.isTrial) {
        TermsOfUseTrial(selectedPlan, priceText, displayedSubscriptionProduct.billingStartDate)
    } else {
        TermsOfUseNoTrial(selectedPlan, priceText)
    }
}

/**
 * ClickableText gives onClick the character offset of the tap. Querying "URL" annotations from
 * offset to offset returns only those that cover that character. The first match is opened, and
 * taps outside the link span do nothing.
 */
@Composable
fun TermsOfUseText(text: AnnotatedString) {
    val uriHandler = LocalUriHandler.current
    ClickableText(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.common_side_padding_8)),
            text = text,
            style = AppTheme.typography.xsText.copy(color = AppTheme.colors.textPrimary),
            onClick = { offset ->
                text.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { uriHandler.openUri(it.item) }
            }
    )
}

/**
 * Trial variant of the terms. The price and the end date are inserted between three resource
 * fragments, each followed by a space, and then the common prefix and ending complete the text.
 */
@Composable
fun TermsOfUseTrial(
    selectedPlan: SelectedPlan,
    priceText: String,
    endDate: String
) {
    val termsOfUseText = buildAnnotatedString {
        termsOfUsePrefix()

        appendTextWithSpace(R.string.subs_terms_and_conditions_trial_1)
        append(priceText)
        append(" ")
        appendTextWithSpace(R.string.subs_terms_and_conditions_trial_2)
        append(endDate)
        append(" ")
        appendTextWithSpace(R.string.subs_terms_and_conditions_trial_3)

        termsOfUseEnding(selectedPlan)
    }
    TermsOfUseText(termsOfUseText)
}

@Composable
fun AnnotatedString.Builder.appendTextWithSpace(@StringRes resId: Int) {
    append(stringResource(resId))
    append(" ")
}

/**
 * Appends the word "month" or "year" to match the plan, then the linked terms-of-use phrase and
 * the closing sentence. The pushStringAnnotation and pop pair brackets exactly the link text.
 */
@Composable
fun AnnotatedString.Builder.termsOfUseEnding(selectedPlan: SelectedPlan) {
    append(stringResource(if (selectedPlan == SelectedPlan.MONTHLY) R.string.month else R.string.year))
    append(" ")
    append(stringResource(R.string.subs_terms_and_conditions_1))
    append(" ")
    // Every character appended from here until pop() carries the "URL" annotation, whose item is
    // the terms URL that TermsOfUseText opens. Without the pop, all the later text would also open
    // the link.
    pushStringAnnotation(tag = "URL", annotation = stringResource(id = R.string.terms_of_use_url))
    // The link colour comes from a separate style scope that withStyle closes itself, so it does
    // not affect the annotation stack.
    withStyle(SpanStyle(color = colorResource(id = R.color.daynight_indigo_300))) {
        append(stringResource(R.string.terms_of_use))
    }
    pop()
    append(" ")
    append(stringResource(R.string.subs_terms_and_conditions_2))
}

/**
 * Starts every terms text with a bold "cancel anytime" phrase and the subscription page sentence.
 * The "\n\n" then puts the plan-specific terms in a new paragraph after a blank line.
 */
@Composable
fun AnnotatedString.Builder.termsOfUsePrefix() {
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append(stringResource(R.string.cancel_anytime))
    }
    append(" ")
    append(stringResource(R.string.by_visiting_subs_page))
    append("\n\n")
}
