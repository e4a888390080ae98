package com.veltaren.android.analytics.eventtracking.eventnode

import com.veltaren.eventtracking.createTrackingId

/**
 * A checkout: its id and how it is charged ([ChargeType.value]).
 */
data class CheckoutHeader(
    val id: String,
    val chargeType: String
) {
    enum class ChargeType(val value: String) {
        PAID("paid"),
        FREE("free"),
    }

    companion object {
        /**
         * A new checkout id for a single-course checkout.
         */
        fun createCheckoutId(courseId: Long): String = "$courseId-${createTrackingId()}"

        /**
         * A new cart id for a single-course cart.
         */
        fun createCartId(courseId: Long): String = "cart-$courseId-${createTrackingId()}"
    }
}
