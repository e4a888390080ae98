package com.veltaren.android.job

import com.veltaren.android.di.AppComponent
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.veltaren.android.StartApp
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** In the started app, the job queue as the app builds it, its component handing the job a client signed in on the stand-in. */
@RunWith(StartApp.Runner::class)
class SendWebPaymentRedirectionFunnelLogJobTest {
    @Test
    fun funnelStepQueuedBySplashIsLoggedOnTheServer() {
        val server = StandInServer.start()
        try {
            val api = server.signedInApi()
            // The app component hands the job its client, as the app's does through inject(job).
            val appComponent = Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
                val job = args?.singleOrNull()
                if (method.name == "inject" && job is SendWebPaymentRedirectionFunnelLogJob) job.udemyAPI20Client = api
                else throw AssertionError("not used here: ${method.name}")
            } as AppComponent
            val jobExecuter = JobExecuter(RuntimeEnvironment.getApplication(), appComponent)

            // As the splash queues it for a link opened from the web payment page.
            jobExecuter.addJob(SendWebPaymentRedirectionFunnelLogJob("302", "mobile-option-opened", "web_payment", "redirect"))

            val deadline = System.currentTimeMillis() + 60_000
            while (server.funnelLogs().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            val log = server.funnelLogs().single()
            assertEquals("mobile-option-opened", log.path("type").asText())
            assertEquals("302", log.path("course_ids").asText())
            assertEquals("redirect", log.path("subcontext").asText())
            assertEquals(501L, log.path("user_id").asLong())
        } finally {
            server.stop()
        }
    }
}
