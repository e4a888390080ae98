package com.veltaren.android.worker

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.StartApp
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.di.B2BInjector
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant

/**
 * The app as it starts (its Application and graph): WorkManager builds the completion worker with its members
 * from the app's injector, and a quiz passed in the quiz screen is stored as completed.
 */
@RunWith(StartApp.Runner::class)
class MarkLectureCompleteWorkerTest {
    @Test
    fun passedQuizIsStoredAsCompleted() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val workManager = WorkManager.getInstance(app)
        // The course and its curriculum in the app's database, as an earlier visit stored them.
        val db = B2BInjector.getAppInjector().studentDatabase()
        val assets = DataModule.provideAssetModel(db)
        val lectureModel = DataModule.provideLectureModel(db, assets)
        val courseModel = CourseModel(db, db.courseDao, db.courseMetadataDao, lectureModel, assets, DataModule.provideInstructorModel(db),
            object : CourseModel.PriceProcessor {
                override suspend fun processPrice(course: Course) = throw AssertionError("no prices asked for")
                override suspend fun processPrices(courses: List<Course>) = throw AssertionError("no prices asked for")
            }, db)
        val server = StandInServer.start()
        try {
            val api = server.signedInApi()
            api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed", "title", 1, 50, true)
                .blockingGet().results.forEach { courseModel.markEnrolled(it, Instant.now()) }
            lectureModel.saveCurriculum(courseModel.loadById(301L)!!, api.getSubscriberCurriculum(301L, 1, 50).results, null)
        } finally {
            server.stop()
        }

        // As the quiz screen enqueues it when the quiz is passed.
        MarkLectureCompleteWorker.enqueueLectureCompletionById(lectureModel.loadByCourseId(301L, 4004L)!!.compositeId, shouldComplete = true)
        val work = workManager.getWorkInfos(WorkQuery.fromTags(MarkLectureCompleteWorker::class.java.name)).get().single()
        val deadline = System.currentTimeMillis() + 20_000
        while (!workManager.getWorkInfoById(work.id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        assertEquals(ProgressStatus.COMPLETED, lectureModel.loadByCourseId(301L, 4004L)!!.progressStatusLocal)
    }
}
