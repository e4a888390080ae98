package com.veltaren.android.shoppingcart

import androidx.annotation.StringRes

/**
 * Events the cart screens' view models emit and [ShoppingCartEventConsumer] shows.
 */
sealed class ShoppingCartEvent {
    /** A payment step of the cart finished; the cart screen takes no action on it. */
    object PaymentEvent : ShoppingCartEvent()
}

/** A change to the cart is being sent; [messageRes] is shown in a progress dialog. */
class SendingEvent(@StringRes val messageRes: Int) : ShoppingCartEvent()

/** The change for the course [courseId] was sent; [messageRes] is shown in a snackbar. */
class SentEvent(@StringRes val messageRes: Int, val courseId: Long) : ShoppingCartEvent()

/** Sending a change failed; [messageRes] is shown in a snackbar. */
class SendingError(@StringRes val messageRes: Int) : ShoppingCartEvent()

/** The sale a cart price came from has ended. */
object ShowSaleExpiredEvent : ShoppingCartEvent()

/** Discount codes tried on the cart were removed by the server. */
object DiscountRemovedEvent : ShoppingCartEvent()

/** The list shown has no items left. */
object EmptyItems : ShoppingCartEvent()

/** Loading the screen's items failed. */
object LoadingErrorEvent : ShoppingCartEvent()

/** The prices of the loaded courses were requested (answered or failed). */
object LoadPriceEvent : ShoppingCartEvent()
