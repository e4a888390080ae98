/*
 * Keeps the shown mashup slide in step with video playback through a timer. updateLecture replaces
 * any old timer, resets the slide index and runs scheduleSlideUpdate. That method reads the player
 * position, picks the slide whose start was last passed, and emits an event only when the index
 * changes. While a later slide exists, each check books another one a second later through
 * ScheduleTimerTask; past the last slide the chain stops.
 */
package com.veltaren.android.coursetaking.lecture

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.cast.CastManager
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.courserating.CourseRatingDataManager
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.download.IDownloadManager
import com.veltaren.android.player.NextLectureTimerDelegate
import com.veltaren.android.user.UserManager
import com.veltaren.android.videoshared.LectureMediaManager
import timber.log.Timber
import java.util.Timer
import javax.inject.Inject

class VideoMashupLectureViewModel @Inject constructor(
    courseId: Long,
    lectureId: LectureUniqueId,
    helper: LectureViewModelHelper,
    isPreview: Boolean,
    lectureMediaManager: LectureMediaManager,
    nextLectureTimerDelegate: NextLectureTimerDelegate,
    castManager: CastManager,
    securePreferences: SecurePreferences,
    courseTakingContext: CourseTakingContext,
    userManager: UserManager,
    lectureAnalytics: LectureAnalytics,
    downloadManager: IDownloadManager,
    courseTakingNavigator: CourseTakingNavigator,
    dataManager: VideoLectureDataManager,
    courseTakingUiEvents: CourseTakingUiEvents,
    courseModel: CourseModel,
    courseRatingDataManager: CourseRatingDataManager
) : VideoLectureViewModel(courseId, lectureId, helper, isPreview, lectureMediaManager,
    nextLectureTimerDelegate, castManager, securePreferences, courseTakingContext, userManager,
    lectureAnalytics, downloadManager, courseTakingNavigator, dataManager,
    courseTakingUiEvents, courseModel, courseRatingDataManager) {

    companion object {
        private const val DEFAULT_SLIDE_INDEX = 0
    }

    /**
     * A new timer is made for each lecture, and cancelling it drops every pending check.
     */
    private var slideTimer: Timer? = null
    private var currentSlideIndex: Int = DEFAULT_SLIDE_INDEX

    override fun updateLecture(lecture: Lecture?) {
        super.updateLecture(lecture)

        // The previous lecture's timer is cancelled before a new one is made, so checks for the
        // old lecture stop.
        slideTimer?.cancel()
        slideTimer?.purge()
        slideTimer = null

        slideTimer = Timer()

        // Set default values for the timer that will keep track of
        // when to switch slides
        currentSlideIndex = DEFAULT_SLIDE_INDEX - 1

        // Because the index is -1, the first check always differs from any real index and emits,
        // even for slide 0.
        lectureHelper.lecture?.let { currentLecture ->
            scheduleSlideUpdate(currentLecture)
            slideTimer?.schedule(ScheduleTimerTask(this, currentLecture), 1000L)
        }
    }

    fun scheduleSlideUpdate(lecture: Lecture) {
        try {
            // Whole seconds, compared with each slide's time below.
            val currentPosition = lectureMediaManager.getCurrentPosition().inWholeSeconds
            val asset = lecture.getAssetSync()
            val videoMashupDatas = asset?.getVideoMashupData()
            var j = 0
            var i = 0
            // With slide starts 0, 30 and 60, position 45 stops at i = 2 and picks j = 1, and
            // position 10 stops at i = 1 and picks 0.
            while (videoMashupDatas != null && i < videoMashupDatas.size) {
                if (currentPosition < videoMashupDatas[i].time) {
                    if (i != 0) {
                        j = i - 1
                    }
                    // Emitting only on change keeps the fragment from reloading the same image
                    // every second.
                    if (currentSlideIndex != j) {
                        currentSlideIndex = j
                        emit(VideoMashupLectureViewModelEvent.UpdatePresentationSlides(lecture, currentSlideIndex))
                    }
                    slideTimer?.schedule(ScheduleTimerTask(this, lecture), 1000L)
                    return
                }
                ++i
            }
            // No upcoming slide was found; no further update is scheduled
            val lastIndex = if (i > 0) i - 1 else j
            emit(VideoMashupLectureViewModelEvent.UpdatePresentationSlides(lecture, lastIndex))
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override fun onLifecycleDestroy(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleDestroy(lifecycleOwner)
        slideTimer?.cancel()
        slideTimer = null
    }

    override fun restoreState(onSaveInstanceState: Bundle) {
        super.restoreState(onSaveInstanceState)
        // Falls back to 0 when no index was saved under the key that saveState writes.
        currentSlideIndex = onSaveInstanceState.getInt("currentSlidePosition", DEFAULT_SLIDE_INDEX)
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putInt("currentSlidePosition", currentSlideIndex)
    }
}
