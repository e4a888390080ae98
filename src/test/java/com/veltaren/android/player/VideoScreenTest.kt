package com.veltaren.android.player

import android.app.NotificationManager
import android.app.PendingIntent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.veltaren.android.AppSession
import com.veltaren.android.B2BMainActivity
import com.veltaren.android.StartApp
import com.veltaren.android.cast.CastManager
import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.coursetaking.lecture.AbstractVideoLectureFragment
import com.veltaren.android.coursetaking.lecture.VideoLectureViewModel
import com.veltaren.android.helper.MediaNotificationHelper
import com.veltaren.android.legacy.databinding.MiniPlayerLayoutBinding
import com.veltaren.android.player.exoplayer.UdemyExoplayerService
import com.veltaren.android.ufg.R
import com.veltaren.standin.ShadowRealTimeAudioTrack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.net.ssl.HttpsURLConnection
import kotlin.time.Duration.Companion.seconds

/** Playing "Why Kotlin" on the course-taking screen against the stand-in's media: the player's service, captions, cast, PiP. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class, ShadowRealTimeAudioTrack::class])
class VideoScreenTest {
    private val session = AppSession()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = StartApp.stopServer()

    /** Opens the course from My learning; its first lecture, Why Kotlin (30 s), plays. */
    private fun openCourse(): CourseTakingActivity {
        // The player reads the media over HTTPS as the platform does: it trusts this run's stand-in (the JVM's
        // default trust is fixed by the first HTTPS call of the run).
        HttpsURLConnection.setDefaultSSLSocketFactory(StartApp.server.sslContext().socketFactory)
        session.signIn()
        session.step("click:text:Kotlin from the Ground Up")
        repeat(20) { if (session.shown !is CourseTakingActivity) session.step("wait:250") }
        val activity = session.shown as CourseTakingActivity
        repeat(60) { if (!activity.lectureMediaManager.isPlaying()) session.step("wait:250") }
        session.step("wait:500")
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        return activity
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun playerServiceNotificationActionsActOnThePlayer() {
        // A new process: no player service has been started yet (the flag is process-wide).
        UdemyExoplayerService.running = false
        val player = openCourse().lectureMediaManager
        // The lecture's start asked Android for the player's service; Android creates it with the intent.
        val intent = shadowOf(app).nextStartedService
        assertEquals(UdemyExoplayerService::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(UdemyExoplayerService::class.java, intent).create().startCommand(0, 1)
        session.step("wait:1000")
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // The notification's buttons, as they were last shown (a button's intent stays valid when it is replaced).
        val buttons = LinkedHashMap<String, PendingIntent>()
        fun shown() = shadowOf(notifications).getNotification(4)!!.actions.map { buttons[it.title.toString()] = it.actionIntent; it.title.toString() }
        var startId = 1
        fun press(button: String) = service.get().onStartCommand(shadowOf(buttons.getValue(button)).savedIntent, 0, ++startId)

        assertEquals(listOf("Rewind", "Previous", "Pause", "Next", "Forward"), shown())
        press("Pause")
        assertFalse(player.isPlaying())
        session.step("wait:500")
        assertEquals("Play", shown()[2])
        val position = player.getCurrentPosition()
        press("Forward")
        assertEquals(position + 15.seconds, player.getCurrentPosition())
        press("Rewind")
        assertEquals(position, player.getCurrentPosition())
        press("Play")
        assertTrue(player.isPlaying())
        // Next and previous move between the course's video lectures.
        press("Next")
        session.step("wait:1000")
        assertEquals("Lambdas", player.getLecture()?.title)
        press("Previous")
        session.step("wait:1000")
        assertEquals("Why Kotlin", player.getLecture()?.title)

        // Swiping the notification away shuts the service down.
        service.get().onStartCommand(shadowOf(MediaNotificationHelper.mediaDeleteIntent).savedIntent, 0, ++startId)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun captionsMenuListsTheLecturesCaptionsAndShowsThem() {
        val activity = openCourse()
        session.step("click:action_closed_captions_icon")
        val captions = (session.shownDialog() as androidx.appcompat.app.AlertDialog).listView
        assertEquals(listOf("English", "Off"), (0 until captions.adapter.count).map { captions.adapter.getItem(it).toString() })
        captions.performItemClick(captions.getChildAt(0), 0, captions.adapter.getItemId(0))
        session.step("wait:1000")
        // At the lecture's first second, the first cue of the stand-in's WebVTT file is shown.
        activity.lectureMediaManager.pause(true)
        activity.lectureMediaManager.seekTo(1.seconds)
        session.step("wait:2000")
        val subtitles = session.root(activity).findViewById<ViewGroup>(R.id.subtitleLayout)!!
        assertEquals(listOf("Why Kotlin? Concise, safe and fully interoperable with Java."),
            views(subtitles).filterIsInstance<TextView>().map { it.text.toString().trim() })
    }

    @Test
    fun aCaptionLeavesTheScreenWhenThePlayerMovesPastItsCue() {
        val activity = openCourse()
        session.step("click:action_closed_captions_icon")
        val captions = (session.shownDialog() as androidx.appcompat.app.AlertDialog).listView
        captions.performItemClick(captions.getChildAt(0), 0, captions.adapter.getItemId(0))
        session.step("wait:1000")
        activity.lectureMediaManager.pause(true)
        activity.lectureMediaManager.seekTo(1.seconds)
        session.step("wait:2000")
        // The stand-in's captions end at 9 s; at 12 s none is shown.
        activity.lectureMediaManager.seekTo(12.seconds)
        session.step("wait:2000")
        val subtitles = session.root(activity).findViewById<ViewGroup>(R.id.subtitleLayout)!!
        assertEquals(emptyList<String>(), views(subtitles).filterIsInstance<TextView>().map { it.text.toString().trim() })
    }

    @Test
    fun castFindsNoDeviceAndItsButtonStaysHidden() {
        val activity = openCourse()
        assertFalse(activity.castManager.isConnected)
        assertNull(activity.castManager.getDeviceName())
        assertNull(views(session.root(activity)).firstOrNull { it.id == R.id.media_route_menu_item && it.isShown })
    }

    @Test
    fun aClosedCourseLeavesNoLectureListeningToCast() {
        val activity = openCourse()
        val listeners = CastManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(activity.castManager) as Set<*>
        assertTrue(listeners.any { it is VideoLectureViewModel })
        // The screen closes: its lectures' view models are gone, and the long-lived cast manager lets go of them.
        val controller = session.stack.last()
        activity.finish()
        controller.pause().stop().destroy()
        assertFalse(listeners.any { it is VideoLectureViewModel })
    }

    @Test
    fun backOnTheMainScreenTheMiniPlayerActsOnTheLectureStillPlaying() {
        val player = openCourse().lectureMediaManager
        // Back on the main screen, the mini player shows the lecture still playing.
        session.step("back")
        val main = session.shown as B2BMainActivity
        val view = main.supportFragmentManager.findFragmentById(R.id.mini_player_container)!!.requireView()
        val miniPlayer = DataBindingUtil.getBinding<MiniPlayerLayoutBinding>(view)!!
        assertTrue(miniPlayer.container.isShown)
        assertEquals("Why Kotlin", miniPlayer.lectureTitleView.text.toString())
        // Its pause and play buttons act on the player, and switch as it does.
        session.step("click:pause_button")
        session.step("wait:500")
        assertTrue(!player.isPlaying() && miniPlayer.playButton.isShown && !miniPlayer.pauseButton.isShown)
        session.step("click:play_button")
        session.step("wait:500")
        assertTrue(player.isPlaying() && miniPlayer.pauseButton.isShown)

        // A tap reopens the course.
        session.stopAt = CourseTakingActivity::class.java
        session.step("click:text:Why Kotlin")
        repeat(50) { if (session.reached == null) session.step("wait:200") }
        assertEquals(301L, session.reached!!.getLongExtra("courseId", -1))

        // A swipe across dismisses it, and the lecture stops.
        val parent = view.parent as ViewGroup
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = parent.dispatchTouchEvent(
            MotionEvent.obtain(down, down + step * 20L, action, 10f + step * view.width / 8f, view.top + view.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..8).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 8)
        session.step("wait:1000")
        assertFalse(miniPlayer.container.isShown)
        assertNull(player.getPlayback())
    }

    @Test
    fun theMiniPlayerBarShowsAPausedPositionPastTheBarsFirstHundredSeconds() {
        openCourse()
        session.step("back")
        val view = (session.shown as B2BMainActivity).supportFragmentManager.findFragmentById(R.id.mini_player_container)!!.requireView()
        val miniPlayer = DataBindingUtil.getBinding<MiniPlayerLayoutBinding>(view)!!
        session.step("click:pause_button")
        // A lecture of 5 minutes paused at 2:30, bound afresh as a new mini player view is.
        miniPlayer.viewModel!!.durationSeconds.set(300)
        miniPlayer.viewModel!!.progressSeconds.set(150)
        miniPlayer.invalidateAll()
        miniPlayer.executePendingBindings()
        assertEquals(150, miniPlayer.progressBar.progress)
    }

    @Test
    fun pictureInPictureActsOnThePlayerWhenTheUserLeaves() {
        val activity = openCourse()
        val player = activity.lectureMediaManager
        // The user leaves the screen (home) while the lecture plays; Android then shows the activity in its
        // picture-in-picture window.
        session.stack.last().userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        val pip = activity.lectureContainerFragment!!.childFragmentManager.fragments
            .filterIsInstance<AbstractVideoLectureFragment<*>>().single().pipController
        fun press(button: String) {
            pip.paramsBuilder!!.build().actions.single { it.title == button }.actionIntent.send()
            session.step("wait:100")
        }
        press("Pause")
        assertFalse(player.isPlaying())
        press("Play")
        assertTrue(player.isPlaying())
    }
}
