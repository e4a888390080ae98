package com.veltaren.android.client

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Course
import com.veltaren.android.util.RxJava2ErrorHandlingCallAdapterFactory
import com.veltaren.android.util.UdemyCallAdapterFactory
import com.veltaren.standin.StandInServer
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import retrofit2.Retrofit
import com.veltaren.android.core.http.retrofit.converters.jackson.JacksonConverterFactory

/**
 * My courses: the enrolled-course page that the API 2.0 client fetches from the stand-in server is
 * stored through CourseModel and read back from the student database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UdemyAPI20MyCoursesTest {

    private lateinit var server: StandInServer
    private lateinit var db: StudentDatabase
    private lateinit var api: UdemyAPI20.UdemyAPI20Client
    private lateinit var courseModel: CourseModel
    private lateinit var lectureModel: LectureModel

    @Before
    fun setUp() {
        server = StandInServer.start()
        val trust = KeyStore.getInstance("PKCS12").apply {
            java.io.FileInputStream(server.trustStorePath()).use { load(it, StandInServer.TRUST_STORE_PASSWORD.toCharArray()) }
        }
        val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(trust) }.trustManagers.single() as X509TrustManager
        val plain = OkHttpClient.Builder().sslSocketFactory(server.sslContext().socketFactory, trustManager).build()
        val token = plain.newCall(
            Request.Builder().url(server.url() + "/api-2.0/auth/udemy-auth/login/2.0")
                .post(FormBody.Builder().add("email", "ada@northwind.test").add("password", "river-stone-42").build())
                .build()
        ).execute().use { JSONObject(it.body!!.string()).getString("access_token") }
        val http = plain.newBuilder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // The same adapters and converter, in the same order, as the app's own Retrofit.
        api = Retrofit.Builder()
            .baseUrl(server.url() + "/api-2.0/")
            .addConverterFactory(JacksonConverterFactory(JsonUtil.objectMapper))
            .addCallAdapterFactory(UdemyCallAdapterFactory())
            .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
            .callFactory(http)
            .build()
            .create(UdemyAPI20.UdemyAPI20Client::class.java)

        val context: Context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, StudentDatabase::class.java).build()
        val assetModel = AssetModel(db, db.assetDao)
        val prices = object : CourseModel.PriceProcessor {
            override suspend fun processPrice(course: Course) = throw AssertionError("no prices asked for")
            override suspend fun processPrices(courses: List<Course>) = throw AssertionError("no prices asked for")
        }
        lectureModel = LectureModel(db, db.lectureDao, assetModel)
        courseModel = CourseModel(db, db.courseDao, db.courseMetadataDao, lectureModel,
            assetModel, InstructorModel(db, db.instructorDao, db.courseInstructorJoinDao), prices, db)
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun enrolledPageIsStoredAndReadBack() = runBlocking {
        val page = api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed",
            "-last_accessed", 1, 50, true).blockingGet()
        assertTrue(page.count > 0)

        val enrolledAt = Instant.ofEpochMilli(1_700_000_000_000L)
        page.results.forEach { courseModel.markEnrolled(it, enrolledAt) }

        val stored = courseModel.loadAllEnrolledCourses(null, 10, 0)
        assertEquals(page.results.map { it.id }.toSet(), stored.map { it.id }.toSet())
        assertEquals(page.results.first { it.id == 301L }.title, stored.first { it.id == 301L }.title)
    }

    /** Mini player: the lecture watched last comes back with its course and is stored under that course. */
    @Test
    fun lastWatchedLectureIsStoredUnderItsCourse() = runBlocking {
        api.postLectureProgressLogImmediately(301, 4006, "[{\"position\": 42}]".toRequestBody("application/json".toMediaType()))
        val continueLecture = api.getLastAccessedCurriculumItem().results!!.single()
        courseModel.saveCourse(continueLecture.apiCourse!!)
        val lecture = lectureModel.saveApiLecture(continueLecture)
        assertEquals(301L, lecture.courseId)
        assertEquals(4006L, lecture.id)
        assertEquals("Kotlin from the Ground Up", courseModel.loadById(301)!!.title)
    }
}
