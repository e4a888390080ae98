package com.veltaren.eventtracking

import android.app.Application
import android.content.Context
import com.sun.net.httpserver.HttpServer
import com.veltaren.android.analytics.eventtracking.events.EnrollmentAttemptEvent
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTrackerTest {
    @Test
    fun trackedEventsArePostedToTheCollector() {
        val bodies = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            bodies.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The collector is told the app's version, so the installed package needs one.
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
            val prefs = app.getSharedPreferences("tracker", Context.MODE_PRIVATE)
            EventTracker.initialize(app, OkHttpClient(), "http://127.0.0.1:${server.address.port}/", SessionManager(prefs))
            EventTracker.context.appKey = "android_ufg"
            EventTracker.startFlushing()

            // A full batch of 20 is flushed at once, without waiting for the periodic tick.
            repeat(20) { EventTracker.track(EnrollmentAttemptEvent(42L + it, "paid")) }

            val body = bodies.poll(20, TimeUnit.SECONDS)
            assertNotNull("collector got nothing", body)
            val events = JSONArray(body)
            assertEquals(20, events.length())
            val first = events.getJSONObject(0)
            assertEquals("EnrollmentAttemptEvent", first.getString("eventType"))
            assertEquals(42L, first.getJSONObject("eventData").getLong("courseId"))
            assertEquals("android_ufg", first.getJSONObject("eventData").getJSONObject("clientHeader").getString("appKey"))
        } finally {
            server.stop(0)
        }
    }
}
