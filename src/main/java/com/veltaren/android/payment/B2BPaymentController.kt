/*
 * Satisfies PaymentController for the business app by making every operation a no-op, so shared
 * screens can call it in any order without a billing connection. Lifecycle, connection and
 * purchase calls return at once and do nothing, and observeCompletion finishes immediately. Offer
 * and pending-purchase lookups return null.
 */
package com.veltaren.android.payment

import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.datadog.PaymentDatadogLogger
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.data.model.Course
import io.reactivex.Completable

/**
 * Payment Controller for the B2B app, where every payment operation is a no-op.
 */
class B2BPaymentController : PaymentController {
    private val defaultBillingType = PaymentDatadogLogger.BillingType.UNKNOWN

    override fun connect() {}
    override fun endConnection() {}

    override suspend fun acknowledgePurchases() {}
    override suspend fun restorePurchases() {}

    override fun launchPurchaseFlow(
        baseActivity: BaseActivity,
        onPurchaseComplete: PaymentController.BillingClientListener,
        billingType: PaymentDatadogLogger.BillingType?
    ) {
        val location = Location.FEATURED
    }

    override suspend fun enrollCourse(course: Course) {}

    override fun observeCompletion(): Completable {
        // The Completable is already completed, so subscribers get onComplete immediately and
        // never wait for a purchase.
        return Completable.complete()
    }

    override fun onResume() {}
    override fun onPause() {}
    override fun reset() {}

    // Business users buy nothing in the app: no offer and no pending purchase.
    override suspend fun loadSubscriptionOffers(): SubscriptionOffer? = null
    override suspend fun verifyPendingPurchase(): SubscriptionPurchaseState? = null
    override fun refresh() {}
    override fun queryPurchases() {}
    /**
     * The checkout returns at once without showing anything, whatever token or event data is
     * passed.
     */
    override suspend fun awaitCheckout(baseActivity: BaseActivity, location: Location, offerToken: String, eventData: EventSubscriptionCheckoutData?) {}
}
