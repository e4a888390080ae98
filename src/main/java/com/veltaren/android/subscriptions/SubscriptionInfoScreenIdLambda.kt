/*
 * A shared callback that takes a Long id and does nothing.
 */
package com.veltaren.android.subscriptions

internal object SubscriptionInfoScreenIdLambda : (Long) -> Unit {
    override fun invoke(id: Long) {
        // no-op
    }
}
