package com.veltaren.android.coursetakingnew

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.fasterxml.jackson.databind.JsonNode
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.videonew.UdemyPlayerService
import kotlinx.coroutines.CancellationException
import kotlin.math.abs
import org.junit.After
import org.junit.Before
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

    /**
     * As Compose's own test clock does, an endless frame loop ends at once: a shown menu's popup checks on each frame
     * where it is on screen, and Robolectric's looper would never be idle.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @Before
    fun endEndlessFrames() = WindowRecomposerPolicy.setFactory { root ->
        root.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("endless frames")
        })
    }

    @OptIn(InternalComposeUiApi::class)
    @After
    fun stop() {
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        StartApp.stopServer()
    }

    /** The new player's media session service, bound as Android binds it. */
    private val playerService: UdemyPlayerService by lazy { StartApp.bindPlayerService() }

    private fun openCourse(): NewCourseTakingActivity {
        playerService
        session.signIn("eve@northwind.test", "lamp-post-18")
        step("click:text:My learning", "wait:3000")
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        step("click:text:Kotlin from the Ground Up", "wait:5000")
        // The overview shows the course's progress once the course has loaded (under load, later than a few seconds).
        val end = System.currentTimeMillis() + 60_000
        while ("Course progress" !in screen() && System.currentTimeMillis() < end) step("wait:250")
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

    /** Taps [item] in the menu whose dots (an element that takes taps and shows no text) sit level with [title]. */
    private fun menu(title: String, item: String) {
        val nodes = session.windows().flatMap(session::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        val level = nodes.last { title in session.texts(it) }.boundsInWindow.center.y
        nodes.filter { session.texts(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minBy { abs(it.boundsInWindow.center.y - level) }.config[SemanticsActions.OnClick].action!!.invoke()
        step("wait:1000", "click:text:$item", "wait:1500")
    }

    private fun byEve(kind: String) = StartApp.server.snapshot().path(kind).filter { it.path("user_id").asLong() == 505L }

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
        assertShows("Section 1: Getting started", "Section 2: Functions", "Setting up", "Lambdas")
        // The tapped lecture opens in the lecture viewer, over the overview.
        step("click:text:Setting up", "wait:4000")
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
    fun eachSectionOfTheCurriculumHoldsTheLecturesListedAfterIt() {
        val curriculum = openCourse().courseTakingViewModel.curriculumState.value.curriculum!!
        assertEquals(listOf("Getting started" to listOf("Why Kotlin", "Setting up", "Check your setup"),
            "Functions" to listOf("Lambdas", "Slides: higher-order functions"),
            "More ways to learn" to listOf("The Kotlin story", "Coroutines walkthrough", "Cheat sheet", "Talk: Kotlin in production", "Kotlin basics")),
            curriculum.chapters.map { chapter -> chapter.lecture.title to chapter.items.map { it.lecture.title } })
    }

    /** Taps Start course now once the screen has its current lecture (the tap does nothing before). */
    private fun startCourse(): NewCourseTakingActivity {
        val activity = openCourse()
        val end = System.currentTimeMillis() + 60_000
        while (activity.courseTakingViewModel.getCurrentLectureState().currentLecture == null && System.currentTimeMillis() < end) step("wait:200")
        step("click:text:Start course now", "wait:4000")
        return activity
    }

    @Test
    fun startCourseNowShowsTheCurrentLectureNowPlayingAndHandsItsMediaToThePlayer() {
        val activity = startCourse()
        assertShows("Now playing", "Why Kotlin", "Video · 04:10")
        assertEquals(4002L, activity.courseTakingViewModel.getCurrentLectureState().currentLecture?.id)
        val media = playerService.forwardingPlayer.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(media, media.endsWith("/media/why-kotlin.wav"))
    }

    @Test
    fun thePlayingLectureIsTheOneThePlayerIsAskedFor() {
        val activity = startCourse()
        assertEquals(4002L, activity.courseTakingViewModel.lectureMediaManager.getLecture()?.id)
    }

    @Test
    fun aNoteIsAddedToThePlayingLectureAtTheStandInListedEditedAndDeleted() {
        startCourse()
        assertShows("Now playing", "Add note")
        step("click:text:Add note", "wait:1500", "type:text:=Smart casts after is", "click:text:Save note at", "wait:3000")
        val added = byEve("notes").single()
        assertEquals(4002L, added.path("lecture_id").asLong())
        assertEquals("Smart casts after is", added.path("body").asText())
        assertShows("Smart casts after is")
        // The course's notes sheet lists it, under its lecture.
        step("back", "wait:1500", "click:text:Notes", "wait:3000")
        assertShows("Why Kotlin", "Smart casts after is")
        // Its menu edits it: the sheet starts from its body, and the new body is put at the stand-in.
        menu("Getting started", "Edit")
        step("type:text:Smart casts after is=Smart casts after is checks", "click:text:Save note at", "wait:3000")
        assertEquals("Smart casts after is checks", byEve("notes").single().path("body").asText())
        assertShows("Smart casts after is checks")
        // Delete asks first; the dialog's Delete deletes it at the stand-in.
        menu("Getting started", "Delete")
        assertEquals(1, byEve("notes").size)
        step("click:text:Delete", "wait:3000")
        assertTrue(byEve("notes").isEmpty())
        assertFalse("Smart casts after is checks" in screen())
    }

    @Test
    fun discussionsAreListedAddedEditedOpenedAndRepliedTo() {
        val activity = openCourse()
        step("click:text:Q&A", "wait:2000")
        assertEquals("discussions", route(activity))
        assertShows("Lambda with receiver?")
        // A new question, posted at the stand-in.
        step("click:text:Ask a question", "wait:1500", "type:text:Title=Are lambdas objects?",
            "type:text:Body=Does each lambda allocate?", "click:text:Submit discussion", "wait:3000")
        val posted = byEve("discussions").single()
        assertEquals("Are lambdas objects?", posted.path("title").asText())
        assertEquals("Does each lambda allocate?", posted.path("body").asText().replace(Regex("<[^>]*>"), "").trim())
        assertShows("Does each lambda allocate?")
        // Her own question's menu edits it, and the edit is patched at the stand-in.
        menu("Are lambdas objects?", "Edit")
        step("type:text:Are lambdas objects?=Are lambdas objects at run time?", "click:text:Submit discussion", "wait:3000")
        assertEquals("Are lambdas objects at run time?", byEve("discussions").single().path("title").asText())
        assertShows("Are lambdas objects at run time?")
        // A discussion's details open in the Q&A sheet's pager.
        step("click:text:1 reply", "wait:3000")
        assertShows("Question details", "How does apply differ from also?")
        // Ben's reply shows in the details, below the question and its reply field.
        assertShows("apply returns the receiver; also passes it as it.")
        // A reply, typed into the details' reply field and sent with its send button, is posted at the stand-in.
        step("type:text:Post a reply=Apply returns the receiver", "wait:500")
        val field = session.windows().flatMap(session::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .last { "Apply returns the receiver" in session.texts(it) }
        field.children.single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        step("wait:3000")
        assertEquals("Apply returns the receiver", byEve("discussion_replies").single().path("body").asText().replace(Regex("<[^>]*>"), "").trim())
    }

    @Test
    fun aQuestionPostedUnderThePlayingLectureIsTiedToIt() {
        startCourse()
        step("click:text:Post", "wait:1500", "type:text:Title=Is Kotlin fast?", "type:text:Body=Compared with Java?",
            "click:text:Submit discussion", "wait:3000")
        assertEquals(4002L, byEve("discussions").single().path("related_object").path("id").asLong())
    }

    @Test
    fun resourcesPagerListsTheLecturesWithResourcesAndOpensOne() {
        val activity = openCourse()
        step("click:text:Resources", "wait:2000")
        assertEquals("resources_pager", route(activity))
        step("click:text:Lecture 3 - Lambdas", "wait:3000")
        assertShows("Lambdas cheat sheet")
        step("click:text:Lambdas cheat sheet", "wait:1000")
        assertEquals("https://example.org/kotlin/lambdas-cheat-sheet.html", session.outside.toString())
    }

    @Test
    fun downloadsSheetShowsTheCourseDownloadStateAndStartsTheDownload() {
        val activity = openCourse()
        step("click:text:Download", "wait:1500")
        assertEquals("downloads", route(activity))
        assertShows("Download entire course", "View course catalog")
        step("click:text:Download entire course", "wait:6000")
        val state = activity.courseTakingViewModel.downloadState.value
        assertTrue("$state", state.isDownloadActive || state.percentLecturesDownloaded > 0f)
    }

    @Test
    fun aCancelledDueDateIsNoLongerShown() {
        val activity = openCourse()
        // As the screen does in a ufb build, it fetches the course's badge; the due date link (ufb builds only) opens this route.
        activity.courseTakingViewModel.fetchBadgeClasses(301)
        step("wait:2000")
        activity.courseTakingRouteNavigator.navController.navigate("cert_due_date")
        step("wait:1500", "click:text:Due date", "wait:1000", "click:text:OK", "wait:1000")
        assertShows("Time to go")
        step("click:text:Edit due date", "wait:1500", "click:text:Cancel due date", "wait:1500")
        assertFalse("the due date is still shown: ${screen()}", "Time to go" in screen())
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
