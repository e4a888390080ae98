package com.veltaren.android.user.client

import android.app.Application
import android.os.Looper
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.user.UserApiClient
import com.veltaren.android.user.core.model.ApiLegalContainer
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Legal messages: the organisation's message the user has not accepted comes from the stand-in server; once the
 * user accepts it, the next load no longer holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegalDataManagerTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    /** Runs the main looper (where the manager hands results back) until [done] or a minute passes. */
    private fun <T> idleUntil(done: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 60_000
        while (done() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun acceptedMessageIsNoLongerLoaded() {
        ApplicationContext.init(RuntimeEnvironment.getApplication())
        SecurePreferences.init("legal-test")
        val client = server.signedIn(UserApiClient::class.java)
        val user = runBlocking { models.userModel.save(client.getUser()) }
        val manager = LegalDataManager(RuntimeEnvironment.getApplication(), client, SecurePreferences.getInstance(), user)

        var first: ApiLegalContainer? = null
        manager.loadLegalMessages().subscribe { first = it }
        val message = idleUntil { first }!!.legalMessages.single()
        var accepted: Boolean? = null
        manager.updateUserMessageAccepted(message.id).subscribe { accepted = true }
        idleUntil { accepted }
        var second: ApiLegalContainer? = null
        manager.loadLegalMessages().subscribe { second = it }

        assertEquals("I agree", message.ctaText)
        assertEquals(emptyList<Any>(), idleUntil { second }!!.legalMessages)
    }
}
