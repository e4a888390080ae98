package com.veltaren.eventtracking

import android.content.Context
import com.veltaren.android.analytics.eventtracking.events.EnrollmentAttemptEvent
import com.veltaren.standin.StandInServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.FileInputStream
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTrackerTest {
    @Test
    fun trackedEventsReachTheStandInCollector() {
        val server = StandInServer.start()
        try {
            val trustStore = KeyStore.getInstance("PKCS12")
            FileInputStream(server.trustStorePath()).use { trustStore.load(it, StandInServer.TRUST_STORE_PASSWORD.toCharArray()) }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trustStore) }
            val client = OkHttpClient.Builder()
                .sslSocketFactory(server.sslContext().socketFactory, trust.trustManagers[0] as X509TrustManager)
                .build()
            val app = RuntimeEnvironment.getApplication()
            // The collector is told the app's version, so the installed package needs one.
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
            val prefs = app.getSharedPreferences("tracker", Context.MODE_PRIVATE)
            EventTracker.initialize(app, client, server.collectorUrl(), SessionManager(prefs))
            EventTracker.context.appKey = "android_ufg"
            EventTracker.startFlushing()

            // A full batch of 20 is flushed at once, without waiting for the periodic tick.
            repeat(20) { EventTracker.track(EnrollmentAttemptEvent(42L + it, "paid")) }

            val deadline = System.currentTimeMillis() + 60_000
            while (server.events().size < 20 && System.currentTimeMillis() < deadline) Thread.sleep(50)
            val events = server.events()
            assertEquals(20, events.size)
            val first = events[0]
            assertEquals("EnrollmentAttemptEvent", first.get("eventType").asText())
            assertEquals(42L, first.get("eventData").get("courseId").asLong())
            assertEquals("android_ufg", first.get("eventData").get("clientHeader").get("appKey").asText())
        } finally {
            server.stop()
        }
    }
}
