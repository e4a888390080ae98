package com.veltaren.android.search

import android.view.KeyEvent
import com.veltaren.android.AppSession
import com.veltaren.android.B2BMainActivity
import com.veltaren.android.StartApp
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The main screen's search bar after Ada signs in, against the stand-in server's seed. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class SearchResultsScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    @Test
    fun aSubmittedPhraseListsTheMatchingCourses() {
        session.start(RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! })
        listOf("wait:8000", "type:text_ufb_business_name=northwind", "click:log_in_button", "wait:3000",
            "type:text_ufb_username=ada@northwind.test", "type:text_ufb_password=river-stone-42", "click:log_in_button", "wait:8000")
            .forEach(session::step)
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()

        session.step("type:search_bar_text=kotlin")
        // The keyboard's search key, as the search bar hears it.
        session.findById(session.shown, "search_bar_text").dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        session.step("wait:3000")

        val results = (session.shown as B2BMainActivity).bottomNavigation.currentFragmentInstance as SearchResultsContainerFragment
        assertNotNull(session.findByText(results.requireView(), "Kotlin from the Ground Up"))
    }
}
