package com.veltaren.android.learningpath

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.learningpath.courseportion.activity.CoursePortionResourcesContainerActivity
import com.veltaren.android.learningpath.courseportion.activity.CoursePortionTakingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The learning path Ada follows, opened from My learning: its items open their course or course portion (and its resources). */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h2400dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class LearningPathScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun shows(text: String) = session.findByText(session.root(session.shown), text) != null

    @Test
    fun aPathsCourseOpensItsCourseTakingAndACoursePortionItsPlayerAndResources() {
        session.signIn()
        listOf("click:text:My learning", "wait:3000", "click:text:Not now", "click:text:Android with Kotlin", "wait:4000").forEach(session::step)
        assertTrue(session.shownTexts().toString(), shows("Editors") && shows("Running Good Meetings"))
        // The course portion's row counts its items against its course's published lectures and quizzes.
        assertTrue(session.shownTexts().toString(), shows("3 of 10 items"))

        session.step("click:text:Running Good Meetings")
        session.step("wait:5000")
        assertTrue(session.shown.javaClass == CourseTakingActivity::class.java)
        session.shown.finish()
        session.step("wait:1000")

        // The path's last item is a portion of the course that its first item holds whole.
        val titles = mutableListOf<View>()
        fun collect(v: View) {
            if (v.isShown && v is TextView && v.text.toString() == "Kotlin from the Ground Up") titles += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(session.root(session.shown))
        generateSequence(titles.last()) { it.parent as? View }.first { it.isClickable }.performClick()
        session.step("wait:5000")
        val player = session.shown as CoursePortionTakingActivity
        assertEquals(7101L, player.coursePortionId)

        // The portion's resources, from its More tab, open under the same portion.
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        listOf("click:text:More", "wait:2000").forEach(session::step)
        // The Lectures tab's header counts the portion's items (two lectures and a quiz) against the course's published lectures.
        val header = "Items of this course in this path: 3. The whole course has 8 lectures."
        repeat(30) { if (!shows(header)) session.step("wait:500") }
        assertTrue(session.shownTexts().toString(), shows(header))
        listOf("click:text:Resources", "wait:3000").forEach(session::step)
        val resources = session.shown as CoursePortionResourcesContainerActivity
        assertEquals(7101L, resources.coursePortionId)
        assertTrue(shows("Course resources"))
        // The portion's lecture that has resources is listed with their count.
        assertTrue(session.shownTexts().toString(), shows("Lecture 3: Lambdas") && shows("2 resources"))
    }
}
