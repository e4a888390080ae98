package com.veltaren.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.featured.FeaturedFragment
import com.veltaren.android.mycourses.B2bMyCoursesFragment
import com.veltaren.android.student.discover.browse.BrowseFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The main screen's tabs after Ada signs in, against the stand-in server's seed. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class MainScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun signIn() {
        session.signIn()
    }

    private fun dismissDialogs() {
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
    }

    private fun shows(text: String) = session.findByText(session.root(session.shown), text) != null

    /** Taps a tab of the bottom bar by its label (the featured page has a "Discover" heading of its own). */
    private fun tab(label: String) {
        generateSequence(session.findByText(session.findById(session.shown, "bottom_nav"), label)) { it.parent as? View }
            .first { it.isClickable }.performClick()
    }

    /** The featured page is taller than the screen: it is scrolled, as a user would, down to the second category's course. */
    private fun scrollToSecondCategory() {
        (session.findById(session.shown, "recycler_view") as RecyclerView).scrollBy(0, 1500)
        session.step("wait:500")
    }

    private fun shownFragment() = (session.shown as B2BMainActivity).bottomNavigation.currentFragmentInstance

    @Test
    fun theOrganisationsFeaturedPageOpensFirst() {
        // The stand-in's variable overrides turn the featured screen on; the splash fetches them before the main screen.
        signIn()
        session.step("wait:3000")
        val featured = shownFragment() as FeaturedFragment
        scrollToSecondCategory()
        assertTrue(session.findByText(featured.requireView(), "Running Good Meetings") != null)
    }

    @Test
    fun myLearningListsTheSeedsCourses() {
        signIn()
        tab("My learning")
        session.step("wait:2000")
        assertTrue(shownFragment() is B2bMyCoursesFragment)
        assertTrue(shows("Kotlin from the Ground Up"))
    }

    @Test
    fun discoverShowsTheCategoriesAndACategoryOpensItsBrowseList() {
        signIn()
        // The main screen opens on the featured page; its load ends before the tab changes.
        session.step("wait:3000")
        tab("Discover")
        session.step("wait:3000")
        assertTrue(shows("Development"))
        // A prompt that comes up late (learning reminders) is dismissed first, as a user would.
        dismissDialogs()
        session.step("click:text:Development")
        session.step("wait:3000")
        val browse = shownFragment() as BrowseFragment
        // The category's course is a row of the browse list, laid out on the screen (not pushed past its left edge).
        val row = session.findByText(browse.requireView(), "Kotlin from the Ground Up")!!
        assertTrue(IntArray(2).also(row::getLocationOnScreen)[0] >= 0)
    }

    @Test
    fun discoversCertificatePreparationRowOpensItsBrowseList() {
        signIn()
        session.step("wait:3000")
        tab("Discover")
        session.step("wait:3000")
        dismissDialogs()
        session.step("click:text:Certificate preparation")
        session.step("wait:3000")
        assertTrue("${shownFragment()}", shownFragment() is BrowseFragment)
    }

    @Test
    fun aFeaturedCourseCardOpensItsCoursePage() {
        signIn()
        session.step("wait:3000")
        dismissDialogs()
        scrollToSecondCategory()
        session.step("click:text:Running Good Meetings")
        // Under load the course's page comes later than a fixed wait: it is waited for, up to 30 s.
        repeat(30) { if (!shows("Created by Tomas Reyes")) session.step("wait:1000") }
        assertTrue("${session.shown}: ${session.shownTexts()}", session.shown is ClpActivity)
        assertTrue(shows("Created by Tomas Reyes"))
    }
}
