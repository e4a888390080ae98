/*
 * Logs Braze in-app messaging readiness every time. On API 33 and above with notifications
 * disabled, it also logs the pre-push event and marks the view model readyForPrePush.
 */
package com.veltaren.android.featured

import androidx.core.app.NotificationManagerCompat
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.context.getApplicationContext

internal class SendBrazeEventsCallback(private val model: FeaturedViewModel) : () -> Unit {
  override fun invoke() {
    if (Device.isSdkAtLeast(33) && !NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
      BrazeAnalytics.logEvent("Ready for prepush")
      model.readyForPrePush = true
    }
    BrazeAnalytics.logEvent("ready for in app messaging")
  }
}
