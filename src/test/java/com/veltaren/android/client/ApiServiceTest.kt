package com.veltaren.android.client

import android.app.Application
import com.veltaren.android.core.http.retrofit.converters.jackson.JacksonConverterFactory
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.util.UdemyCallAdapterFactory
import com.veltaren.standin.StandInServer
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** Lecture progress: a lecture the jobs mark complete (and then not) reads back so from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceTest {

    private val server = StandInServer.start()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun lectureCompletionReadsBack() {
        val trust = KeyStore.getInstance("PKCS12").apply {
            java.io.FileInputStream(server.trustStorePath()).use { load(it, StandInServer.TRUST_STORE_PASSWORD.toCharArray()) }
        }
        val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(trust) }.trustManagers.single() as X509TrustManager
        val plain = OkHttpClient.Builder().sslSocketFactory(server.sslContext().socketFactory, trustManager).build()
        val token = plain.newCall(
            Request.Builder().url(server.url() + "/api-2.0/auth/udemy-auth/login/2.0")
                .post(FormBody.Builder().add("email", "ada@northwind.test").add("password", "river-stone-42").build()).build()
        ).execute().use { JSONObject(it.body!!.string()).getString("access_token") }
        val api = Retrofit.Builder()
            .baseUrl(server.url() + "/api-2.0/")
            .addConverterFactory(JacksonConverterFactory(JsonUtil.objectMapper))
            .addCallAdapterFactory(UdemyCallAdapterFactory())
            .callFactory(plain.newBuilder().addInterceptor {
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .build()
            .create(ApiService::class.java)

        api.postLectureComplete(301, 4006)
        assertEquals(ProgressStatus.COMPLETED, api.getLecture(301, 4006, false).progressStatusServer)
        api.postLectureIncomplete(301, 4006)
        assertEquals(ProgressStatus.NOT_STARTED, api.getLecture(301, 4006, false).progressStatusServer)
    }
}
