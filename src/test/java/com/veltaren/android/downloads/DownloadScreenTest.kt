package com.veltaren.android.downloads

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.AppSession
import com.veltaren.android.B2BLoginActivity
import com.veltaren.android.B2BMainActivity
import com.veltaren.android.StartApp
import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.util.ModelInjectHelper
import com.veltaren.android.mycourses.AbstractMyCoursesFragment
import com.veltaren.android.downloads.hls.AdaptiveStreamDownloadService
import com.veltaren.android.view.DownloadIndicator
import com.veltaren.standin.ShadowRealTimeAudioTrack
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNotificationManager
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Downloading "Why Kotlin" from the course-taking screen, against the stand-in's media file: with downloads kept to
 * Wi-Fi the lecture waits while the device is on mobile data and comes down once Wi-Fi is there; it is then listed
 * under My learning's Downloaded filter, and removing it deletes the file. Allowed mobile data from the lecture's options,
 * it comes down on the start command's device, which is on mobile data.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class, DownloadScreenTest.PostedNotifications::class, ShadowRealTimeAudioTrack::class])
class DownloadScreenTest {
    /** Keeps each notification the app posts (the system shows only the latest under an id). */
    @Implements(NotificationManager::class)
    class PostedNotifications : ShadowNotificationManager() {
        @Implementation
        override fun notify(tag: String?, id: Int, notification: Notification) {
            posted.add(id to notification)
            super.notify(tag, id, notification)
        }

        companion object {
            val posted = CopyOnWriteArrayList<Pair<Int, Notification>>()
        }
    }

    private val session = AppSession()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = StartApp.stopServer()

    private fun openCourse() {
        session.step("click:text:Kotlin from the Ground Up")
        session.step("wait:5000")
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The download button of the curriculum row titled [title], once the curriculum shows it. */
    private fun tapDownload(title: String) {
        fun button() = views(session.root(session.shown)).filterIsInstance<DownloadIndicator>()
            .firstOrNull { indicator -> views(indicator.parent as View).any { (it as? TextView)?.text == title } }
        repeat(40) { if (button() == null) session.step("wait:250") }
        button()!!.performClick()
        session.step("wait:1000")
    }

    private fun asset() = runBlocking { ModelInjectHelper.current().assetModel.loadById(9001)!! }

    /** The device moves to Wi-Fi: the system reports the network to those listening. */
    private fun wifiComesUp() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
    }

    /** As the device's job scheduler does once the network is there: runs the download work the app left queued. */
    private fun runDownloadWork() {
        val workManager = WorkManager.getInstance(app)
        val queued = workManager.getWorkInfosForUniqueWork("download_worker").get().filter { it.state == WorkInfo.State.ENQUEUED }
        queued.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        val deadline = System.currentTimeMillis() + 60_000
        while (queued.any { !workManager.getWorkInfoById(it.id).get()!!.state.isFinished } && System.currentTimeMillis() < deadline) {
            session.step("wait:200")
        }
    }

