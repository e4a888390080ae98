/*
 * Shows a subscription checkout bottom sheet, reports analytics events about the offer it
 * presents, and handles what happens after a native purchase. showCheckoutModal saves the sheet's
 * close callback in closeCheckoutModal. handlePostNativeSubscriptions calls that callback, so it
 * only dismisses a sheet if showCheckoutModal ran first on the same instance. On the unsuccessful
 * path it shows a spinner overlay and watches the subscription update worker through WorkManager.
 * It reschedules that worker after failures until retryCount passes its limit, then either shows
 * the welcome sheet or a pending dialog.
 */
package com.veltaren.android.subscriptions

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.hasKeyWithValueOfType
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.Currency
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.PersonalPlanCheckoutCommonFields
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.PersonalPlanCheckoutSelected
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.PersonalPlanCheckoutStarted
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.RenewalType
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionOfferPresented
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionPlanPricingOption
import com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan.SubscriptionPlanSelectEvent
import com.veltaren.android.commonui.extensions.removeOverlayView
import com.veltaren.android.commonui.extensions.showAsBottomSheet
import com.veltaren.android.payment.EventSubscriptionCheckoutData
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UpdateUserSubscriptionsWorker
import com.veltaren.android.user.UserDataManager
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import kotlinx.coroutines.launch
import javax.inject.Inject

