package com.veltaren.android.worker

import androidx.work.WorkInfo
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import dagger.android.AndroidInjector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApplication::class)
class LectureViewedWorkerTest {
    @Test
    fun viewedLectureIsStartedOnTheServerAndInTheDatabase() = runBlocking {
        val app = startWorkManager()
        val server = StandInServer.start()
        val models = StandInModels(app)
        try {
            val api = server.signedInApi()
            api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed", "title", 1, 50, true)
                .blockingGet().results.forEach { models.courseModel.markEnrolled(it, Instant.now()) }
            models.lectureModel.saveCurriculum(models.courseModel.loadById(301L)!!, api.getSubscriberCurriculum(301L, 1, 50).results, null)
            app.injector = AndroidInjector { (it as LectureViewedWorker).apply { client = api; lectureModel = models.lectureModel } }
            fun serverStatus() = api.getSubscriberCurriculum(301L, 1, 50).results.single { it.id == 4006L }.progressStatusServer
            assertEquals(null, serverStatus())

            LectureViewedWorker.enqueue(app, models.lectureModel.loadByCourseId(301L, 4006L)!!.compositeId)
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))
            assertEquals(ProgressStatus.STARTED, serverStatus())
            assertEquals(ProgressStatus.STARTED, models.lectureModel.loadByCourseId(301L, 4006L)!!.progressStatusServer)
        } finally {
            models.db.close()
            server.stop()
        }
    }
}
