package com.veltaren.android.data.db

import android.app.Application
import android.content.Context
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.course.ApiCourse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

/**
 * My courses: a course enrolled from the API's payload is stored in the student database and read
 * back through CourseModel, as the my-courses screen reads it.
 *
 * The database opens through the app's own builder (DataModule); SQLCipher's native part is stood
 * in for under Robolectric (com.veltaren.standin.ShadowSqlcipherOpenHelperFactory).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudentDatabaseTest {

    private lateinit var db: StudentDatabase
    private lateinit var courseModel: CourseModel

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        context.deleteDatabase(DB_NAME)
        db = DataModule.provideStudentDatabase(context, DB_NAME, "test passphrase")
        val assetModel = AssetModel(db, db.assetDao)
        val instructorModel = InstructorModel(db, db.instructorDao, db.courseInstructorJoinDao)
        val lectureModel = LectureModel(db, db.lectureDao, assetModel)
        val prices = object : CourseModel.PriceProcessor {
            override suspend fun processPrice(course: Course) = throw AssertionError("no prices asked for")
            override suspend fun processPrices(courses: List<Course>) = throw AssertionError("no prices asked for")
        }
        courseModel = CourseModel(db, db.courseDao, db.courseMetadataDao, lectureModel, assetModel,
            instructorModel, prices, db)
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun enrolledCourseIsReadBackFromTheDatabase() = runBlocking {
        val enrolledAt = Instant.ofEpochMilli(1_700_000_000_000L)
        for ((id, title, subscribed) in listOf(Triple(41L, "Kotlin basics", true), Triple(42L, "Not mine", false))) {
            val api = JsonUtil.objectMapper.readValue(
                """{"id": $id, "title": "$title", "is_user_subscribed": $subscribed}""",
                ApiCourse::class.java
            )
            courseModel.markEnrolled(api, enrolledAt)
        }

        val courses = courseModel.loadAllEnrolledCourses(null, 10, 0)

        assertEquals(listOf(41L), courses.map { it.id })
        assertEquals("Kotlin basics", courses[0].title)
        assertEquals(enrolledAt, courses[0].enrollmentTime)
    }

    /** Logout: the wipe (with the models' caches cleared, as logout does) leaves nothing of the user in the database. */
    @Test
    fun logoutWipeEmptiesEveryTable() = runBlocking {
        courseModel.markEnrolled(JsonUtil.objectMapper.readValue("""{"id": 41, "title": "Kotlin basics"}""", ApiCourse::class.java),
            Instant.ofEpochMilli(1_700_000_000_000L))
        db.drmLicenseDao.insert(com.veltaren.android.data.model.DrmLicense(courseId = 9001))

        db.deleteAll()
        com.veltaren.android.data.dao.DaoCaches.clear()

        assertEquals(emptyList<Long>(), courseModel.loadAllEnrolledCourses(null, 10, 0).map { it.id })
        assertEquals(null, db.drmLicenseDao.getLicense(9001))
        assertEquals(null, courseModel.loadById(41))
    }

    private companion object {
        const val DB_NAME = "student-test.db"
    }
}
