package com.veltaren.android.util

import android.app.Application
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.helper.B2BNetworkConfiguration
import com.veltaren.android.secrets.UfgSecrets
import com.veltaren.android.user.auth.BearerTokenSource
import com.veltaren.standin.StandInServer
import java.net.InetAddress
import javax.net.ssl.SSLException
import okhttp3.Dns
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkUtilsTest {
    @Test
    fun theSdksNetworkLogGetsFormBodiesWithoutPasswordsAndJsonBodiesAsTheyAre() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.init(app)
        SecurePreferences.init("network-utils-test")
        val configuration = B2BNetworkConfiguration(SecurePreferences.getInstance(), false, "1.0", AppFlavor("ufg", app), UfgSecrets())
        val tokens = object : BearerTokenSource { override val bearerToken: String? = null }
        val listener = NetworkUtils.createInterceptors(app, configuration, tokens)
            .filterIsInstance<InstabugOkhttpInterceptor>().single().networkLogListener!!

        val form = listener.onNetworkLogCaptured(NetworkLogSnapshot("https://a.test/login", null,
            "email=ada%40northwind.test&password=river&social_token=t&locale=en_US", null, null, 200))!!
        assertEquals("email=ada%40northwind.test&locale=en_US", form.requestBody)
        val json = listener.onNetworkLogCaptured(NetworkLogSnapshot("https://a.test/x", null, "{\"password\":\"p\"}", null, null, 200))!!
        assertEquals("{\"password\":\"p\"}", json.requestBody)
    }

    @Test
    fun theDevelopmentBuilderChecksTheServersCertificateAndHostName() {
        val server = StandInServer.start()
        val site = server.url().replace("127.0.0.1", "localhost") + "/api-2.0/"
        fun read(url: String, client: okhttp3.OkHttpClient = NetworkUtils.createTrustAllClientBuilder(null).build()) =
            client.newCall(Request.Builder().url(url).build()).execute().use { it.code }
        try {
            // A certificate that the device does not trust is refused.
            assertThrows(SSLException::class.java) { read(site) }
            // Trusted as the app's start trusts it, the stand-in is read, but only under a host name its certificate names.
            System.setProperty("javax.net.ssl.trustStore", server.trustStorePath())
            System.setProperty("javax.net.ssl.trustStorePassword", StandInServer.TRUST_STORE_PASSWORD)
            assertTrue(read(site) > 0)
            val otherHost = NetworkUtils.createTrustAllClientBuilder(null).dns(object : Dns {
                override fun lookup(hostname: String) = listOf(InetAddress.getByName("127.0.0.1"))
            }).build()
            assertThrows(SSLException::class.java) { read(site.replace("localhost", "other-host.test"), otherHost) }
        } finally {
            System.clearProperty("javax.net.ssl.trustStore")
            System.clearProperty("javax.net.ssl.trustStorePassword")
            server.stop()
        }
    }
}
