/*
 * Turns a click on one video-player control into the matching VideoControllerView action, chosen
 * by the integer action given at construction. Some actions call controller methods directly, such
 * as seeking, playing the next lecture or the timer mode. Others post UI events to
 * courseTakingUiEvents for other code to handle, and some also record analytics. Full-screen state
 * is kept in the static ScreenUtils.orientationLocked, so every listener reads and flips the same
 * flag.
 */
package com.veltaren.android.player.exoplayer

import android.view.View
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingNoteActionEvent
import com.veltaren.android.coursetaking.FullScreenClick
import com.veltaren.android.coursetaking.OpenLectureDirection
import com.veltaren.android.coursetaking.OpenLectureInDirection
import com.veltaren.android.coursetaking.OpenNotesBottomMenu
import com.veltaren.android.coursetaking.VideoControlClick
import com.veltaren.android.ufg.R
import com.veltaren.android.util.ScreenUtils
import com.veltaren.eventtracking.EventTracker

// One listener per video control; the action selects which control was clicked.
class VideoControllerClickListener(val controller: VideoControllerView, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Actions 0 to 7 map to fixed controls, and any other value, including a negative one,
        // falls through to skipToNextLecture.
        when (action) {
            0 -> {
                // Both the tracking and the pause below do nothing when the controller has no
                // lectureViewModel.
                controller.lectureViewModel?.let {
                    EventTracker.track(
                        CourseTakingNoteActionEvent(
                            CourseTakingHeader(it.courseId),
                            "note_icon_click",
                            "video_player_controls"
                        )
                    )
                }
                controller.lectureViewModel?.let {
                    // Playback is paused before the event that opens the notes bottom menu is
                    // posted.
                    it.lectureMediaManager.pause(true)
                    it.courseTakingUiEvents.events.postValue(
                        OpenNotesBottomMenu(true, true)
                    )
                }
            }
            1 -> togglePlayPause()
            2 -> controller.setTimerMode(false)
            3 -> toggleFullScreen()
            4 -> controller.fastForward()
            5 -> controller.rewind()
            6 -> controller.playNextLecture()
            7 -> {
                // The course id for previous-lecture navigation comes from the lectureViewModel,
                // so nothing is posted when it is null.
                controller.lectureViewModel?.let {
                    controller.courseTakingUiEvents.events.postValue(
                        OpenLectureInDirection(
                            it.courseId,
                            OpenLectureDirection.PREVIOUS
                        )
                    )
                }
            }
            else -> skipToNextLecture()
        }
    }

    private fun togglePlayPause() {
        // The controller is hidden when togglePlayback returns true and shown when it returns
        // false.
        val newVisibility = if (controller.togglePlayback()) View.GONE else View.VISIBLE
        controller.visibility = newVisibility
        controller.courseTakingUiEvents.events.postValue(VideoControlClick(R.id.play_pause_button))
    }

    private fun toggleFullScreen() {
        // The shared flag is flipped first so the icon and the analytics label both use the new
        // state; for example, false becomes true, so the expand event is tracked.
        ScreenUtils.orientationLocked = !ScreenUtils.orientationLocked
        controller.setFullScreenIcon(ScreenUtils.orientationLocked)
        controller.courseTakingUiEvents.events.postValue(FullScreenClick)
        controller.lectureViewModel?.let {
            val lectureAnalytics = controller.lectureAnalytics
            val fullScreen = ScreenUtils.orientationLocked
            val title = it.lectureHelper.lecture?.title
            if (fullScreen) {
                lectureAnalytics.trackEvent("Expand video to full screen click", title)
            } else {
                lectureAnalytics.trackEvent("Collapse video to portrait mode click", title)
            }
        }
    }

    private fun skipToNextLecture() {
        // When timerDrawable is null nothing happens at all, not even playNextLecture; otherwise
        // the countdown is cancelled and timerActive cleared before the next lecture starts.
        controller.timerDrawable?.let {
            it.countDownTimer?.cancel()
            controller.timerActive = false
            controller.playNextLecture()
            controller.lectureAnalytics.trackEvent("Tap skip to next lecture", "")
        }
    }
}
