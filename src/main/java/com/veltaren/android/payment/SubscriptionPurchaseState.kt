/*
 * Holds a purchase's auto-renew and pending flags.
 */
package com.veltaren.android.payment

data class SubscriptionPurchaseState(val isAutoRenewing: Boolean, val isPending: Boolean = false)
