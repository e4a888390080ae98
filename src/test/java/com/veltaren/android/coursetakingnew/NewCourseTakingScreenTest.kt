package com.veltaren.android.coursetakingnew

import com.fasterxml.jackson.databind.JsonNode
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The new course-taking screen, as Eve (whose experiments turn it on) takes the course she is enrolled in. */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class NewCourseTakingScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    private fun openCourse(): NewCourseTakingActivity {
        session.signIn("eve@northwind.test", "lamp-post-18")
        step("click:text:My learning", "wait:3000")
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        step("click:text:Kotlin from the Ground Up", "wait:5000")
        return session.shown as NewCourseTakingActivity
    }

    private fun step(vararg steps: String) = steps.forEach(session::step)

    private fun route(activity: NewCourseTakingActivity) = activity.courseTakingRouteNavigator.navController.currentDestination?.route

    /** What the screen shows, composed or in a view (an HTML text), in its windows. */
    private fun screen() = session.windows().flatMap { window -> session.composed(window).flatMap { session.texts(it) } + views(window) }

    private fun views(view: android.view.View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun assertShows(vararg texts: String) = texts.forEach { assertTrue("$it not in ${screen()}", it in screen()) }

    private fun eve(): JsonNode = StartApp.server.snapshot().path("users").first { it.path("profile").path("id").asLong() == 505L }

    private fun lectureStatus(lectureId: Long) = eve().path("enrollments").first { it.path("course_id").asLong() == 301L }
        .path("lecture_progress").path(lectureId.toString()).path("progress_status").asInt()

    @Test
    fun openingTheCourseShowsItsOverviewInTheNavigationGraph() {
        val activity = openCourse()
        assertShows("Kotlin from the Ground Up", "Course progress", "0% complete")
        assertEquals("main", route(activity))
    }

    @Test
    fun curriculumSheetListsSectionsAndLecturesAndATappedLectureIsMarkedCompleteAndIncomplete() {
        val activity = openCourse()
        step("click:text:Course content", "wait:1500")
        assertEquals("curriculum", route(activity))
        assertShows("Section 1: Getting started", "Section 2: Functions", "Section 2: Setting up", "Section 3: Lambdas")
        // The tapped lecture opens in the lecture viewer, over the overview.
        step("click:text:Section 2: Setting up", "wait:4000")
        assertEquals("main", route(activity))
        assertEquals(4003L, activity.courseTakingViewModel.getCurrentLectureState().currentLecture?.id)
        step("click:text:Mark as complete", "wait:4000")
        assertEquals(2, lectureStatus(4003))
        assertShows("Mark as incomplete")
        assertFalse("0% complete" in screen())
        step("click:text:Mark as incomplete", "wait:4000")
        assertEquals(0, lectureStatus(4003))
        assertShows("Mark as complete", "0% complete")
    }

    @Test
    fun favouriteIsPostedAndTheCertificateOpensInItsSheet() {
        val activity = openCourse()
        step("click:text:Favorite", "wait:3000")
        assertTrue(eve().path("enrollments").first { it.path("course_id").asLong() == 301L }.path("favorite_time").isTextual)
        assertTrue(activity.courseTakingViewModel.getCourseState().isFavorite)
        // The certificate, as the lecture fragments ask for it when the course is complete, opens in its sheet.
        activity.onCertificateAvailable()
        step("wait:2000")
        assertEquals("certificate", route(activity))
    }
}
