package com.veltaren.android.worker

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import dagger.android.AndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApplication::class)
class SendMobileTrackingEventWorkerTest {
    @Test
    fun enrollEventIsPostedWithItsCourseVisit() {
        val app = startWorkManager()
        val server = StandInServer.start()
        try {
            val api = server.signedInApi()
            app.injector = AndroidInjector { (it as SendMobileTrackingEventWorker).client = api }
            // The request as analytics/dispatcher/BackendDispatcher.dispatch builds it.
            WorkManager.getInstance(app).enqueue(OneTimeWorkRequestBuilder<SendMobileTrackingEventWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(workDataOf("key_event_type" to "7007",
                    "key_properties" to """{"system_name":"clp","extras":{"course_id":302}}"""))
                .build())
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))
            assertEquals("7007", server.deviceEvents().single().path("event_id").asText())
            assertEquals(302L, server.courseVisits(501L).single().path("course").asLong())
            assertEquals("clp", server.courseVisits(501L).single().path("source").asText())
        } finally {
            server.stop()
        }
    }
}
