package com.veltaren.android.coursetaking.nonvideo.quiz

import androidx.work.WorkInfo
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.worker.WorkerTestApplication
import com.veltaren.android.worker.runEnqueued
import com.veltaren.android.worker.startWorkManager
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
class UpdateQuizProgressWorkerTest {
    @Test
    fun serverQuizStatusIsStoredOnTheLocalQuiz() = runBlocking {
        val app = startWorkManager()
        val server = StandInServer.start()
        val models = StandInModels(app)
        try {
            val api = server.signedInApi()
            api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed", "title", 1, 50, true)
                .blockingGet().results.forEach { models.courseModel.markEnrolled(it, Instant.now()) }
            models.lectureModel.saveCurriculum(models.courseModel.loadById(301L)!!, api.getSubscriberCurriculum(301L, 1, 50).results, null)
            app.injector = AndroidInjector { (it as UpdateQuizProgressWorker).apply { udemyAPI20Client = api; lectureModel = models.lectureModel } }
            fun quiz() = models.lectureModel.loadByCourseIdSync(301L).single { it.id == 4004L }
            assertEquals(null, quiz().progressStatusServer)

            UpdateQuizProgressWorker.enqueueProgressUpdate(app, quiz().compositeId)
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))
            // The stand-in's seed has this quiz completed by the signed-in user.
            assertEquals(ProgressStatus.COMPLETED, quiz().progressStatusServer)
        } finally {
            models.db.close()
            server.stop()
        }
    }
}
