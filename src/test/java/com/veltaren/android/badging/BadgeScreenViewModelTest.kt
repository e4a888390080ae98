package com.veltaren.android.badging

import android.app.Application
import android.os.Looper
import com.veltaren.android.AppPreferences
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.user.UserApiClient
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import com.veltaren.standin.signedInApi
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/**
 * Certificate due date: a due date set on the badge screen, then moved, is the one the stand-in server keeps for the
 * badge, as the screen reads it on its next load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeScreenViewModelTest {

    private val server = StandInServer.start()

    @After
    fun tearDown() {
        server.stop()
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    /** Runs the main looper (where the view model takes its results) until [done] or a minute passes. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The badge screen's view model for badge 42, on the stand-in as Ada. */
    private fun badgeScreen(api: UdemyAPI20.UdemyAPI20Client): BadgeScreenViewModel {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.init(app)
        Device.init(app)
        SecurePreferences.init("badge-test")
        Experiments.init(SecurePreferences.getInstance(), JsonUtil.objectMapper)
        return BadgeScreenViewModel(unused<GraphqlClient>(), api, server.signedIn(UserApiClient::class.java),
            unused<AppPreferences>(), AppFlavor("ufg", app)).apply { expectedBadgeId = "42" }
    }

    @Test
    fun movedDueDateIsKeptForTheBadge() {
        val api = server.signedInApi()
        val viewModel = badgeScreen(api)

        viewModel.createBadgeDueDateAssignment(LocalDate.of(2027, 3, 1))
        idleUntil { viewModel.dueDateAssignment.get() != null }
        viewModel.updateBadgeDueDateAssignment(LocalDate.of(2027, 4, 15))
        idleUntil { viewModel.dueDateAssignment.get()?.dueDate == "2027-04-15" }

        assertEquals(listOf("2027-04-15"), api.getCertificateDueDateAssignments("42").results.map { it.dueDate })
    }

    /** A due date removed while the device is offline is reported as not removed (no crash). */
    @Test
    fun dueDateRemovedOfflineReportsTheFailure() {
        val viewModel = badgeScreen(server.signedInApi())
        viewModel.createBadgeDueDateAssignment(LocalDate.of(2027, 3, 1))
        idleUntil { viewModel.dueDateAssignment.get() != null }
        val events = mutableListOf<BadgeEvent>()
        viewModel.observedFlowable.subscribe { events += it }

        server.stop()
        viewModel.deleteBadgeDueDateAssignment(isCancelled = false)
        idleUntil { events.isNotEmpty() }

        assertEquals(listOf(CertDueDateProcessingError), events)
    }
}
