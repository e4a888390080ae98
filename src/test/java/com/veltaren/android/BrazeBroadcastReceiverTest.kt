package com.veltaren.android

import android.content.Intent
import android.os.Looper
import com.veltaren.android.core.util.SecurePreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as it starts (its Application and graph): a push notification with a web link is opened. */
@RunWith(StartApp.Runner::class)
class BrazeBroadcastReceiverTest {
    @Test
    fun openedWebLinkIsKeptAndTheSplashOpens() {
        val app = RuntimeEnvironment.getApplication()
        val link = "https://northwind.localhost/course/kotlin-basics/"

        // The marketing SDK's broadcast for an opened notification, as it sends it to the app.
        app.sendBroadcast(Intent("com.braze.push.intent.NOTIFICATION_OPENED").setPackage(app.packageName).putExtra("uri", link))
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        // In this build that name leads to the business splash.
        assertEquals(B2BSplashActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.targetActivity)
        assertEquals(link, SecurePreferences.getInstance().getString("deeplink_web"))
    }
}
