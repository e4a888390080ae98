package com.veltaren.android.learningpath.courseportion.data

import android.content.Context
import androidx.work.WorkInfo
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.coursetaking.curriculum.CurriculumDataManager
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.model.course.ApiCoursePortion
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.dynamic.variables.VariableAssignments
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.job.JobExecuter
import com.veltaren.android.worker.WorkerTestApplication
import com.veltaren.android.worker.runEnqueued
import com.veltaren.android.worker.startWorkManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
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
class FetchCoursePortionSubscriberCurriculumWorkerTest {
    @Test
    fun portionCurriculumFetchScheduledByItsRequesterRefreshesTheStoredPortion() = runBlocking {
        val app = startWorkManager()
        // The app's clock reads its offset from the secure preferences; the variables stand at their defaults.
        InternalSecurePreferences.init(app.getSharedPreferences("secure", Context.MODE_PRIVATE))
        Variables.cachedAssignments = VariableAssignments()
        val server = StandInServer.start()
        val models = StandInModels(app)
        try {
            val b2b = server.signedIn(B2BApiClient::class.java)
            val portions = DataModule.provideCoursePortionModel(models.db, models.courseModel)
            // The portion of course 301 that learning path 601 holds, as the path's details store it.
            portions.saveEntity(JsonUtil.objectMapper.readValue("""{"id": 7101, "course": {"id": 301, "title": "Kotlin from the Ground Up"}}""",
                ApiCoursePortion::class.java), portions.associationProcessors)
            app.injector = AndroidInjector {
                (it as FetchCoursePortionSubscriberCurriculumWorker).apply {
                    dataManager = CurriculumDataManager(models.courseModel, models.lectureModel, unusedInstance(DownloadManager::class.java),
                        server.signedInApi(), { throw AssertionError("no downloads here") })
                    apiClient = b2b
                    jobExecutor = unusedInstance(JobExecuter::class.java)
                    coursePortionModel = portions
                    lectureModel = models.lectureModel
                }
            }
            val asked = Instant.now()

            CoursePortionCurriculumRequester(b2b, unusedInstance(JobExecuter::class.java), portions, models.lectureModel, 7101, app)
                .scheduleCurriculumFetch()
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))
            val updated = portions.loadById(7101)!!.curriculumUpdatedAt
            assertTrue("$updated", !updated.isBefore(asked))
        } finally {
            Variables.cachedAssignments = null
            models.db.close()
            server.stop()
        }
    }
}
