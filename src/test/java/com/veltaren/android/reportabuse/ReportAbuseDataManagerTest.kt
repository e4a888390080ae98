package com.veltaren.android.reportabuse

import android.app.Application
import com.veltaren.android.reportabuse.core.request.ReportAbuseRequest
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Report abuse: a report on a discussion reaches the stand-in server once; the same report again is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportAbuseDataManagerTest {

    private val server = StandInServer.start()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun reportIsFiledOnce() {
        val manager = ReportAbuseDataManager(server.signedInApi())
        val request = ReportAbuseRequest(8301, 232, "Spam", "Links to another site")

        manager.submitReportAbuse(request).blockingAwait()

        val filed = server.reports().single()
        assertEquals(listOf(8301L, 232L, "Spam", "Policy Issue"), listOf(filed.path("related_object_id").asLong(),
            filed.path("related_object_type").asLong(), filed.path("reason").asText(), filed.path("reason_category").asText()))
        assertNotNull(manager.submitReportAbuse(request).blockingGet())
    }
}
