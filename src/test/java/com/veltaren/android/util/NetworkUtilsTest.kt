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
import org.junit.Assert.assertEquals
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
}
