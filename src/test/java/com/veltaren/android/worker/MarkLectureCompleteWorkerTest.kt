package com.veltaren.android.worker

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.StartApp
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.coursetaking.curriculum.CurriculumDataManager
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.di.B2BInjector
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.helper.Constants
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import com.veltaren.standin.token
import com.veltaren.standin.unusedInstance
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

/**
 * The app as it starts (its Application and graph): WorkManager builds the completion worker with its members
 * from the app's injector; a quiz passed in the quiz screen is stored as completed, and a video lecture marked
 * complete on the lecture screen is sent to the server.
 */
@RunWith(StartApp.Runner::class)
class MarkLectureCompleteWorkerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var workManager: WorkManager

    /** The course and its curriculum (each lecture with its asset) in the app's database, as an earlier visit stored them. */
    private suspend fun storeCourse(server: StandInServer): LectureModel {
        shadowOf(Looper.getMainLooper()).idle()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        workManager = WorkManager.getInstance(app)
        val db = B2BInjector.getAppInjector().studentDatabase()
        val assets = DataModule.provideAssetModel(db)
        val lectureModel = DataModule.provideLectureModel(db, assets)
        val courseModel = CourseModel(db, db.courseDao, db.courseMetadataDao, lectureModel, assets, DataModule.provideInstructorModel(db),
            object : CourseModel.PriceProcessor {
                override suspend fun processPrice(course: Course) = throw AssertionError("no prices asked for")
                override suspend fun processPrices(courses: List<Course>) = throw AssertionError("no prices asked for")
            }, db)
        val api = server.signedInApi()
        api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed", "title", 1, 50, true)
            .blockingGet().results.forEach { courseModel.markEnrolled(it, Instant.now()) }
        lectureModel.saveCurriculum(courseModel.loadById(301L)!!, api.getSubscriberCurriculum(301L, 1, 50).results, null)
        return lectureModel
    }

    /** Runs the one completion work enqueued and answers the state it ends in. */
    private fun runCompletion(): WorkInfo.State {
        val work = workManager.getWorkInfos(WorkQuery.fromTags(MarkLectureCompleteWorker::class.java.name)).get().single()
        val deadline = System.currentTimeMillis() + 60_000
        while (!workManager.getWorkInfoById(work.id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return workManager.getWorkInfoById(work.id).get()!!.state
    }

    @Test
    fun passedQuizIsStoredAsCompleted() = runBlocking {
        val server = StandInServer.start()
        val lectureModel = try { storeCourse(server) } finally { server.stop() }

        // As the quiz screen enqueues it when the quiz is passed.
        MarkLectureCompleteWorker.enqueueLectureCompletionById(lectureModel.loadByCourseId(301L, 4004L)!!.compositeId, shouldComplete = true)
        assertEquals(WorkInfo.State.SUCCEEDED, runCompletion())
        assertEquals(ProgressStatus.COMPLETED, lectureModel.loadByCourseId(301L, 4004L)!!.progressStatusLocal)
    }

    @Test
    @Config(shadows = [StartApp.PersistedSettings::class])
    fun videoLectureMarkedCompleteIsSentToTheServer() = runBlocking {
        try {
            val lectureModel = storeCourse(StartApp.server)
            SecurePreferences.getInstance().putString(Constants.BEARER_TOKEN, StartApp.server.token())
            // The lecture screen's data manager, with the course data manager of the app's graph (as the worker gets it).
            val courseDataManager = TestListenableWorkerBuilder<MarkLectureCompleteWorker>(app).build().courseDataManager
            @Suppress("UNCHECKED_CAST")
            val dataManager = CourseTakingDataManager(unusedInstance(CurriculumDataManager::class.java), courseDataManager, lectureModel,
                unusedInstance(UdemyAPI20Client::class.java), unusedInstance(CourseTakingContext::class.java),
                unusedInstance(dagger.Lazy::class.java) as dagger.Lazy<DownloadManagerCoordinator>)

            // As the lecture screen's "mark as complete" does (LectureViewModelHelper.markLectureComplete).
            assertTrue(dataManager.markComplete(lectureModel.loadByCourseId(301L, 4006L)!!, true))
            assertEquals(WorkInfo.State.SUCCEEDED, runCompletion())
            assertTrue(4006L in StartApp.server.signedInApi().getCourseProgress(301L).completedLectureIds)
        } finally {
            StartApp.stopServer()
        }
    }
}
