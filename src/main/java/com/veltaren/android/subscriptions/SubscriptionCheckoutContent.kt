/*
 * Builds the subscription checkout screen: a scrollable column with a header, plan choice,
 * benefits and a price summary, followed by the terms and a checkout button below it. One
 * remembered selected-plan state, starting at yearly, is shared by several parts. The plan picker
 * writes it through PlanSelectedCallback, and the price text, terms and purchase click read it.
 * Nothing is drawn inside the background column when the offer has no displayed product.
 */
package com.veltaren.android.subscriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.payment.EventSubscriptionCheckoutData
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.ufg.R

internal class SubscriptionCheckoutContent(
    private val subscriptionOffer: SubscriptionOffer,
    private val selectedPlanClick: (SelectedPlan) -> Unit,
    private val buySubscription: (String, EventSubscriptionCheckoutData) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.colorBackground)
                .navigationBarsPadding()
        ) {
            val product = subscriptionOffer.displayedSubscriptionProduct
            // A null product leaves only the empty themed column, and no plan state is created.
            if (product != null) {
                // Kept across recompositions so the choice survives redraws. Any change to it
                // recomposes this block with the new price and access texts.
                val selectedPlan = remember { mutableStateOf(SelectedPlan.YEARLY) }
                val price: String
                val accessText: Int
                // Picks the formatted price and header text for the summary. For example, after
                // choosing MONTHLY, the rate becomes the per_month string filled with
                // monthlyFormattedPrice.
                if (selectedPlan.value == SelectedPlan.MONTHLY) {
                    price = stringResource(R.string.per_month, product.monthlyFormattedPrice)
                    accessText = R.string.monthly_access
                } else {
                    price = stringResource(R.string.per_year, product.yearlyFormattedPrice)
                    accessText = R.string.yearly_access
                }
                // Scrollable part above the terms and the checkout button
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = dimensionResource(R.dimen.common_side_padding_8))
                ) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
                    CheckoutHeader()
                    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_12)))
                    PlanSelectionSection(
                        selectedPlan = selectedPlan.value,
                        subscriptionOffer = subscriptionOffer,
                        selectedPlanClick = remember(selectedPlanClick) {
                            PlanSelectedCallback(selectedPlan, selectedPlanClick)
                        }
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_8)))
                    BenefitsSection()
                    Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_24)))
                    SummarySection(
                        startingOnDate = product.billingStartDate,
                        rate = price,
                        accessHeaderText = accessText,
                        freeTrialFormattedPrice = product.freeTrialFormattedPrice,
                        isFreeTrial = product.isTrial
                    )
                }
                // Placed outside the scrolling column so the terms and button stay below the
                // scrollable area. They read the same plan value as the summary.
                TermsOfUseSection(
                    selectedPlan = selectedPlan.value,
                    displayedSubscriptionProduct = product
                )
                // Built again on each recomposition, but it reads the plan state only when
                // clicked, so the purchase uses the plan selected at that moment.
                CheckoutButtonFooter(
                    onClick = BuySubscriptionClick(buySubscription, product, selectedPlan)
                )
            }
        }
    }
}
