package com.veltaren.android.assessment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.activity.WebViewActivity
import com.veltaren.android.assessment.myassessments.MyAssessmentsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Ada's assessment attempts on My learning and on the screen that lists them all. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h2400dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class MyAssessmentsScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    @Test
    fun myLearningsAttemptsOpenTheAssessmentAndSeeAllListsThemAll() {
        session.signIn()
        listOf("click:text:My learning", "wait:3000", "click:text:Not now").forEach(session::step)
        // A completed attempt offers its results, one in progress its continuation; both open the assessment's page on the
        // organisation's site (on the main site's domain), which the web view screen loads.
        val site = StartApp.server.url().replace("127.0.0.1", "northwind.learnsite.example")
        session.step("click:text:View results")
        val loaded = org.robolectric.Shadows.shadowOf(session.findById(session.shown, "web_view") as android.webkit.WebView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("$site/skills-assessment/finance/"))
        session.step("back")
        session.stopAt = WebViewActivity::class.java

        // Further along the carousel: the attempt in progress, then "See all", past the cards that fit on the screen.
        val carousel = generateSequence(session.findByText(session.root(session.shown), "View results")) { it.parent as? View }
            .filterIsInstance<RecyclerView>().first()
        carousel.scrollToPosition(carousel.adapter!!.itemCount - 1)
        session.step("wait:500")
        session.step("click:text:Continue")
        assertEquals("$site/skills-assessment/kotlin/", session.reached!!.getStringExtra("web_view_url"))
        assertTrue("${carousel.adapter!!.itemCount} ${session.shownTexts()}", session.findByText(carousel, "See all") != null)
        session.step("click:text:See all")
        session.step("wait:3000")
        assertTrue(session.shown is MyAssessmentsActivity)
        // The attempt in progress offers its continuation on this list too.
        assertTrue(session.shownTexts().toString(), session.composed(session.root(session.shown)).any { "Continue" in session.texts(it) })
        // The fourth attempt, which My learning leaves to this list.
        assertTrue(session.composed(session.root(session.shown)).any { "Cloud fundamentals" in session.texts(it).joinToString(" ") })
        session.reached = null
        session.step("click:text:View results")
        assertTrue(session.reached!!.getStringExtra("web_view_url")!!.startsWith("$site/skills-assessment/"))
    }
}
