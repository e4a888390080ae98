package com.veltaren.android.coursetaking

import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Taking a course Ada is enrolled in, from My learning, against the stand-in server's seed. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class CourseTakingScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun openCourse() {
        session.signIn()
        session.step("click:text:Kotlin from the Ground Up")
        session.step("wait:5000")
    }

    private fun shows(text: String) = session.findByText(session.root(session.shown), text) != null

    @Test
    fun tappingTheCourseOnMyLearningOpensItsCurriculum() {
        openCourse()
        assertTrue(session.shown is CourseTakingActivity)
        assertTrue(shows("Setting up"))
    }
}