class SubscriptionModalManager @Inject constructor(
    userDataManager: UserDataManager
) {
    /**
     * Starts as a no-op, so closing before any sheet was shown does nothing. Each new sheet
     * overwrites it, so only the latest sheet's close is kept.
     */
    private var closeCheckoutModal: () -> Unit = {}
    /**
     * Counts worker reschedules after FAILED results. The shown code never resets it, so the count
     * carries over between calls on the same instance.
     */
    private var retryCount: Int = INITIAL_RETRY_COUNT

    fun showCheckoutModal(
        activity: ComponentActivity,
        offer: SubscriptionOffer,
        buySubscriptionClick: (String, EventSubscriptionCheckoutData) -> Unit
    ) {
        // The close function given to the content lambda is stored so
        // handlePostNativeSubscriptions can dismiss this sheet later.
        activity.showAsBottomSheet { close ->
            closeCheckoutModal = close
            // The plan-select callback reports a trial and savings of DEFAULT_TRIAL_DAYS when the
            // offer has displayed offers, and 0 otherwise, with isLast false. The buy callback
            // tracks a checkout-selected event from eventData before passing token and eventData
            // on to buySubscriptionClick.
            SubscriptionCheckoutModal(
                subscriptionOffer = offer,
                selectedPlanClick = {
                    val hasSpecialOffers = offer.hasDisplayedOffers
                    EventTracker.track(
                        SubscriptionPlanSelectEvent(
                            hasTrial = hasSpecialOffers,
                            savings = if (hasSpecialOffers) {
                                DEFAULT_TRIAL_DAYS.toInt()
                            } else {
                                0
                            },
                            savingsTypes = listOf("savings_amount"),
                            isLast = false
                        )
                    )
                },
                buySubscription = { token, eventData ->
                    EventTracker.track(
                        PersonalPlanCheckoutSelected(
                            personalPlanCheckoutCommonFields = PersonalPlanCheckoutCommonFields(
                                totalPrice = eventData.price,
                                renewalInterval = eventData.renewalType.type,
                                billingCountry = eventData.countryCode,
                                currency = Currency(eventData.currencyCode)
                            )
                        )
                    )
                    buySubscriptionClick(token, eventData)
                }
            )
        }


        // The sheet above is shown either way, but the presentation events below are sent only
        // when a displayed product exists.
        offer.displayedSubscriptionProduct?.let { product ->
            val hasTrial = product.isTrial
            // Both pricing options use the same value for price and listPrice, with an interval
            // count of 1. trialDays is 7 when the product is a trial and null otherwise.
            val monthlyPricingOption = SubscriptionPlanPricingOption(
                price = product.monthlyPrice,
                listPrice = product.monthlyPrice,
                currency = product.currencyCode,
                renewalIntervalType = RenewalType.MONTH.type,
                renewalIntervalCount = 1,
                hasTrial = hasTrial,
                trialDays = if (hasTrial) {
                    DEFAULT_TRIAL_DAYS
                } else {
                    null
                }
            )
            val yearlyPricingOption = SubscriptionPlanPricingOption(
                price = product.yearlyPrice,
                listPrice = product.yearlyPrice,
                currency = product.currencyCode,
                renewalIntervalType = RenewalType.YEAR.type,
                renewalIntervalCount = 1,
                hasTrial = hasTrial,
                trialDays = if (hasTrial) {
                    DEFAULT_TRIAL_DAYS
                } else {
                    null
                }
            )
            // The yearly option is reported as the primary choice, and monthly and yearly together
            // as all options.
            EventTracker.track(
                SubscriptionOfferPresented.create(
                    primaryPricingOption = yearlyPricingOption,
                    allPricingOptions = listOf(monthlyPricingOption, yearlyPricingOption),
                    countryCode = product.countryCode,
                    uiRegion = "subscription_express_checkout"
                )
            )
            EventTracker.trackPage(PageKeys.PersonalPlanCheckoutModal)
            EventTracker.track(
                PersonalPlanCheckoutStarted(Currency(product.currencyCode))
            )

            // Repeats the plan-select event sent by the tap callback, but with isLast true.
            val hasSpecialOffers = offer.hasDisplayedOffers
            EventTracker.track(
                SubscriptionPlanSelectEvent(
                    hasTrial = hasSpecialOffers,
                    savings = if (hasSpecialOffers) {
                        DEFAULT_TRIAL_DAYS.toInt()
                    } else {
                        0
                    },
                    savingsTypes = listOf("savings_amount"),
                    isLast = true
                )
            )
        }
    }

    fun handlePostNativeSubscriptions(
        activity: ComponentActivity,
        paySuccess: Boolean,
        onSuccess: () -> Unit = { }
    ) {
        // The checkout sheet is closed before either outcome is shown.
        closeCheckoutModal()
        if (paySuccess) {
            MaterialDialog(activity).show {
                title(R.string.payment_processing)
                message(R.string.payment_processing_msg)
                positiveButton(R.string.ok)
            }
        } else {
            // Adds a progress spinner over the activity's content root; removeOverlayView is
            // called when a result arrives.
            activity.findViewById<ViewGroup>(android.R.id.content)!!
                .addView(
                    ComposeView(activity.findViewById<ViewGroup>(android.R.id.content)!!.context).apply {
                        id = 985
                        setContent {
                            CircularProgressIndicator()
                        }
                    }
                )
            // Waits for the subscription update worker to report its result
            activity.lifecycleScope.launch {
                // Each emission is the WorkInfo list for the unique work name. Only the first
                // entry is examined, and emissions are skipped until it carries an Int under
                // "subs_result_data".
                WorkManager.getInstance(activity)
                    .getWorkInfosForUniqueWorkFlow(UpdateUserSubscriptionsWorker.WORK_NAME)
                    .collect {
                        if (it == null || it.isEmpty() ||
                            !it[0].outputData.hasKeyWithValueOfType<Int>("subs_result_data")
                        ) {
                            return@collect
                        }
                        // States other than SUCCEEDED and FAILED are ignored and collection
                        // continues.
                        when (it[0].state) {
                            WorkInfo.State.SUCCEEDED -> {
                                activity.removeOverlayView()

                                activity.showAsBottomSheet {
                                    // Here it is the bottom sheet lambda's own parameter, which
                                    // shadows the WorkInfo list.
                                    welcomeToPersonalPlan(explore = it)
                                }

                                onSuccess()
                                return@collect
                            }
                            WorkInfo.State.FAILED -> {
                                // retryCount starts at 0, and failures at counts 0 through 4 each
                                // reschedule the worker. That makes five reschedules; the next
                                // failure, at count 5, shows the pending dialog instead.
                                if (retryCount > 4) {
                                    activity.removeOverlayView()
                                    MaterialDialog(activity).show {
                                        title(R.string.subscription_pending)
                                        message(R.string.subscription_pending_message)
                                        positiveButton(R.string.ok)
                                    }
                                } else {
                                    retryCount++
                                    UpdateUserSubscriptionsWorker
                                        .scheduleSubscriptionsUpdate(activity)
                                }
                                // Only ends handling of this emission; the flow keeps being
                                // collected.
                                return@collect
                            }
                            else -> {

                            }
                        }
                    }
            }
            // Runs right after the collector is launched, because launch does not wait for
            // collection to finish.
            UpdateUserSubscriptionsWorker.scheduleSubscriptionsUpdate(activity)
        }
    }

    companion object {

        /**
         * Public, so code outside this class can refer to the starting value of retryCount.
         */
        const val INITIAL_RETRY_COUNT: Int = 0
        /**
         * Kept as a Long for trialDays in the pricing options, and converted with toInt for the
         * savings field.
         */
        private const val DEFAULT_TRIAL_DAYS = 7L
    }
}
