package com.veltaren.android.account.view

/** No-op click action for the subscription details button. **/
object SubscriptionDetailsButtonAction : () -> Unit {
    /**
     * Invoking this does nothing; the preview passes it as the click.
     */
    override fun invoke() {}
}
