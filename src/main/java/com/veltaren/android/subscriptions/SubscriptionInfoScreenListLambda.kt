/*
 * A shared callback that accepts a list of any element type and ignores it.
 */
package com.veltaren.android.subscriptions

internal object SubscriptionInfoScreenListLambda : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // no-op
    }
}
