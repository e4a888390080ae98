package com.veltaren.android.analytics.datadog

/**
 * Logs payment steps; [BillingType] names the billing integration a purchase went through.
 */
class PaymentDatadogLogger : AbstractDatadogLogger(serviceName = "android.payment") {

    enum class BillingType {
        GOOGLE_PLAY_BILLING,
        AIDL,
        UNKNOWN,
    }
}
