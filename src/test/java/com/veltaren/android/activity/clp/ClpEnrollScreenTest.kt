package com.veltaren.android.activity.clp

import android.content.Intent
import android.net.Uri
import com.veltaren.android.AppSession
import com.veltaren.android.B2BMainActivity
import com.veltaren.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Enrolling from a course's landing page, opened by the app's own link after Ada signs in. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class ClpEnrollScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    @Test
    fun enrollingInAnOrganisationCourseRecordsItAndLeavesTheLandingPage() {
        val app = RuntimeEnvironment.getApplication()
        session.start(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://localhost/deeplink?coursePublishedTitle=running-good-meetings")).setPackage(app.packageName))
        (session.signInSteps + listOf("click:text:I agree", "wait:3000")).forEach(session::step)
        val page = session.shown as ClpActivity
        session.step("click:text:Enroll")
        session.step("wait:5000")
        assertEquals(listOf(301L, 302L), StartApp.server.enrolledCourseIds(501))
        assertTrue(page.isFinishing)
        assertEquals(302L, org.robolectric.Shadows.shadowOf(page).resultIntent.getLongExtra("enrolled_course_id", -1))
        assertTrue(session.shown is B2BMainActivity)
    }
}
