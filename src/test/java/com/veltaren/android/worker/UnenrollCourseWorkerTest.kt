package com.veltaren.android.worker

import com.veltaren.android.analytics.CourseAnalytics
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher
import com.veltaren.android.download.IDownloadManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import androidx.work.WorkInfo
import dagger.android.AndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApplication::class)
class UnenrollCourseWorkerTest {
    @Test
    fun unenrollmentReachesTheServerOnceConnected() {
        val app = startWorkManager()
        val server = StandInServer.start()
        val models = StandInModels(app)
        try {
            val api = server.signedInApi()
            app.injector = AndroidInjector {
                (it as UnenrollCourseWorker).apply {
                    apiClient = api
                    courseAnalytics = CourseAnalytics(FirebaseDispatcher(app))
                    courseModel = models.courseModel
                    downloadManager = object : IDownloadManager by noDownloads() {}
                }
            }
            fun enrolledIds() = api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed",
                "-last_accessed", 1, 50, true).blockingGet().results.map { it.id }
            assertTrue(301L in enrolledIds())

            UnenrollCourseWorker.enqueueUnenrollment(301L)
            // It waits for a connection; once there is one it runs.
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))
            assertFalse(301L in enrolledIds())
        } finally {
            models.db.close()
            server.stop()
        }
    }

    private fun noDownloads(): IDownloadManager = java.lang.reflect.Proxy.newProxyInstance(
        IDownloadManager::class.java.classLoader, arrayOf(IDownloadManager::class.java)
    ) { _, method, _ -> throw AssertionError("no downloads in this course: ${method.name}") } as IDownloadManager
}
