package com.veltaren.android.client

import android.app.Application
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

/**
 * My courses: the enrolled-course page that the API 2.0 client fetches from the stand-in server is
 * stored through CourseModel and read back from the student database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UdemyAPI20MyCoursesTest {

    private val server = StandInServer.start()
    private val api = server.signedInApi()
    private val models by lazy { StandInModels(RuntimeEnvironment.getApplication()) }

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    @Test
    fun enrolledPageIsStoredAndReadBack() = runBlocking {
        val page = api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed",
            "-last_accessed", 1, 50, true).blockingGet()
        assertTrue(page.count > 0)

        val enrolledAt = Instant.ofEpochMilli(1_700_000_000_000L)
        page.results.forEach { models.courseModel.markEnrolled(it, enrolledAt) }

        val stored = models.courseModel.loadAllEnrolledCourses(null, 10, 0)
        assertEquals(page.results.map { it.id }.toSet(), stored.map { it.id }.toSet())
        assertEquals(page.results.first { it.id == 301L }.title, stored.first { it.id == 301L }.title)
    }

    /** Mini player: the lecture watched last comes back with its course and is stored under that course. */
    @Test
    fun lastWatchedLectureIsStoredUnderItsCourse() = runBlocking {
        api.postLectureProgressLogImmediately(301, 4006, "[{\"position\": 42}]".toRequestBody("application/json".toMediaType()))
        val continueLecture = api.getLastAccessedCurriculumItem().results!!.single()
        models.courseModel.saveCourse(continueLecture.apiCourse!!)
        val lecture = models.lectureModel.saveApiLecture(continueLecture)
        assertEquals(301L, lecture.courseId)
        assertEquals(4006L, lecture.id)
        assertEquals("Kotlin from the Ground Up", models.courseModel.loadById(301)!!.title)
    }

    /** Last visited: the time the course is opened is stored on it, and it is sorted to the head of the enrolled list. */
    @Test
    fun lastVisitedTimeIsStored() = runBlocking {
        ApplicationContext.init(RuntimeEnvironment.getApplication())
        SecurePreferences.init("last-visited-test")
        api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed", "-last_accessed", 1, 50, true)
            .blockingGet().results.forEach { models.courseModel.markEnrolled(it, Instant.ofEpochMilli(1_700_000_000_000L)) }
        val openedAt = Instant.now().minusSeconds(1)

        models.courseModel.markLastVisited(301)

        val stored = models.courseModel.loadAllEnrolledCourses(null, 10, 0).single { it.id == 301L }
        assertTrue(stored.lastAccessedTime.isAfter(openedAt))
        assertEquals(0, stored.sortOrder)
    }
}
