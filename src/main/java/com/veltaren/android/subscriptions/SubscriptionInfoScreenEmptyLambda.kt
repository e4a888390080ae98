/*
 * A shared parameterless callback whose invocation has no effect.
 */
package com.veltaren.android.subscriptions

internal object SubscriptionInfoScreenEmptyLambda : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
