package com.veltaren.android.student.occupationdata

import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The account tab's career goal, as Ada meets it. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class OccupationScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    @Test
    fun careerGoalOpensTheOccupationScreenWithItsInjectedViewModel() {
        session.signIn()
        listOf("click:text:Account", "wait:2000", "click:text:Career goal", "wait:2000").forEach(session::step)
        val screen = session.shown as OccupationDataActivity
        assertTrue(screen.sharedOccupationDataViewModel.query.value == "")
    }
}
