package com.veltaren.android.coursetaking

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.coursetaking.nonvideo.NonVideoLectureContainerActivity
import com.veltaren.android.ufg.R
import com.veltaren.standin.signedInApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Taking Kotlin from the Ground Up, opened from the featured page, against the stand-in server's seed. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class CourseTakingScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    /** Signs in, taps the course and waits until its current lecture is shown. */
    private fun openCourse() {
        session.signIn()
        session.step("click:text:Kotlin from the Ground Up")
        waitUntil { session.shown is CourseTakingActivity && find<PlayerView>() != null }
        dismissDialogs()
    }

    private fun dismissDialogs() {
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
    }

    /** Waits (running the app) until [condition] holds, for at most ten seconds. */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(50) {
            if (condition()) return
            session.step("wait:200")
        }
        if (!condition()) session.print()
        assertTrue("timed out", condition())
    }

    private fun shows(text: String) = session.findByText(session.root(session.shown), text) != null

    private inline fun <reified T : View> find(): T? = find(session.root(session.shown), T::class.java)

    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view) && view.isShown) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    /** The curriculum row of a lecture, found by its title. */
    private fun row(title: String) = session.findByText(session.root(session.shown), title)!!.parent as View

    private fun isCurrent(title: String) =
        (row(title).background as ColorDrawable).color == session.shown.getColor(R.color.background_selected_lecture)

    /** Taps a curriculum row and waits for the lecture pane to show [paneText] (and the lecture behind it to load). */
    private fun open(title: String, paneText: String) {
        session.step("click:text:$title")
        waitUntil { shows(paneText) }
        session.step("wait:1000")
    }

    @Test
    fun openingTheCourseShowsItsCurrentLectureAndATappedRowOpensItsKindOfLecture() {
        openCourse()
        // The course's next lecture, a video, is the current one.
        assertTrue(isCurrent("Why Kotlin"))

        open("Setting up", "Open document")
        assertTrue(isCurrent("Setting up"))
        assertTrue(!isCurrent("Why Kotlin"))

        open("Check your setup", "Open quiz")
        open("Kotlin basics", "Open practice test")
        open("Cheat sheet", "Open file")
        open("Talk: Kotlin in production", "Open YouTube")
        open("Slides: higher-order functions", "Open document")
        session.step("click:text:The Kotlin story")
        waitUntil { find<PlayerView>() != null && !shows("Video quality") && !shows("Auto") }
        assertTrue(isCurrent("The Kotlin story"))
    }

    @Test
    fun aVideoLectureGivesThePlayerTheStandInStreamAndAnOpenedLectureIsMarkedComplete() {
        openCourse()
        val stream = StartApp.server.url() + "/media/why-kotlin.wav"
        waitUntil { find<PlayerView>()!!.player?.currentMediaItem?.localConfiguration?.uri.toString() == stream }
        // The lecture's captions, as the stand-in names them, are offered.
        session.step("click:action_closed_captions_icon")
        assertNotNull(session.findByText(session.shownDialog()!!.window!!.decorView, "English"))
        dismissDialogs()

        val api = StartApp.server.signedInApi()
        val before = api.getCourseProgress(301).completionRatio
        open("Setting up", "Open document")
        session.step("click:getStartedBtn")
        waitUntil { 4003L in api.getCourseProgress(301).completedLectureIds }
        assertTrue(api.getCourseProgress(301).completionRatio > before)
        session.step("back")
        // The row carries the complete mark.
        waitUntil { (session.findByText(row("Setting up"), "Setting up") as TextView).compoundDrawablesRelative[0] != null }
    }

    @Test
    fun anArticleShowsItsTextAndAQuizAndAnEbookOpenTheirScreens() {
        openCourse()
        open("Setting up", "Open document")
        session.step("click:getStartedBtn")
        waitUntil { session.shown is NonVideoLectureContainerActivity && shadowOf(find<WebView>()!!).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(find<WebView>()!!).lastLoadDataWithBaseURL.data.contains("kotlinc -version prints the version you have"))
        dismissDialogs()
        session.step("back")

        open("Check your setup", "Open quiz")
        session.step("click:getStartedBtn")
        waitUntil { session.shown is NonVideoLectureContainerActivity && shadowOf(find<WebView>()!!).lastLoadedUrl != null }
        assertTrue(shadowOf(find<WebView>()!!).lastLoadedUrl.endsWith("/course/kotlin-from-the-ground-up/learn/quiz/4004/?display_type=mobile_app"))
        dismissDialogs()
        session.step("back")

        open("Slides: higher-order functions", "Open document")
        session.step("click:getStartedBtn")
        // The stand-in's PDF is downloaded and shown page by page.
        waitUntil { session.shown is NonVideoLectureContainerActivity && find<ViewPager>()?.adapter != null }
        assertEquals(1, find<ViewPager>()!!.adapter!!.count)
    }
}
