package com.veltaren.android.coursetaking

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.widget.EditText
import android.widget.Spinner
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.veltaren.android.AppSession
import com.veltaren.android.B2BLoginActivity
import com.veltaren.android.StartApp
import com.veltaren.android.collections.CourseCollectionBottomSheetFragment
import com.veltaren.android.coursetaking.about.AboutCourseActivity
import com.veltaren.android.coursetaking.about.AboutLectureActivity
import com.veltaren.android.coursetaking.certificate.CertificateFragment
import com.veltaren.android.coursetaking.certificate.CertificateImageFragment
import com.veltaren.android.coursetaking.nonvideo.NonVideoLectureContainerActivity
import com.veltaren.android.coursetaking.resources.CourseResourcesContainerActivity
import com.veltaren.android.reportabuse.ReportAbuseActivity
import com.veltaren.android.student.coursetaking.announcements.AnnouncementActivity
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionActivity
import com.veltaren.android.ufg.R
import com.veltaren.standin.signedInApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Taking Kotlin from the Ground Up, opened from the featured page, against the stand-in server's seed. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class CourseTakingScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    /** Signs in, taps the course and waits until its current lecture is shown (by default the video). */
    private fun openCourse(shown: () -> Boolean = { find<PlayerView>() != null }) {
        session.signIn()
        session.step("click:text:Kotlin from the Ground Up")
        waitUntil { session.shown is CourseTakingActivity && shown() }
        dismissDialogs()
    }

    private fun dismissDialogs() {
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
    }

    /** Waits (running the app) until [condition] holds, for at most a minute (a loaded machine is slow). */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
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

    /** The curriculum row of a lecture, found by its title (waiting until the curriculum shows it). */
    private fun row(title: String): View {
        waitUntil { shows(title) }
        return session.findByText(session.root(session.shown), title)!!.parent as View
    }

    private fun isCurrent(title: String) =
        (row(title).background as ColorDrawable).color == session.shown.getColor(R.color.background_selected_lecture)

    private fun moreTab() {
        (session.findById(session.shown, "tabLayout") as TabLayout).getTabAt(1)!!.select()
        waitUntil { dismissDialogs(); shows("Share") }
    }

    /** Opens a screen by tapping [text] and waits until it shows [expected] (its prompts dismissed). */
    private fun tapThrough(text: String, expected: String) {
        session.step("click:text:$text")
        waitUntil { dismissDialogs(); shows(expected) }
    }

    /** Types into the shown (dialog's or screen's) text fields, in their order. */
    private fun typeInto(vararg texts: String) {
        val top = session.shownDialog()?.window?.decorView ?: session.root(session.shown)
        val fields = ArrayList<EditText>()
        fun collect(view: View) {
            if (view is EditText && view.isShown) fields.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(top)
        texts.forEachIndexed { i, text -> fields[i].setText(text) }
    }

    /** Taps a curriculum row and waits for the lecture pane to show [paneText] (and the lecture behind it to load). */
    private fun open(title: String, paneText: String) {
        // Back from a lecture's own screen, this screen is restarted: the row is tapped once the curriculum shows it again.
        waitUntil { dismissDialogs(); shows(title) }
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

    @Test
    fun anEbookScreenThatIsDestroyedClosesItsDocument() {
        openCourse()
        open("Slides: higher-order functions", "Open document")
        session.step("click:getStartedBtn")
        waitUntil { session.shown is NonVideoLectureContainerActivity && find<ViewPager>()?.adapter != null }
        // The pager's document (the adapter keeps it to itself) stays open until the screen closes.
        val adapter = find<ViewPager>()!!.adapter!!
        val document = adapter.javaClass.getDeclaredField("fileDescriptor").apply { isAccessible = true }.get(adapter) as ParcelFileDescriptor
        assertTrue(document.fileDescriptor.valid())
        val controller = session.stack.last()
        controller.get().finish()
        controller.pause().stop().destroy()
        assertFalse("the document is still open", document.fileDescriptor.valid())
    }

    @Test
    fun theMoreTabMarksTheCourseSharesItAndOpensItsAboutPagesAndResources() {
        openCourse()
        // The playing lecture's own options: about this lecture. As Android does when the app starts a screen over another,
        // the course-taking screen is told the user leaves it; the app's own navigation keeps it out of picture-in-picture.
        val courseTaking = session.stack.last()
        waitUntil { (courseTaking.get() as CourseTakingActivity).lectureMediaManager.isPlaying() }
        session.step("click:action_more")
        session.step("click:text:About this lecture")
        courseTaking.userLeaving()
        waitUntil { dismissDialogs(); session.shown is AboutLectureActivity && shows("What Kotlin is for, and why teams pick it.") }
        session.step("back")
        waitUntil { dismissDialogs(); session.shown is CourseTakingActivity }
        assertFalse(session.shown.isInPictureInPictureMode)

        val api = StartApp.server.signedInApi()
        moreTab()
        session.step("click:text:Add course to favorite")
        // The list is drawn again when the favourite comes back.
        waitUntil { dismissDialogs(); shows("Add course to archive") }
        session.step("click:text:Add course to archive")
        waitUntil { api.getSubscribedCourse(301).let { it.favoriteTime != null && it.archiveTime != null } }
        assertTrue(shows("Remove course from favorites") && shows("Remove course from archive"))

        // Share hands the system's chooser the course, its title as the subject.
        session.findByText(session.root(session.shown), "Share")!!.performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_SUBJECT) == "Kotlin from the Ground Up")
        session.step("wait:200")

        tapThrough("About this course", "Types, functions and coroutines, step by step")
        assertTrue(session.shown is AboutCourseActivity && shows("Mira Castell"))
        session.step("back")

        tapThrough("Resources", "Lecture 3: Lambdas")
        tapThrough("Lecture 3: Lambdas", "Lambda examples")
        assertTrue(session.shown is CourseResourcesContainerActivity)
    }

    @Test
    fun theListSheetListsAdasListsAndATapTakesTheCourseOutOfOne() {
        openCourse()
        // As the More tab's "Saved to list" does (a row shown only with consumer subscriptions, which the seed has not).
        CourseCollectionBottomSheetFragment.showManageSheet(session.shown as CourseTakingActivity, null)
        // Ada's list "To finish this month" holds the course.
        waitUntil { session.shownDialog()?.let { session.findByText(it.window!!.decorView, "To finish this month") } != null }
        session.step("click:text:To finish this month")
        val api = StartApp.server.signedInApi()
        waitUntil { api.getCollectionsOfCourse(301).results.isEmpty() }
    }

    @Test
    fun notesAddAtTheCurrentTimeAndCanBeEditedAndDeleted() {
        openCourse()
        moreTab()
        tapThrough("Notes", "val for read-only, var for mutable")
        // The notes button adds a note at the lecture's current time.
        find<FloatingActionButton>()!!.performClick()
        session.step("wait:500")
        assertNotNull(session.findByText(session.shownDialog()!!.window!!.decorView, "Note at 00:00"))
        typeInto("Lambdas can be stored in vals")
        session.step("click:text:Save")
        waitUntil { shows("Lambdas can be stored in vals") }
        val notes = { StartApp.server.signedInApi().getCourseNotes(301, 1, 50, "-id").blockingGet().results.map { it.body } }
        assertTrue("Lambdas can be stored in vals" in notes())

        session.step("click:show_more_button")
        session.step("click:text:Edit")
        typeInto("val is read-only")
        session.step("click:text:Save")
        waitUntil { shows("val is read-only") && "val is read-only" in notes() }

        session.step("click:show_more_button")
        session.step("click:text:Delete")
        session.step("click:text:Delete")
        waitUntil { !shows("val is read-only") }
        assertFalse("val is read-only" in notes())
    }

    @Test
    fun qAndAListsAsksRepliesReportsEditsAndDeletesQuestions() {
        openCourse()
        moreTab()
        tapThrough("Discussions", "Lambda with receiver?")
        assertTrue(session.shown is DiscussionActivity)

        // Ask.
        find<FloatingActionButton>()!!.performClick()
        session.step("wait:300")
        typeInto("Scope functions", "When should I use let instead of run?")
        session.step("click:text:Post")
        waitUntil { shows("Scope functions") }

        // Reply.
        tapThrough("Lambda with receiver?", "apply returns the receiver; also passes it as it.")
        typeInto("Use also for side effects.")
        session.step("click:text:Submit")
        waitUntil { shows("Use also for side effects.") && shows("2 responses") }

        // Report Ben's reply. This business build hides the Q&A's report entries (isUdemyPackage), so the screen opens
        // from the intent the reply's menu builds: the form sends its issue and comment, thanks, and OK leaves it.
        session.launch(ReportAbuseActivity.createIntent(session.shown, 8311, 232))
        // The organisation's privacy notice comes up over each screen of a user who has not agreed to it.
        waitUntil { session.shown is ReportAbuseActivity && shows("Cancel") && session.shownDialog() != null }
        dismissDialogs()
        find<Spinner>()!!.setSelection(2)
        typeInto("Posted twice.")
        session.step("wait:300")
        assertTrue(session.findByText(session.root(session.shown), "Submit")!!.isEnabled)
        session.step("click:text:Submit")
        waitUntil { shows("Thank you") }
        val report = StartApp.server.reports().single()
        assertEquals(listOf("8311", "Spam or advertising", "Posted twice."), listOf("related_object_id", "reason", "description").map { report[it].asText() })
        session.step("click:text:OK")
        waitUntil { session.shown is DiscussionActivity }

        // Edit and delete the question (Ada asked it).
        session.step("click:text:Edit")
        typeInto("Lambdas with receivers")
        session.step("click:text:Save")
        waitUntil { shows("Lambdas with receivers") }
        session.step("click:text:Delete")
        session.step("click:text:Delete")
        waitUntil { !shows("Lambdas with receivers") }
        assertEquals(listOf("Scope functions"), StartApp.server.signedInApi().getCourseDiscussions(301, 1, 20).blockingGet().results.map { it.title })
    }

    @Test
    fun announcementsListTheCoursesAnnouncements() {
        openCourse()
        moreTab()
        tapThrough("Announcements", "New coroutines section")
        assertTrue(session.shown is AnnouncementActivity && shows("A new section on coroutines is up."))
        // Promotional announcements are not listed.
        assertFalse(shows("My other course"))
    }

    @Test
    fun aCompletedCoursesCertificateShowsFromTheMoreTab() {
        val api = StartApp.server.signedInApi()
        listOf(4002L, 4003L, 4006L, 4007L, 4009L, 4010L, 4011L, 4012L).forEach { api.markLectureCompleted(301, it) }
        // The course opens at its first item not yet done.
        openCourse { shows("Open practice test") }
        val certificate = { (session.shown as CourseTakingActivity).supportFragmentManager.findFragmentById(R.id.certificate_root) }
        moreTab()
        session.step("click:text:Certificate")
        waitUntil { dismissDialogs(); certificate() is CertificateFragment }
        // Its image, tapped once loaded, opens full screen over it; back closes each in turn.
        waitUntil { (certificate() as CertificateFragment).viewModel.isCertificateLoaded.get() }
        session.step("click:image_view")
        waitUntil { certificate() is CertificateImageFragment }
        session.step("back")
        assertTrue(certificate() is CertificateFragment)
        session.step("back")
        assertTrue(certificate() == null)
    }

    @Test
    fun theReportFormSendsAUserWhoIsNotSignedInToTheLogin() {
        session.start(ReportAbuseActivity.createIntent(RuntimeEnvironment.getApplication(), 8311, 232))
        assertTrue(session.shown is B2BLoginActivity)
    }
}
