package com.veltaren.android.badging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.legacy.BadgeRelatedPathBindingModel_
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Ada's badges from My learning, a badge's landing page and its due date, against the stand-in server's seed. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h2400dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class BadgesScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun shows(text: String): Boolean {
        val root = session.root(session.shown)
        return session.findByText(root, text) != null || session.composed(root).any { text in session.texts(it).joinToString(" ") }
    }

    /** Background loads answer in real time: waits, up to a minute, until [text] shows. */
    private fun await(text: String) {
        repeat(120) { if (!shows(text)) session.step("wait:500") }
    }

    @Test
    fun seeAllListsTheUsersBadgesAndABadgesLandingPageShowsItsCoursesPathsAndDueDate() {
        session.signIn()
        listOf("click:text:My learning", "wait:3000", "click:text:Not now", "click:text:See all certifications and badges", "wait:3000")
            .forEach(session::step)
        // The badge Ada imported, and the one she prepares for.
        assertTrue(shows("Cloud Practitioner Cloud Guild Issued on 2026-06-01T00:00:00Z"))
        assertTrue(shows("Kotlin Associate"))

        session.step("click:text:Kotlin Associate")
        await("jvm")
        assertTrue(session.shownTexts().toString(), shows("kotlin") && shows("jvm"))
        // Further down its explore tab (the pager's own list and the tags run across): the topic's course.
        session.step("wait:2000")
        val list = generateSequence(listOf(session.root(session.shown))) { views ->
            views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<RecyclerView>().last { it.isShown && (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL }
        list.scrollBy(0, 10000)
        await("Kotlin from the Ground Up")
        assertTrue(session.shownTexts().toString(), shows("Kotlin from the Ground Up"))
        // Above them, the pro path of the badge's topic (the stand-in's paths by topic).
        list.scrollToPosition((list.adapter as EpoxyControllerAdapter).copyOfModels.indexOfFirst { it is BadgeRelatedPathBindingModel_ })
        await("Android with Kotlin")
        assertTrue(session.shownTexts().toString(), shows("Android with Kotlin"))

        // Marked as interesting, the badge offers a due date; the one picked (today) is posted and read back when the page opens again.
        listOf("click:text:Mark as interested", "wait:2000", "click:text:Set a due date", "click:text:OK").forEach(session::step)
        await("Due today")
        assertTrue(session.shownTexts().toString(), shows("Due today"))
        listOf("back", "wait:1000", "click:text:Kotlin Associate").forEach(session::step)
        await("Due today")
        assertTrue(shows("Due today"))
    }

    @Test
    fun aBadgeTappedInMyLearningOpensItsLandingPage() {
        session.signIn()
        listOf("click:text:My learning", "wait:3000", "click:text:Not now", "click:text:Cloud Practitioner", "wait:3000").forEach(session::step)
        await("Issued by Cloud Guild")
        assertTrue(session.shown is BadgeLandingScreenActivity)
        assertTrue(session.shownTexts().toString(), shows("Cloud Practitioner") && shows("Issued by Cloud Guild"))
    }

    @Test
    fun theToolbarFilterNarrowsTheCertificationsToAnIssuer() {
        session.signIn()
        session.step("click:text:Explore")
        await("Cloud Practitioner")
        assertTrue(session.shownTexts().toString(), shows("Cloud Practitioner") && shows("Kotlin Associate"))

        listOf("click:filter", "click:text:Cloud Guild", "click:text:Apply").forEach(session::step)
        repeat(120) { if (shows("Kotlin Associate")) session.step("wait:500") }
        assertTrue(session.shownTexts().toString(), shows("Cloud Practitioner") && !shows("Kotlin Associate"))
    }
}
