package com.veltaren.android

import android.os.Bundle
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationUtils
import com.veltaren.android.ufg.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app's start sets its customizer as the marketing SDK's notification factory; pushes render through it. */
@RunWith(StartApp.Runner::class)
class BrazeNotificationCustomizerTest {
    @Test
    fun aPushIsRenderedWithTheAppsNotificationIcon() {
        val app = RuntimeEnvironment.getApplication()
        val extras = Bundle().apply {
            putString("t", "Time to learn")
            putString("a", "Your next lecture is waiting")
        }
        val notification = BrazeNotificationUtils.activeNotificationFactory
            .createNotification(BrazeNotificationPayload(extras, Bundle(), app, BrazeConfigurationProvider(app)))!!
        assertEquals(R.drawable.ic_stat_notification_row, notification.smallIcon.resId)
    }
}
