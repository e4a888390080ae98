/*
 * Chooses the PaymentController from the ANDROID_MOBILE_BILLING_CLIENT experiment variant by
 * looking it up in an injected map keyed by variant name. It also maps that same variant to a
 * Datadog billing type. Both functions read the variant on each call.
 */
package com.veltaren.android.payment

import javax.inject.Inject

import com.veltaren.android.analytics.datadog.PaymentDatadogLogger
import com.veltaren.android.dynamic.experiments.Experiments

class BillingExperimentPaymentController @Inject constructor(
    private val paymentControllerMap: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards PaymentController>
) {

    fun getBillingClientController(): PaymentController {
        val billingClient = Experiments.ANDROID_MOBILE_BILLING_CLIENT.variant
        // A variant with no entry in the map throws IllegalStateException through error() instead
        // of falling back to another controller.
        return paymentControllerMap[billingClient]
            ?: error("No PaymentController found for $billingClient")
    }

    companion object {
        fun resolveBillingType(): PaymentDatadogLogger.BillingType {
            val billingClient = Experiments.ANDROID_MOBILE_BILLING_CLIENT.variant
            
              // For example, "iabHelper" gives AIDL, and any string other than the two listed
              // gives UNKNOWN.
              return when (billingClient)
              {
                "billingClient" -> PaymentDatadogLogger.BillingType
      .GOOGLE_PLAY_BILLING
                "iabHelper" -> PaymentDatadogLogger.BillingType.AIDL
                else -> PaymentDatadogLogger.BillingType.UNKNOWN
              }
        }
    }
}
