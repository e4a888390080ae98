package com.veltaren.android.learningpath.details.data

import android.os.Looper
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Relations
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.job.JobExecuter
import com.veltaren.android.learningpath.LearningPathTakingContext
import com.veltaren.android.learningpath.courseportion.CoursePortionDataManager
import com.veltaren.android.worker.WorkerTestApplication
import com.veltaren.android.worker.startWorkManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import com.veltaren.standin.signedInApi
import com.veltaren.standin.signedInUserManager
import com.veltaren.standin.unusedInstance
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Learning paths: the path screen's data manager loads a path, its sections and the user's progress from the
 * stand-in server into the database and the taking context; opening a course of the path enrols the user in it
 * (CoursePortionDataManager) on the server and in the database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApplication::class)
class LearningPathDetailsDataManagerTest {

    private val server = StandInServer.start()
    private val b2b = server.signedIn(B2BApiClient::class.java)
    private val app = startWorkManager().also { SecurePreferences.init("learning-path-test") }
    private val models = StandInModels(app)
    private val user = models.signedInUser(server)
    private val context = LearningPathTakingContext()
    private val manager = LearningPathDetailsDataManager(b2b, models.learningPathModel, models.learningPathModel.learningPathSectionModel,
        models.learningPathSectionItemModel, context, signedInUserManager(user),
        CoursePortionDataManager(models.courseModel, signedInUserManager(user), models.userModel,
            server.signedIn(UdemyAPI20.UdemyAPI20Client::class.java), b2b, unusedInstance(JobExecuter::class.java)))

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    /** Runs the main looper (where the manager hands results back) until [done] or a minute passes. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pathWithSectionsAndProgressIsLoadedAndStored() = runBlocking {
        b2b.completeLearningPathItem(601, 6011, 60111)

        manager.start(601, refresh = true)
        idleUntil { context.currentPath.value?.sections?.isNotEmpty() == true }

        val shown = context.currentPath.value!!
        assertEquals("Android with Kotlin", shown.title)
        assertEquals(listOf(true, false, false), shown.sections.flatMap { it.items }.map { it.isComplete })
        val stored = models.learningPathModel.fetchById(601, Relations.NONE)!!
        assertEquals(listOf("The language", "Working together"), stored.sections.map { it.title })
        assertEquals(listOf(60111L, 60121L, 60122L), stored.sections.flatMap { it.items }.map { it.id })
    }

    @Test
    fun openingACourseOfThePathEnrolsInIt() = runBlocking {
        var result: Throwable? = IllegalStateException("no answer")
        var answered = false
        manager.checkCourseState(Course(JsonUtil.objectMapper.readValue("""{"id": 302, "title": ""}""", ApiCourse::class.java)), 601) { result = it; answered = true }
        idleUntil { answered }

        assertNull(result)
        assertEquals(302L, models.courseModel.loadCachedCourse(302)!!.id)
        assertTrue(server.signedInApi().getMyCourses("users/me/subscribed-courses/", "title", "title", "-last_accessed", 1, 50, true)
            .blockingGet().results.any { it.id == 302L })
        assertEquals(2, models.userModel.findUser(user.id)!!.numSubscribedCourses)
    }
}
