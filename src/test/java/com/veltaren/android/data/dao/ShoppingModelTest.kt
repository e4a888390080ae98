package com.veltaren.android.data.dao

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.veltaren.android.core.http.retrofit.converters.jackson.JacksonConverterFactory
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.payment.B2bPriceProcessor
import com.veltaren.android.shoppingcart.ShoppingCartApiClient
import com.veltaren.android.util.RxJava2ErrorHandlingCallAdapterFactory
import com.veltaren.android.util.UdemyCallAdapterFactory
import com.veltaren.standin.StandInServer
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Cart: a course put in the cart on the stand-in server comes back in the fetched session, which
 * ShoppingModel stores in one transaction and loads back as the cart's items with their courses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingModelTest {

    private lateinit var server: StandInServer
    private lateinit var db: StudentDatabase
    private lateinit var api: ShoppingCartApiClient
    private lateinit var shoppingModel: ShoppingModel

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
        api = Retrofit.Builder()
            .baseUrl(server.url() + "/api-2.0/")
            .addConverterFactory(JacksonConverterFactory(JsonUtil.objectMapper))
            .addCallAdapterFactory(UdemyCallAdapterFactory())
            .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
            .callFactory(http)
            .build()
            .create(ShoppingCartApiClient::class.java)

        val context: Context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, StudentDatabase::class.java).build()
        val assetModel = AssetModel(db, db.assetDao)
        val courseModel = CourseModel(db, db.courseDao, db.courseMetadataDao, LectureModel(db, db.lectureDao, assetModel),
            assetModel, InstructorModel(db, db.instructorDao, db.courseInstructorJoinDao), B2bPriceProcessor(), db)
        shoppingModel = ShoppingModel(db, db.shoppingItemDao, courseModel, CourseMetadataModel(db.courseMetadataDao))
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun fetchedCartIsStoredAndLoadedBack() = runBlocking {
        api.addToCart("cart", """{"buyables": [{"id": 302, "type": "course"}]}"""
            .toRequestBody("application/json".toMediaType())).blockingGet()
        val session = api.getCart().blockingGet()

        saveSyncBlock(shoppingModel, 7L, session)
        val stored = shoppingModel.loadSession()

        assertEquals(listOf(302L), stored.cart.map { it.course.id })
        assertEquals(session.cart.single().course!!.title, stored.cart.single().course.title)
        assertEquals(emptyList<Long>(), stored.saved.map { it.course.id })
    }
}
