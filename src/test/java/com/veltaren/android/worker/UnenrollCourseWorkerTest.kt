package com.veltaren.android.worker

import android.app.Application
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.analytics.CourseAnalytics
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.http.retrofit.converters.jackson.JacksonConverterFactory
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Course
import com.veltaren.android.download.IDownloadManager
import com.veltaren.android.util.RxJava2ErrorHandlingCallAdapterFactory
import com.veltaren.android.util.UdemyCallAdapterFactory
import com.veltaren.standin.StandInServer
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.io.FileInputStream
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The Application of these tests hands workers their dependencies, as the app's injector does.
 */
class WorkerTestApplication : Application(), HasAndroidInjector {
    var injector: AndroidInjector<Any> = AndroidInjector { }
    override fun androidInjector(): AndroidInjector<Any> = injector
}

@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApplication::class)
class UnenrollCourseWorkerTest {
    @Test
    fun unenrollmentReachesTheServerOnceConnected() {
        val app = RuntimeEnvironment.getApplication() as WorkerTestApplication
        ApplicationContext.init(app)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val server = StandInServer.start()
        val db = Room.inMemoryDatabaseBuilder(app, StudentDatabase::class.java).build()
        try {
            val trust = KeyStore.getInstance("PKCS12").apply {
                FileInputStream(server.trustStorePath()).use { load(it, StandInServer.TRUST_STORE_PASSWORD.toCharArray()) }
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
            val api = Retrofit.Builder()
                .baseUrl(server.url() + "/api-2.0/")
                .addConverterFactory(JacksonConverterFactory(JsonUtil.objectMapper))
                .addCallAdapterFactory(UdemyCallAdapterFactory())
                .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
                .callFactory(http)
                .build()
                .create(UdemyAPI20.UdemyAPI20Client::class.java)
            val assetModel = AssetModel(db, db.assetDao)
            val prices = object : CourseModel.PriceProcessor {
                override suspend fun processPrice(course: Course) = throw AssertionError("no prices asked for")
                override suspend fun processPrices(courses: List<Course>) = throw AssertionError("no prices asked for")
            }
            val model = CourseModel(db, db.courseDao, db.courseMetadataDao, LectureModel(db, db.lectureDao, assetModel),
                assetModel, InstructorModel(db, db.instructorDao, db.courseInstructorJoinDao), prices, db)
            app.injector = AndroidInjector {
                (it as UnenrollCourseWorker).apply {
                    apiClient = api
                    courseAnalytics = CourseAnalytics(FirebaseDispatcher(app))
                    courseModel = model
                    downloadManager = object : IDownloadManager by noDownloads() {}
                }
            }
            fun enrolledIds() = api.getMyCourses("users/me/subscribed-courses/", "title", "title,is_user_subscribed",
                "-last_accessed", 1, 50, true).blockingGet().results.map { it.id }
            assertTrue(301L in enrolledIds())

            UnenrollCourseWorker.enqueueUnenrollment(301L)
            val workManager = WorkManager.getInstance(app)
            val work = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
            // It waits for a connection; once there is one it runs.
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
            val deadline = System.currentTimeMillis() + 20_000
            while (!workManager.getWorkInfoById(work.id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
            assertFalse(301L in enrolledIds())
        } finally {
            db.close()
            server.stop()
        }
    }

    private fun noDownloads(): IDownloadManager = java.lang.reflect.Proxy.newProxyInstance(
        IDownloadManager::class.java.classLoader, arrayOf(IDownloadManager::class.java)
    ) { _, method, _ -> throw AssertionError("no downloads in this course: ${method.name}") } as IDownloadManager
}
