package com.veltaren.android.activity.clp

import android.content.Intent
import android.net.Uri
import com.veltaren.android.AppSession
import com.veltaren.android.B2BMainActivity
import com.veltaren.android.StartApp
import com.veltaren.android.subscriptions.SubscriptionInfoActivity
import com.veltaren.android.viewmodel.clp.LearnMorePersonalPlanEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Enrolling from a course's landing page, opened by the app's own link after Ada signs in. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class ClpEnrollScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    /** The course's landing page, opened by the app's own link to the course once Ada has signed in. */
    private fun openCourseByLink(): ClpActivity {
        session.signIn()
        val app = RuntimeEnvironment.getApplication()
        session.launch(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://localhost/deeplink?coursePublishedTitle=running-good-meetings")).setPackage(app.packageName))
        // The link goes through the splash and the course forwarding screen to the page, which asks, as every signed-in
        // screen does, for the organisation's new legal message to be agreed; a wait ends when a screen opens.
        repeat(20) { if (!(session.shown is ClpActivity && session.shownDialog() != null)) session.step("wait:1000") }
        listOf("click:text:I agree", "wait:3000").forEach(session::step)
        return session.shown as ClpActivity
    }

    @Test
    fun aLinkToACourseThatCannotBeLoadedShowsTheCourseLoadingError() {
        session.signIn()
        ShadowToast.reset()
        val app = RuntimeEnvironment.getApplication()
        session.launch(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://localhost/deeplink?coursePublishedTitle=no-such-course")).setPackage(app.packageName))
        repeat(20) { if (ShadowToast.getTextOfLatestToast() == null) session.step("wait:500") }
        assertEquals("Error loading course", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun enrollingInAnOrganisationCourseRecordsItAndLeavesTheLandingPage() {
        val page = openCourseByLink()
        session.step("click:text:Enroll")
        session.step("wait:5000")
        assertEquals(listOf(301L, 302L), StartApp.server.enrolledCourseIds(501))
        assertTrue(page.isFinishing)
        assertEquals(302L, org.robolectric.Shadows.shadowOf(page).resultIntent.getLongExtra("enrolled_course_id", -1))
        assertTrue(session.shown is B2BMainActivity)
    }

    @Test
    fun anEnrolmentTheOrganisationRefusesShowsTheEnrolmentErrorAndStaysOnThePage() {
        val page = openCourseByLink()
        StartApp.server.closeEnrolment(302)
        listOf("click:text:Enroll", "wait:5000").forEach(session::step)
        assertEquals(listOf(301L), StartApp.server.enrolledCourseIds(501))
        assertFalse(page.isFinishing)
        // The enrolment's error, as the page shows a refused enrolment.
        assertNotNull(session.findByText(session.shownDialog()!!.window!!.decorView, "Problem purchasing this course"))
    }

    @Test
    fun anEnrolmentCutOffByTheNetworkShowsTheEnrolmentError() {
        val page = openCourseByLink()
        StartApp.server.stop()
        listOf("click:text:Enroll", "wait:5000").forEach(session::step)
        assertFalse(page.isFinishing)
        assertNotNull(session.findByText(session.shownDialog()!!.window!!.decorView, "Problem purchasing this course"))
    }

    @Test
    fun aCoursePageOpenedWithoutACourseClosesAtOnce() {
        session.signIn()
        val page = Robolectric.buildActivity(ClpActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ClpActivity::class.java))
        assertTrue(page.create().get().isFinishing)
        page.destroy()
    }

    @Test
    fun theReviewsCardShowsEachStarsShareOfTheRatings() {
        openCourseByLink()
        // Of its 31 ratings 18 are five-star, 7 four-star and 3 three-star (the card's rows that print their share).
        repeat(20) { if ("58%" !in session.shownTexts()) session.step("wait:500") }
        assertTrue(session.shownTexts().toString(), session.shownTexts().containsAll(listOf("58%", "23%", "10%")))
    }

    @Test
    fun thePersonalPlansLearnMoreOpensItsPage() {
        val page = openCourseByLink()
        // As the personal plan upsell's "Learn more" on the page does (shown only with consumer subscriptions).
        page.viewModel.emit(LearnMorePersonalPlanEvent())
        repeat(20) { if ("Personal plan" !in session.shownTexts()) session.step("wait:500") }
        assertTrue(session.shownTexts().toString(), session.shown is SubscriptionInfoActivity && "Personal plan" in session.shownTexts())
    }

    @Test
    fun thePersonalPlansPageWithoutCoursesShowsNoCourseHeading() {
        val page = openCourseByLink()
        page.viewModel.emit(LearnMorePersonalPlanEvent())
        repeat(20) { if ("Personal plan" !in session.shownTexts()) session.step("wait:500") }
        session.step("wait:3000")
        // The stand-in has no course units for this page, so no course list shows and no heading over one.
        assertFalse(session.shownTexts().toString(), "Get a peek" in session.shownTexts())
    }
}
