package com.veltaren.android.dynamic.variables

import com.fasterxml.jackson.databind.ObjectMapper
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dynamic.DynamicApiClient
import com.veltaren.standin.StandInServer
import com.veltaren.standin.plain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VariablesTest {
    @Test
    fun loadsTheUsersOverridesFromTheServerAndExposesThem() {
        val server = StandInServer.start()
        try {
            val client = server.plain(DynamicApiClient::class.java)
            val app = RuntimeEnvironment.getApplication()
            ApplicationContext.init(app)
            SecurePreferences.init("variables-test")
            var loaded = 0
            Variables.init(SecurePreferences.getInstance(), ObjectMapper(), object : Variables.Callback {
                override fun onVariablesLoaded() { loaded++ }
            })
            // Nothing stored yet: the defaults apply.
            assertEquals(false, Variables.currentAssignments.isB2BFeaturedScreenEnabled)

            val assignments = Variables(app, client, 1).execute(UserIdParam(502), false, true)
                .blockingGet()

            assertEquals(true, assignments.isB2BFeaturedScreenEnabled)
            assertEquals(true, assignments.newAppReviewEnabled)
            // Overridden only from build 400 on; the app (build 303) is below it.
            assertEquals(295, assignments.minForceUpdateVersion)
            // The use case also runs the stream once on its own, so the callback may come more than once.
            assertTrue(loaded >= 1)
            assertTrue(Variables.currentAssignments.newAppReviewEnabled)
            assertTrue(SecurePreferences.getInstance().getString("variables")!!.contains("newAppReviewEnabled"))
        } finally {
            server.stop()
        }
    }
}
