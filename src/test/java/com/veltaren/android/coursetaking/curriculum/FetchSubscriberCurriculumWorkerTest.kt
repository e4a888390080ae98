package com.veltaren.android.coursetaking.curriculum

import android.content.Context
import androidx.work.WorkInfo
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.job.JobExecuter
import com.veltaren.android.worker.WorkerTestApplication
import com.veltaren.android.worker.runEnqueued
import com.veltaren.android.worker.startWorkManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import com.veltaren.standin.unusedInstance
import dagger.android.AndroidInjector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApplication::class)
class FetchSubscriberCurriculumWorkerTest {
    @Test
    fun curriculumFetchScheduledByTheRequesterRefreshesTheStoredCourse() = runBlocking {
        val app = startWorkManager()
        // The app's clock reads its offset from the secure preferences.
        InternalSecurePreferences.init(app.getSharedPreferences("secure", Context.MODE_PRIVATE))
        val server = StandInServer.start()
        val models = StandInModels(app)
        try {
            val api = server.signedInApi()
            api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed", "title", 1, 50, true)
                .blockingGet().results.forEach { models.courseModel.markEnrolled(it, Instant.now()) }
            val builder = CourseCurriculumRequester.Builder(api, unusedInstance(JobExecuter::class.java), models.courseModel, models.lectureModel)
            app.injector = AndroidInjector {
                (it as FetchSubscriberCurriculumWorker).apply {
                    this.builder = builder
                    courseTakingContext = CourseTakingContext(unusedInstance(DownloadManager::class.java))
                    dataManager = CurriculumDataManager(models.courseModel, models.lectureModel, unusedInstance(DownloadManager::class.java), api,
                        { throw AssertionError("no downloads here") })
                }
            }
            val before = models.courseModel.loadById(301L)!!.curriculumUpdatedAt
            val asked = Instant.now()

            builder.build(301L).scheduleCurriculumFetch()
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))
            val after = models.courseModel.loadById(301L)!!.curriculumUpdatedAt
            assertTrue("$before -> $after", !after.isBefore(asked))
        } finally {
            models.db.close()
            server.stop()
        }
    }
}
