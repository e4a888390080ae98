package com.veltaren.android.account.view

/** No-op click action for the manage subscription button. **/
object ManageSubscriptionButtonAction : () -> Unit {
    /**
     * Invoking this does nothing; the preview passes it as the click.
     */
    override fun invoke() {}
}
