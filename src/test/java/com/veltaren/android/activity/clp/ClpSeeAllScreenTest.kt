package com.veltaren.android.activity.clp

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.subview.AboutInstructorFragment
import com.veltaren.android.ufg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The lists a course's landing page opens, after Ada signs in and opens the course from the search results or by its link. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class ClpSeeAllScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun shows(text: String) = session.findByText(session.root(session.shown), text) != null

    /** Background loads answer in real time: waits, up to half a minute, until [text] shows. */
    private fun await(text: String) = repeat(60) { if (!shows(text)) session.step("wait:500") }

    @Test
    fun theReviewsSeeAllAndTheInstructorsNameOpenTheirPages() {
        session.signIn()
        session.step("type:search_bar_text=meetings")
        session.findById(session.shown, "search_bar_text").dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The page asks, as every signed-in screen does, for the organisation's new legal message to be agreed.
        listOf("wait:3000", "click:text:Running Good Meetings", "wait:3000", "click:text:I agree", "wait:1000").forEach(session::step)
        val page = session.shown as ClpActivity

        // The reviews card's See all lists the course's reviews from the stand-in.
        listOf("click:text:See all", "wait:3000").forEach(session::step)
        assertNotNull(session.findByText(session.root(session.shown as ClpSeeAllActivity), "Our stand-ups got shorter the week after."))
        session.step("back")

        // The instructor's name in the header is a link: a tap opens the instructor's page with their profile.
        val createdBy = session.findByText(session.root(page), "Created by Tomas Reyes") as TextView
        (createdBy.text as Spanned).getSpans(0, createdBy.length(), ClickableSpan::class.java).single().onClick(createdBy)
        session.step("wait:3000")
        val instructorPage = (session.shown as ClpSeeAllActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as AboutInstructorFragment
        assertEquals("Team coach", instructorPage.instructorRepository.instructor.value?.jobTitle)
    }

    @Test
    fun aCourseOfEightSectionsShowsSixAndItsMoreSectionsButtonOpensTheWholeCurriculum() {
        session.signIn()
        val app = RuntimeEnvironment.getApplication()
        session.launch(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://localhost/deeplink?coursePublishedTitle=writing-clear-docs")).setPackage(app.packageName))
        // The link opens the page once the splash and the course forwarder have handed over; it asks for the legal message to be agreed.
        repeat(20) { if (!(session.shown is ClpActivity && session.shownDialog() != null)) session.step("wait:1000") }
        listOf("click:text:I agree", "wait:3000").forEach(session::step)
        // Six of its eight sections, and a button for the rest.
        await("2 more sections")
        assertTrue(shows("Section 6: Examples first") && !shows("Section 7: Review and trim") && shows("Sections: 8 · Lectures: 8 · Total length: 0h 16m"))

        listOf("click:text:2 more sections", "wait:3000").forEach(session::step)
        assertTrue(session.shown is ClpCurriculumActivity)
        await("Section 8: Keep it current")
        assertTrue(shows("Section 1: Know your reader") && shows("Section 8: Keep it current") && shows("Dates and owners"))
    }

    @Test
    fun aLectureWithCaptionsEndsItsCurriculumRowWithTheClosedCaptionIcon() {
        session.signIn()
        val app = RuntimeEnvironment.getApplication()
        session.launch(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://localhost/deeplink?coursePublishedTitle=kotlin-from-the-ground-up")).setPackage(app.packageName))
        repeat(20) { if (!(session.shown is ClpActivity && session.shownDialog() != null)) session.step("wait:1000") }
        listOf("click:text:I agree", "wait:3000").forEach(session::step)
        // Why Kotlin has captions in the stand-in: the end of its row's description is the closed caption icon.
        await("Why Kotlin")
        val row = session.findByText(session.root(session.shown), "Why Kotlin")!!.parent as View
        val icon = row.findViewById<TextView>(R.id.lectureDescription)!!.compoundDrawablesRelative[2]
        assertEquals(app.resources.getResourceEntryName(R.drawable.ic_closed_caption_small), app.resources.getResourceEntryName(shadowOf(icon).createdFromResId))
    }
}
