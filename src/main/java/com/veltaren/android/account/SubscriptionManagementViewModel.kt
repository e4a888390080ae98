/*
 * Holds the subscription screen's state as Compose state, saves it to a bundle and restores it,
 * and fills it from the billing controller on a background coroutine scope. It first checks for a
 * pending purchase. If there is one, it marks the state as subscribed. If not, it loads the offers
 * and, on the main thread, stores the offer and hands it to the caller.
 */
package com.veltaren.android.account

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.mutableStateOf
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.payment.BillingExperimentPaymentController
import com.veltaren.android.payment.SubscriptionOffer
import com.veltaren.android.payment.SubscriptionPurchaseState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class SubscriptionManagementViewModel @Inject constructor(val billingExperimentPaymentController: BillingExperimentPaymentController) :
    RxViewModel<Any>() {
    val subscriptionState = mutableStateOf(SubscriptionState())

    /**
     * The SupervisorJob keeps one failed launch from cancelling the others, and the handler logs
     * any uncaught error.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    })

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        val default: Parcelable = SubscriptionState()
        // If the bundle has no saved state, the default SubscriptionState is used.
        subscriptionState.value = (bundle.getParcelable<Parcelable>(SUBSCRIPTION_STATE_KEY) ?: default) as SubscriptionState
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        bundle.putParcelable(SUBSCRIPTION_STATE_KEY, subscriptionState.value)
    }

    fun loadPurchases(onOfferLoaded: (SubscriptionOffer) -> Unit) {
        scope.launch {
            val billingPurchaseState =
                billingExperimentPaymentController.getBillingClientController().verifyPendingPurchase()
            // This still runs on the IO dispatcher of the scope.
            setSubscriptionManagementState(billingPurchaseState, onOfferLoaded)
        }
    }

    fun setSubscriptionManagementState(
        billingPurchaseState: SubscriptionPurchaseState?,
        onOfferLoaded: (SubscriptionOffer) -> Unit,
    ) {
        // Any non-null purchase state counts as a subscription; in that case offers are not loaded
        // and onOfferLoaded is never called.
        billingPurchaseState?.let {
            subscriptionState.value = subscriptionState.value.copy(
                hasSubscription = true,
                isAutoRenewing = it.isAutoRenewing,
                isPending = it.isPending
            )
        } ?: run {
            // No purchase found: load the available offer instead
            scope.launch {
                val subscriptionOffer = billingExperimentPaymentController.getBillingClientController().loadSubscriptionOffers()
                // The state update and the callback run on the main thread, so the fragment's
                // tracking also runs there.
                withContext(Dispatchers.Main) {
                    // If loading returns a null offer, the state is left unchanged and the
                    // callback is skipped.
                    subscriptionOffer?.let {
                        subscriptionState.value = subscriptionState.value.copy(
                            hasOffer = it.hasOffers,
                            subscriptionOffer = it
                        )
                        onOfferLoaded(it)
                    }
                }
            }
        }
    }

    companion object {
        private const val SUBSCRIPTION_STATE_KEY = "subscription_state"
    }
}
