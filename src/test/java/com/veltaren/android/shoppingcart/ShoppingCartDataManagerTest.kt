package com.veltaren.android.shoppingcart

import android.app.Application
import android.os.Looper
import com.veltaren.android.data.DataModule
import com.veltaren.android.core.http.retrofit.converters.jackson.JacksonConverterFactory
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.util.RxJava2ErrorHandlingCallAdapterFactory
import com.veltaren.android.util.UdemyCallAdapterFactory
import com.veltaren.standin.StandInModels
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Add to cart: a course the cart manager adds on the stand-in server is in the cart fetched
 * afterwards, and the cart count the menu icon reads follows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingCartDataManagerTest {

    private lateinit var server: StandInServer
    private lateinit var dataManager: ShoppingCartDataManager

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
        val api = Retrofit.Builder()
            .baseUrl(server.url() + "/api-2.0/")
            .addConverterFactory(JacksonConverterFactory(JsonUtil.objectMapper))
            .addCallAdapterFactory(UdemyCallAdapterFactory())
            .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
            .callFactory(http)
            .build()
            .create(ShoppingCartApiClient::class.java)
        val models = StandInModels(RuntimeEnvironment.getApplication())
        val metadata = DataModule.provideCourseMetadataModel(models.db)
        dataManager = ShoppingCartDataManager(api, DataModule.provideShoppingModel(models.db, models.courseModel, metadata), metadata)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun addedCourseIsInTheFetchedCart() {
        dataManager.addCourseToCart(1L, 302L, "cart", null).blockingGet()
        val cart = dataManager.fetchCart(1L, true, null).blockingGet().cart
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(302L), cart.map { it.id })
        assertEquals(1, dataManager.cartItemCount.value)
    }
}
