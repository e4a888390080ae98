/*
 * Starts a subscription purchase for an offer token. With no network it only shows the no-internet
 * dialog. Otherwise it runs runBuySubscription in the activity's lifecycle scope, so the coroutine
 * is cancelled when the activity is destroyed.
 */
package com.veltaren.android.activity.clp

import androidx.lifecycle.lifecycleScope
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.commonui.util.ReusableDialogs
import com.veltaren.android.payment.EventSubscriptionCheckoutData
import kotlinx.coroutines.launch

internal class PersonalPlanPurchaseCallback(private val activity: ClpActivity) :
  (String, EventSubscriptionCheckoutData) -> Unit {
  override operator fun invoke(offerToken: String, eventData: EventSubscriptionCheckoutData) {
    if (NetworkStatus.isDisconnected()) {
      ReusableDialogs.showNoInternetDialog(activity)
    } else {
      activity.lifecycleScope.launch {
        activity.runBuySubscription(offerToken, eventData)
      }
    }
  }
}
