package com.veltaren.android.legacy

import android.os.Looper
import com.instabug.library.Instabug
import com.veltaren.android.StartApp
import com.veltaren.android.UdemyApplication
import com.veltaren.android.dynamic.DynamicApiClient
import com.veltaren.android.dynamic.variables.UserIdParam
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.standin.StandInServer
import com.veltaren.standin.plain
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

            val client = server.plain(DynamicApiClient::class.java)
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