    /** Signs in, opens the course and downloads "Why Kotlin" over Wi-Fi, with room on the device. */
    private fun downloadWhyKotlinOnWifi() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        session.signIn()
        openCourse()
        ShadowStatFs.registerStats(DownloadManager.getFinalDownloadFolder(), 100_000, 50_000, 50_000)
        wifiComesUp()
        tapDownload("Why Kotlin")
        val deadline = System.currentTimeMillis() + 60_000
        while (asset().downloadState != DownloadState.DOWNLOADED && System.currentTimeMillis() < deadline) {
            session.step("wait:200")
            if (asset().downloadState != DownloadState.DOWNLOADING) runDownloadWork()
        }
    }

    @Test
    fun lectureDownloadsOnWifiAndIsListedUnderDownloaded() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        session.signIn()
        openCourse()
        // The device has room for downloads.
        ShadowStatFs.registerStats(DownloadManager.getFinalDownloadFolder(), 100_000, 50_000, 50_000)

        // On mobile data, with downloads kept to Wi-Fi (the user ignores the offer to allow mobile data), the lecture waits.
        tapDownload("Why Kotlin")
        session.step("click:text:Ignore")
        assertEquals(DownloadState.QUEUED, asset().downloadState)
        // A second tap cancels the waiting download, a third queues it again.
        tapDownload("Why Kotlin")
        assertEquals(DownloadState.NONE, asset().downloadState)
        tapDownload("Why Kotlin")
        assertEquals(DownloadState.QUEUED, asset().downloadState)

        wifiComesUp()
        // The app queues the download once it sees Wi-Fi; under load that can come later than a second.
        val deadline = System.currentTimeMillis() + 60_000
        while (asset().downloadState != DownloadState.DOWNLOADED && System.currentTimeMillis() < deadline) {
            session.step("wait:200")
            if (asset().downloadState != DownloadState.DOWNLOADING) runDownloadWork()
        }
        assertEquals(DownloadState.DOWNLOADED, asset().downloadState)
        val file = File(asset().offlinePath.getValue("video").single())
        assertEquals(File("stubs/com/veltaren/standin/media/why-kotlin.wav").length(), file.length())
        assertTrue(runBlocking { ModelInjectHelper.current().lectureModel.loadByCourseId(301L, 4002L)!!.isDownloaded })
        // The download notification showed its progress bar while the lecture came down.
        assertTrue(PostedNotifications.posted.any { (id, it) -> id == 7021984 && it.extras.getInt(Notification.EXTRA_PROGRESS_MAX) == 100 })

        // My learning's Downloaded filter lists the course (the main screen opened over the course, as from the launcher).
        session.launch(Intent(app, B2BMainActivity::class.java))
        session.step("wait:2000")
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        session.step("click:text:My learning")
        session.step("wait:2000")
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        session.step("click:text:Downloaded")
        session.step("wait:2000")
        assertNotNull(session.findByText(session.root(session.shown), "1 lecture downloaded • 120.0 kB"))

        // Back on the course, the lecture's download is removed.
        session.shown.finish()
        session.step("wait:500")
        tapDownload("Why Kotlin")
        session.step("click:text:Delete")
        session.step("wait:2000")
        assertEquals(DownloadState.NONE, asset().downloadState)
        assertFalse(file.exists())
    }

    @Test
    fun removingACoursesDownloadsRunsTheGivenActionAfterTheLecturesAreCancelled() {
        downloadWhyKotlinOnWifi()
        val file = File(asset().offlinePath.getValue("video").single())
        assertTrue(file.exists())

        // My learning removes a course's downloads through the coordinator and passes what to do once they are removed.
        session.launch(Intent(app, B2BMainActivity::class.java))
        session.step("wait:2000")
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        session.step("click:text:My learning")
        session.step("wait:2000")
        val myCourses = (session.shown as B2BMainActivity).bottomNavigation.currentFragmentInstance as AbstractMyCoursesFragment<*, *>
        val done = CountDownLatch(1)
        myCourses.downloadManagerCoordinator.deleteCourseDownloads(301L) { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        repeat(50) { if (file.exists()) session.step("wait:200") }
        assertFalse(file.exists())
    }

    @Test
    fun lectureDownloadsOverMobileDataOnceItsOptionsPromptIsEnabled() {
        StartApp.runQueuedWorkAsTheDevice()
        session.signIn()
        openCourse()
        // The options are the playing lecture's (it plays in real time, so it is still Why Kotlin).
        val player = (session.shown as CourseTakingActivity).lectureMediaManager
        repeat(240) { if (!player.isPlaying()) session.step("wait:250") }
        session.step("click:action_more")
        session.step("click:text:Download lecture")
        session.step("click:text:Enable")
        val deadline = System.currentTimeMillis() + 60_000
        while (asset().downloadState != DownloadState.DOWNLOADED && System.currentTimeMillis() < deadline) session.step("wait:200")
        assertEquals(DownloadState.DOWNLOADED, asset().downloadState)
    }

    @Test
    fun signingOutWithADownloadedLectureReachesTheStreamDownloadService() {
        // On Wi-Fi the lecture comes down at once.
        downloadWhyKotlinOnWifi()
        assertEquals(DownloadState.DOWNLOADED, asset().downloadState)

        // Signing out from the account tab removes the downloads: the stream downloads' service is started to remove its own.
        session.launch(Intent(app, B2BMainActivity::class.java))
        // The legal message, dismissed at sign-in, shows again once its answer comes (later under load).
        repeat(100) { if (session.shownDialog() == null) session.step("wait:200") }
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        listOf("click:text:Account", "wait:2000", "click:text:Sign out", "wait:1000", "click:text:Sign out", "wait:5000").forEach(session::step)
        assertTrue(session.shown is B2BLoginActivity)
        val started = generateSequence { shadowOf(app).nextStartedService }.single { it.component?.className == AdaptiveStreamDownloadService::class.java.name }
        assertEquals(androidx.media3.exoplayer.offline.DownloadService.ACTION_REMOVE_ALL_DOWNLOADS, started.action)
        // As Android does, the start reaches the registered service, which is created (it injects itself) and handles it.
        assertNotNull(app.packageManager.resolveService(started, 0))
        Robolectric.buildService(AdaptiveStreamDownloadService::class.java, started).create().startCommand(0, 1)
    }
}
