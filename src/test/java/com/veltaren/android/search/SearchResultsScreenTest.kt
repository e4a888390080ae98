package com.veltaren.android.search

import android.widget.TextView
import com.veltaren.android.AppSession
import com.veltaren.android.B2BMainActivity
import com.veltaren.android.StartApp
import com.veltaren.android.core.ui.Filterable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The main screen's search bar after Ada signs in, against the stand-in server's seed. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class SearchResultsScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun signIn() {
        session.signIn()
    }

    @Test
    fun aSubmittedPhraseListsTheMatchingCourses() {
        signIn()
        session.step("type:search_bar_text=kotlin")
        // The keyboard's search key.
        session.step("key:search_bar_text=ENTER")
        session.step("wait:3000")

        val results = (session.shown as B2BMainActivity).bottomNavigation.currentFragmentInstance as SearchResultsContainerFragment
        assertNotNull(session.findByText(results.requireView(), "Kotlin from the Ground Up"))
        // The filter button reads the filters of the results shown, so it opens the filter panel.
        (results as Filterable).clearFilters()
        session.step("wait:500")
        assertNotNull(results.childFragmentManager.findFragmentByTag("filter_sort"))
    }

    @Test
    fun theToolbarFilterSortsTheResultsAndNarrowsThemByLanguage() {
        signIn()
        listOf("type:search_bar_text=kotlin", "key:search_bar_text=ENTER").forEach(session::step)
        val courses = listOf("Kotlin from the Ground Up", "Kotlin für Einsteiger")
        // The course titles the results list shows, in its order, once they are [expected] (background loads answer in real time).
        fun listed(expected: List<String>): List<String> {
            repeat(120) { if (session.shownTexts().filter { it in courses } != expected) session.step("wait:500") }
            return session.shownTexts().filter { it in courses }
        }
        assertEquals(courses, listed(courses))

        // Sorted by rating, the German course (4.8) comes first.
        listOf("click:filter", "click:text:Most relevant", "touch:text:Highest rated", "wait:500", "click:text:Apply").forEach(session::step)
        assertEquals(courses.reversed(), listed(courses.reversed()))
        // Narrowed to German, it is the only one left.
        listOf("click:filter", "click:text:Deutsch (1)", "click:text:Apply").forEach(session::step)
        assertEquals(courses.takeLast(1), listed(courses.takeLast(1)))
    }

    @Test
    fun theIconOfARecentSearchRemovesJustThatSearch() {
        signIn()
        listOf("type:search_bar_text=kotlin", "key:search_bar_text=ENTER", "wait:3000",
            "type:search_bar_text=meetings", "key:search_bar_text=ENTER", "wait:3000").forEach(session::step)
        // A recent search's row, with its trailing icon.
        fun recent(phrase: String) = session.findByText(session.root(session.shown), phrase) { (it as TextView).compoundDrawables[2] != null }

        // The bar, touched, offers the recent searches; one's icon removes just it.
        session.step("touch:text:meetings")
        assertNotNull(recent("kotlin"))
        assertNotNull(recent("meetings"))
        session.step("touch:end:kotlin")
        assertNull(recent("kotlin"))
        assertNotNull(recent("meetings"))
    }

    @Test
    fun aTypedPhraseSuggestsAndATappedSuggestionListsItsCourses() {
        signIn()
        session.findById(session.shown, "search_bar_text").requestFocus()
        session.step("type:search_bar_text=meet")
        session.step("wait:2000")

        // The category that holds the matching course is suggested as a phrase to search.
        session.step("click:text:Leadership")
        session.step("wait:3000")

        val results = (session.shown as B2BMainActivity).bottomNavigation.currentFragmentInstance as SearchResultsContainerFragment
        assertNotNull(session.findByText(results.requireView(), "Running Good Meetings"))
    }

    @Test
    fun aPhraseWithNoMatchShowsTheSearchZeroState() {
        signIn()
        session.step("type:search_bar_text=origami")
        session.step("key:search_bar_text=ENTER")
        session.step("wait:3000")

        val results = (session.shown as B2BMainActivity).bottomNavigation.currentFragmentInstance as SearchResultsContainerFragment
        assertNotNull(session.findByText(results.requireView(), "No matching courses"))
        assertNotNull(session.findByText(results.requireView(), "Try a different search"))
    }
}
