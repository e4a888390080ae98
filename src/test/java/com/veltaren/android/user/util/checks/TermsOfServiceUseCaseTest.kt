package com.veltaren.android.user.util.checks

import android.app.Application
import android.os.Looper
import com.veltaren.android.core.usecase.DoNotCacheStrategy
import com.veltaren.android.user.UserApiClient
import com.veltaren.android.user.rx.UserBoundRxRestarter
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import com.veltaren.standin.unusedInstance
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Terms of service: unanswered terms ask to be shown; once the user accepts them, the status the stand-in server
 * answers no longer does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsOfServiceUseCaseTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    /** Runs the main looper (where the status is posted) until it holds a status other than [previous], or a minute passes. */
    private fun TermsOfServiceUseCase.nextStatus(previous: Any?): TosStatus {
        val deadline = System.currentTimeMillis() + 60_000
        while (tosStatus.value === previous && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return tosStatus.value!!.getValueOrNull()!!
    }

    @Test
    fun acceptedTermsNeedNoMorePrompt() {
        val client = server.signedIn(UserApiClient::class.java)
        val user = runBlocking { models.userModel.save(client.getUser()) }
        val useCase = TermsOfServiceUseCase(user, client, unusedInstance(UserBoundRxRestarter::class.java), "2026-12", DoNotCacheStrategy)

        useCase.fetch(0)
        val shown = useCase.nextStatus(null)
        useCase.update("accepted")
        val answered = useCase.nextStatus(useCase.tosStatus.value)

        assertTrue(shown.tos.needToProcessForEvent())
        assertFalse(answered.tos.needToProcessForEvent())
        assertTrue(answered.alreadyDisplayed)
    }
}
