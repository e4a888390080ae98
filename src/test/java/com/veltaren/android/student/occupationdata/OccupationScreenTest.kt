package com.veltaren.android.student.occupationdata

import android.widget.TextView
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The account tab's career goal, as Ada meets it: a field's popular occupations, one chosen and posted to the stand-in. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class OccupationScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    /** Background loads answer in real time: waits, up to a minute, until [text] shows. */
    private fun await(text: String) {
        repeat(120) { if (session.findByText(session.root(session.shown), text) == null) session.step("wait:500") }
    }

    @Test
    fun careerGoalListsTheFieldsAndPostsTheOccupationChosenInOne() {
        session.signIn()
        // The organisation's legal message, dismissed at sign-in, shows again over the screen until it is agreed to.
        listOf("click:text:Account", "wait:2000", "click:text:Career goal", "wait:2000", "click:text:I agree", "wait:1000").forEach(session::step)
        val screen = session.shown as OccupationDataActivity
        await("Finance")
        assertTrue(session.shownTexts().toString(), session.shownTexts().containsAll(listOf("Software engineering", "Management", "Finance")))

        session.step("click:text:Finance")
        await("Accountant")
        assertTrue(session.shownTexts().toString(), "Popular in Finance" in session.shownTexts())

        // The choice is posted; the profession question shows the occupation as the stand-in stored it.
        session.step("click:text:Accountant")
        await("Accountant")
        assertEquals("Accountant", screen.sharedOccupationDataViewModel.selectedProfession.value?.defaultName)
        assertTrue(session.shownTexts().toString(), "Finance" in session.shownTexts())
    }

    @Test
    fun searchPostsTheOccupationPickedAndATitleWithNoMatchOpensTheFormWhoseFieldPickerWorks() {
        session.signIn()
        listOf("click:text:Account", "wait:2000", "click:text:Career goal", "wait:2000", "click:text:I agree", "wait:1000",
            "click:text:Search for an occupation", "wait:1000", "type:search_src_text=developer").forEach(session::step)
        val screen = session.shown as OccupationDataActivity
        await("Backend developer")
        // The stand-in's occupations whose names hold the typed text; the popular ones are hidden while something is typed.
        assertTrue(session.shownTexts().toString(), session.shownTexts().containsAll(listOf("Android developer", "Backend developer", "Mobile developer")))
        assertTrue(session.shownTexts().toString(), "Accountant" !in session.shownTexts())

        session.step("click:text:Backend developer")
        await("Backend developer")
        assertEquals("Backend developer", screen.sharedOccupationDataViewModel.selectedProfession.value?.defaultName)

        listOf("click:text:Search for an occupation", "wait:1000", "type:search_src_text=astronaut").forEach(session::step)
        await("Add it anyway")
        session.step("click:text:Add it anyway")
        await("Select")
        session.step("click:text:Select")
        await("None of the above")
        session.step("click:text:Finance")
        await("Tell us more")
        assertEquals("Finance", (session.findById(screen, "professional_field_spinner") as TextView).text.toString())
    }
}
