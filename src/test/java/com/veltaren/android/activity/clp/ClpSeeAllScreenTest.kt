package com.veltaren.android.activity.clp

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.widget.TextView
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.subview.AboutInstructorFragment
import com.veltaren.android.ufg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The lists a course's landing page opens, after Ada signs in and opens the course from the search results. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class ClpSeeAllScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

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
}
