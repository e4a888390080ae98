package com.veltaren.android.payment

import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.datadog.PaymentDatadogLogger
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.data.model.Course
import io.reactivex.Completable

/**
 * One billing client: its connection, purchases and enrollments. Which one the app uses is picked by
 * [BillingExperimentPaymentController].
 */
interface PaymentController {

    /** A screen that starts purchases and hears when one completes. */
    interface BillingClientListener

    /** A screen that takes part in the cart's payment flow. */
    interface PaymentListener

    /** What the billing client answered for a transaction. */
    open class TransactionResponse

    fun connect()

    fun endConnection()

    suspend fun acknowledgePurchases()

    suspend fun restorePurchases()

    fun launchPurchaseFlow(
        baseActivity: BaseActivity,
        onPurchaseComplete: BillingClientListener,
        billingType: PaymentDatadogLogger.BillingType?
    )

    suspend fun enrollCourse(course: Course)

    /** Completes when the purchase in progress has finished. */
    fun observeCompletion(): Completable

    fun onResume()

    fun onPause()

    fun reset()

    /** The subscription offer the store has for this user, or null when there is none. */
    suspend fun loadSubscriptionOffers(): SubscriptionOffer?

    /** The state of a subscription purchase not yet acknowledged, or null when there is none. */
    suspend fun verifyPendingPurchase(): SubscriptionPurchaseState?

    /** Reloads the purchase state after the screen's prices changed. */
    fun refresh()

    /** Asks the store again for the user's purchases, after a screen the purchase opened returns. */
    fun queryPurchases()

    /** Runs the store's checkout of a subscription offer (its token) and returns when it has ended. */
    suspend fun awaitCheckout(baseActivity: BaseActivity, location: Location, offerToken: String, eventData: EventSubscriptionCheckoutData?)
}
