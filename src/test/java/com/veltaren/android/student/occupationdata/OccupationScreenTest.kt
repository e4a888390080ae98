package com.veltaren.android.student.occupationdata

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
}
