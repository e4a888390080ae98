package com.veltaren.android.legacy

import android.os.Looper
import com.instabug.library.Instabug
import com.veltaren.android.StartApp
import com.veltaren.android.UdemyApplication
import com.veltaren.android.dynamic.DynamicApiClient
import com.veltaren.android.dynamic.variables.UserIdParam
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.standin.StandInServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.FileInputStream
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The app's start registers LegacyModuleInitializer; when the loaded variables turn enableInstabug on, it builds the bug-reporting SDK. */
@RunWith(StartApp.Runner::class)
class LegacyModuleInitializerTest {
    @Test
    fun enableInstabugFromTheServerBuildsTheBugReportingSdk() {
        val server = StandInServer.start()
        try {
            val app = RuntimeEnvironment.getApplication() as UdemyApplication
            // The module initializers run once the start-up work has come back to the main thread.
            while (!app.startupObserver.isDisposed) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertNull(Instabug.getApplicationContext())

            val trustStore = KeyStore.getInstance("PKCS12")
            FileInputStream(server.trustStorePath()).use { trustStore.load(it, StandInServer.TRUST_STORE_PASSWORD.toCharArray()) }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trustStore) }
            val client = Retrofit.Builder()
                .baseUrl(server.url() + "/api-2.0/")
                .client(OkHttpClient.Builder().sslSocketFactory(server.sslContext().socketFactory, trust.trustManagers[0] as X509TrustManager).build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DynamicApiClient::class.java)
            // User 501's overrides turn enableInstabug on.
            Variables(app, client, 1).execute(UserIdParam(501), false, true).blockingGet()

            // Instabug.Builder.build() took the app: the SDK was started with the key the secrets give
            // (the stand-in gives none, so the SDK itself then declines to finish building).
            assertNotNull(Instabug.getApplicationContext())
        } finally {
            // The loaded assignments are static: later tests in this sandbox start from none.
            Variables.cachedAssignments = null
            server.stop()
        }
    }
}
