package com.veltaren.android

import com.veltaren.android.mycourses.B2bMyCoursesFragment
import com.veltaren.android.student.discover.browse.BrowseFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The main screen's tabs after Ada signs in, against the stand-in server's seed. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class MainScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun signIn() {
        session.start(RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! })
        listOf("wait:8000", "type:text_ufb_business_name=northwind", "click:log_in_button", "wait:3000",
            "type:text_ufb_username=ada@northwind.test", "type:text_ufb_password=river-stone-42", "click:log_in_button", "wait:8000")
            .forEach(session::step)
        // The legal message and the learning-reminder prompt show first.
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
    }

    private fun shows(text: String) = session.findByText(session.root(session.shown), text) != null

    private fun shownFragment() = (session.shown as B2BMainActivity).bottomNavigation.currentFragmentInstance

    @Test
    fun myLearningListsTheSeedsCourses() {
        signIn()
        session.step("wait:2000")
        assertTrue(shownFragment() is B2bMyCoursesFragment)
        assertTrue(shows("Kotlin from the Ground Up"))
    }

    @Test
    fun discoverShowsTheCategoriesAndACategoryOpensItsBrowseList() {
        signIn()
        session.step("click:text:Discover")
        session.step("wait:3000")
        assertTrue(shows("Development"))
        session.step("click:text:Development")
        session.step("wait:3000")
        val browse = shownFragment() as BrowseFragment
        // The category's course is a row of the browse list, laid out on the screen (not pushed past its left edge).
        val row = session.findByText(browse.requireView(), "Kotlin from the Ground Up")!!
        assertTrue(IntArray(2).also(row::getLocationOnScreen)[0] >= 0)
    }
}
