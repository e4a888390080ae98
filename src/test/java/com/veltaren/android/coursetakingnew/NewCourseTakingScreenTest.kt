package com.veltaren.android.coursetakingnew

import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The new course-taking screen, as Eve (whose experiments turn it on) takes the course she is enrolled in. */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class NewCourseTakingScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun openCourse(): NewCourseTakingActivity {
        session.signIn("eve@northwind.test", "lamp-post-18")
        session.step("click:text:My learning")
        session.step("wait:3000")
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        session.step("click:text:Kotlin from the Ground Up")
        session.step("wait:5000")
        return session.shown as NewCourseTakingActivity
    }

    private fun shows(text: String) = session.composed(session.root(session.shown)).any { text in session.texts(it) }

    @Test
    fun openingTheCourseShowsItsOverviewInTheNavigationGraph() {
        val activity = openCourse()
        assertTrue(shows("Kotlin from the Ground Up"))
        assertEquals("main", activity.courseTakingRouteNavigator.navController.currentDestination?.route)
    }
}
