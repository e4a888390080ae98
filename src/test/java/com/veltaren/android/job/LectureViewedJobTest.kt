package com.veltaren.android.job

import android.os.Looper
import com.veltaren.android.StartApp
import com.veltaren.android.client.ApiService
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.di.AppComponent
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import com.veltaren.standin.signedInApi
import com.veltaren.standin.unusedInstance
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import java.lang.reflect.Proxy

/** In the started app, the job queue as the app builds it, its component handing the job a client signed in on the stand-in. */
@RunWith(StartApp.Runner::class)
class LectureViewedJobTest {
    @Test
    fun viewedLectureQueuedByTheVideoLectureIsStartedOnTheServerAndInTheDatabase() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val server = StandInServer.start()
        val models = StandInModels(app)
        try {
            val api = server.signedInApi()
            api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed", "title", 1, 50, true)
                .blockingGet().results.forEach { models.courseModel.markEnrolled(it, Instant.now()) }
            models.lectureModel.saveCurriculum(models.courseModel.loadById(301L)!!, api.getSubscriberCurriculum(301L, 1, 50).results, null)
            val appComponent = Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
                val job = args?.singleOrNull()
                if (method.name == "inject" && job is LectureViewedJob) job.apply {
                    apiClient = server.signedIn(ApiService::class.java)
                    lectureModel = models.lectureModel
                    eventBus = EventBus()
                    courseTakingDataManager = unusedInstance(CourseTakingDataManager::class.java)
                } else throw AssertionError("not used here: ${method.name}")
            } as AppComponent
            fun serverStatus() = api.getSubscriberCurriculum(301L, 1, 50).results.single { it.id == 4006L }.progressStatusServer
            assertEquals(null, serverStatus())

            // As the video lecture queues it when the lecture is shown.
            JobExecuter(app, appComponent).addJob(LectureViewedJob(models.lectureModel.loadByCourseId(301L, 4006L)!!.compositeId))
            val deadline = System.currentTimeMillis() + 60_000
            while (serverStatus() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(ProgressStatus.STARTED, serverStatus())
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(ProgressStatus.STARTED, models.lectureModel.loadByCourseId(301L, 4006L)!!.progressStatusServer)
        } finally {
            models.db.close()
            server.stop()
        }
    }
}
