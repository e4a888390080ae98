/*
 * Builds a checkout ClientEvent that pairs a CheckoutHeader with a ShoppingCartV4. The only way to
 * create one is startPaidCheckout, which fixes the charge type to PAID's value and wraps the
 * single course as the cart's only Buyable item.
 */
package com.veltaren.android.analytics.eventtracking.eventsV2.checkout

import com.veltaren.android.analytics.eventtracking.eventnode.Buyable
import com.veltaren.android.analytics.eventtracking.eventnode.CheckoutHeader
import com.veltaren.android.analytics.eventtracking.eventnode.ShoppingCartItemV4
import com.veltaren.android.analytics.eventtracking.eventnode.ShoppingCartV4
import com.veltaren.eventtracking.nodes.ClientEvent

class CartCheckoutStarted private constructor(
    val checkoutHeader: CheckoutHeader,
    val shoppingCart: ShoppingCartV4,
) : ClientEvent() {
    companion object {
        /**
         * orderId goes into the header, and courseTitle is passed to Buyable without a null check,
         * so a null title stays null.
         */
        fun startPaidCheckout(orderId: String, courseId: Long, courseTitle: String?): CartCheckoutStarted {
            return CartCheckoutStarted(
                checkoutHeader = CheckoutHeader(orderId, CheckoutHeader.ChargeType.PAID.value),
                shoppingCart = ShoppingCartV4(
                    listOf(
                        ShoppingCartItemV4(
                            Buyable(
                                courseId,
                                courseTitle
                            )
                        )
                    )
                )
            )
        }
    }
}
