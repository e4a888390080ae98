package com.veltaren.android.worker

import androidx.work.WorkInfo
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
class CourseAccessedWorkerTest {
    @Test
    fun accessedCourseComesFirstByLastAccess() {
        val app = startWorkManager()
        val server = StandInServer.start()
        try {
            val api = server.signedInApi()
            app.injector = AndroidInjector { (it as CourseAccessedWorker).client = api }
            api.subscribeCourse(302L)
            fun byLastAccess() = api.getMyCourses("users/me/subscribed-courses/", "title", "title,last_accessed_time",
                "-last_accessed", 1, 50, true).blockingGet().results.map { it.id }
            assertEquals(listOf(301L, 302L), byLastAccess())

            CourseAccessedWorker.buildThenEnqueue(302L)
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))
            assertEquals(listOf(302L, 301L), byLastAccess())
        } finally {
            server.stop()
        }
    }
}
