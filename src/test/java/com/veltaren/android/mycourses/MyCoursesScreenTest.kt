package com.veltaren.android.mycourses

import android.content.Intent
import android.net.Uri
import com.veltaren.android.AppSession
import com.veltaren.android.B2BMainActivity
import com.veltaren.android.StartApp
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.coursetaking.CourseTakingActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Ada's courses on My learning: a course opens its course taking, and one enrolled in by its link joins the list. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h2400dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class MyCoursesScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun myCourses() = (session.shown as B2BMainActivity).bottomNavigation.currentFragmentInstance!!.requireView()

    @Test
    fun aCourseOpensItsCourseTakingAndOneEnrolledByItsLinkJoinsTheList() {
        session.signIn()
        listOf("click:text:My learning", "wait:3000", "click:text:Not now").forEach(session::step)
        assertNull(session.findByText(myCourses(), "Running Good Meetings"))
        session.step("click:text:Kotlin from the Ground Up")
        session.step("wait:3000")
        assertTrue(session.shown.javaClass == CourseTakingActivity::class.java)
        session.step("back")

        val app = RuntimeEnvironment.getApplication()
        session.launch(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://localhost/deeplink?coursePublishedTitle=running-good-meetings")).setPackage(app.packageName))
        repeat(20) { if (!(session.shown is ClpActivity && session.shownDialog() != null)) session.step("wait:1000") }
        session.step("click:text:I agree")
        // Enroll does nothing until the page has the course: the page shows its title then.
        repeat(30) { if ("Running Good Meetings" !in session.shownTexts()) session.step("wait:500") }
        // A tap before the page is ready does nothing, and the user taps again; one under way shows its progress dialog.
        repeat(20) {
            session.shownDialog()?.let { if (session.findByText(it.window!!.decorView, "I agree") != null) session.step("click:text:I agree") }
            if (session.shown is ClpActivity && session.shownDialog() == null) session.step("click:text:Enroll")
            if (session.shown !is B2BMainActivity) session.step("wait:1000")
        }
        assertTrue("${session.shown.javaClass.simpleName}: ${session.shownTexts()}", session.shown is B2BMainActivity)
        repeat(10) { if (session.findByText(myCourses(), "Running Good Meetings") == null) session.step("wait:500") }
        assertTrue(session.shownTexts().toString(), session.findByText(myCourses(), "Running Good Meetings") != null)
    }
}
