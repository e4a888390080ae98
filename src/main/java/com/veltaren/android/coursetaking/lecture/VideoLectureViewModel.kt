/*
 * Drives one video lecture screen: it loads the lecture, starts it on the device player or a
 * connected cast device, turns player events into loading and error flags, and runs the countdown
 * to the next lecture. runLoad fetches the lecture off the main thread and passes it to
 * updateLecture. updateLecture fills the shared lectureHelper fields and starts playback only when
 * no lecture was held before. onLifecycleCreate ties the player and course-taking event streams to
 * the screen's lifecycle. The view model joins the cast manager's listeners when it is built and
 * leaves them in onLifecycleDestroy, so the cast callbacks below can arrive at any time in
 * between.
 */
package com.veltaren.android.coursetaking.lecture

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.instabug.library.logging.InstabugLog
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.analytics.performance.VideoLoadTracer
import com.veltaren.android.cast.CastManager
import com.veltaren.android.commonui.core.ui.AbstractViewModel
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.courserating.CourseRatingDataManager
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.CourseUpdated
import com.veltaren.android.coursetaking.CurriculumSelected
import com.veltaren.android.coursetaking.EndNextLectureTimer
import com.veltaren.android.coursetaking.LectureCompleted
import com.veltaren.android.coursetaking.LectureUpdated
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.getCourseSync
import com.veltaren.android.data.extensions.isFreePreview
import com.veltaren.android.data.extensions.isVideoOrAudioOrMashup
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.download.IDownloadManager
import com.veltaren.android.extensions.getVideoQualityName
import com.veltaren.android.helper.L
import com.veltaren.android.helper.VideoQualitySelector
import com.veltaren.android.player.NextLectureTimerDelegate
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.player.exoplayer.VideoControllerView
import com.veltaren.android.videoshared.extensions.getUserPreferenceValue
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.worker.LectureViewedWorker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

open class VideoLectureViewModel @Inject constructor(
    courseId: Long,
    lectureId: LectureUniqueId,
    helper: LectureViewModelHelper,
    val isPreview: Boolean,
    val lectureMediaManager: LectureMediaManager,
    private val nextLectureTimerDelegate: NextLectureTimerDelegate,
    private val castManager: CastManager,
    private val securePreferences: SecurePreferences,
    private val courseTakingContext: CourseTakingContext,
    private val userManager: UserManager,
    val lectureAnalytics: LectureAnalytics,
    private val downloadManager: IDownloadManager,
    private val courseTakingNavigator: CourseTakingNavigator,
    private val dataManager: VideoLectureDataManager,
    val courseTakingUiEvents: CourseTakingUiEvents,
    courseModel: CourseModel,
    private val courseRatingDataManager: CourseRatingDataManager
) : AbstractLectureViewModel(courseId, lectureId, helper),
    CastManager.CastEventListener {

    var qualitySelector: VideoQualitySelector? = null
    private var lectureTitle: String? = null
    /**
     * Guards startNextLectureAutoPlay so that it runs once per lecture, except for free previews.
     */
    private var nextStarted = false

    val isLoadingLiveData = AutoSaveBoolean("isLoading")
    val isCasting = ObservableBoolean(false)
    val isTimerActive = AutoSaveBoolean("isTimerActive")
    val isPlaybackError = ObservableBoolean(false)
    /**
     * Read only in onLectureStopped, where true resets the shared player after casting stops.
     */
    var shouldResetPlayer = false

    init {
        castManager.addEventListener(this)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        lectureTitle = bundle.getString("lectureTitle")
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        bundle.putString("lectureTitle", lectureTitle)
    }

    /**
     * Applies a fetched lecture; a null lecture leaves the earlier asset and course in place but
     * clears the title.
     */
    open fun updateLecture(lecture: Lecture?) {
        InstabugLog.i("updateLecture started")
        // Ends the trace that trackVideoLoad started, since the load is finished.
        VideoLoadTracer.stopTrace()
        isLoadingLiveData.set(false)
        // True only on the first lecture this view model holds, so refreshes from CourseUpdated or
        // LectureUpdated do not restart playback or queue another viewed record.
        val shouldStartVideo = lectureHelper.lecture == null
        InstabugLog.i("updateLecture lecture = ${lectureHelper.lecture} and result = $lecture shouldStartVideo = $shouldStartVideo")
        lectureHelper.lecture = lecture
        if (lecture != null) {
            lectureHelper.lecture = lecture
            lectureHelper.asset = lecture.getAssetSync()
            lectureHelper.course = lecture.getCourseSync()
        }

        lectureTitle = lecture?.title

        // The property changes are sent only after the helper fields and title are set, so bound
        // views read the new lecture.
        notifyPropertyChanged(174)

        if (shouldStartVideo) {
            // Non-media lectures are stored but never handed to a player.
            lectureHelper.lecture?.takeIf { it.isVideoOrAudioOrMashup() }?.let { startVideo() }
            lectureHelper.lecture?.compositeId?.let { LectureViewedWorker.enqueue(context, it) }
        }

        notifyPropertyChanged(110)
        notifyPropertyChanged(165)
        InstabugLog.i("updateLecture completed")
    }

    /**
     * If a lecture is already held, it is reapplied at once without a fetch, and because
     * updateLecture then sees a held lecture, playback is not started again.
     */
    final override fun runLoad(
        onLoadComplete: (() -> Unit)?,
        load: () -> Any
    ) {
        InstabugLog.i("doLoad started")
        trackVideoLoad()
        isLoadingLiveData.set(true)

        lectureHelper.lecture?.let {
            updateLecture(it)
            return
        }
        // The fetch runs in the background, so the completion log below is written before the
        // lecture arrives.
        launch {
            withContext(Dispatchers.IO) {
                try {
                    val result = dataManager.fetchLecture()
                    // The result must be applied on the main thread because updateLecture writes
                    // observable fields and may start the player.
                    withContext(Dispatchers.Main) { updateLecture(result) }
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the coroutine is not reported as a playback
                    // error.
                    throw e
                } catch (e: Exception) {
                    Timber.e(e)
                    withContext(Dispatchers.Main) {
                        // A failed fetch clears the spinner and raises the error view, and the
                        // screen then shows the error in place of the spinner.
                        isLoadingLiveData.set(false)
                        isPlaybackError.set(true)
                    }
                }
            }
        }
        InstabugLog.i("doLoad completed")
    }

    final override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        InstabugLog.i("view model create started")
        super.onLifecycleCreate(lifecycleOwner)

        // Each new playback from the shared media manager is passed to the screen with its stream
        // type; null values are skipped.
        lectureMediaManager.getPlaybackLiveData().observe(
            lifecycleOwner,
            Observer { lecturePlayback ->
                lecturePlayback?.let {
                    emit(PlaybackChangedEvent(it.streamType))
                }
            }
        )

        // Player events are moved to the UI thread before they touch the observable flags, and the
        // subscription is disposed with the screen.
        disposeOnDestroy(
            lectureMediaManager.getEvents()
                .observeOn(RxSchedulers.ui())
                .subscribe(
                    { event ->
                        when (event) {
                            is ExoplayerEvent.LecturePlaybackStateEvent -> {
                                when (event.state) {
                                    PlaybackState.COMPLETED -> {
                                        lectureMediaManager.onCompleted()
                                        // A finished lecture starts the countdown at 5,000 ms;
                                        // startNextLectureTimer decides whether there is a next
                                        // lecture and whether the timer is shown.
                                        startNextLectureTimer(5_000L)
                                    }
                                    PlaybackState.BUFFERING -> {
                                        // Each rebuffer starts a fresh load trace, which the next
                                        // non-buffering state or error stops.
                                        trackVideoLoad()
                                        isLoadingLiveData.set(true)
                                    }
                                    else -> {
                                        // Any other state means playback has settled, so the
                                        // loading and error flags are cleared together.
                                        VideoLoadTracer.stopTrace()
                                        isLoadingLiveData.set(false)
                                        isPlaybackError.set(false)
                                    }
                                }
                            }
                            is ExoplayerEvent.ExoplayerPlaybackErrorEvent -> {
                                VideoLoadTracer.stopTrace()
                                isPlaybackError.set(true)
                                isLoadingLiveData.set(false)
                            }
                            else -> Unit
                        }
                    },
                    L::logException
                )
        )

        courseTakingUiEvents.events
            .observe(
                lifecycleOwner,
                Observer { event ->
                    when (event) {
                        is CourseUpdated -> {
                            // Only updates to this view model's course refetch the lecture; unlike
                            // runLoad, a failure here is only logged and the error view is not
                            // raised.
                            if (event.course.id == courseId) {
                                launch {
                                    withContext(Dispatchers.IO) {
                                        try {
                                            val result = dataManager.fetchLecture()
                                            withContext(Dispatchers.Main) { updateLecture(result) }
                                        } catch (e: CancellationException) {
                                            throw e
                                        } catch (e: Exception) {
                                            Timber.e(e)
                                        }
                                    }
                                }
                            }
                        }
                        is EndNextLectureTimer -> {
                            // The event is matched by lecture id, so several lecture view models
                            // can share the same event stream.
                            if (event.lectureId == lectureId.lectureId) {
                                isTimerActive.set(false)
                                lectureHelper.lecture?.let {
                                    courseTakingUiEvents.events.postValue(
                                        LectureCompleted(
                                            it,
                                            lectureAnalytics
                                        )
                                    )
                                    // A cancelled timer also stops the countdown delegate, while a
                                    // timer that runs out closes any open menu options.
                                    if (event.isCancel) {
                                        nextLectureTimerDelegate.cancel()
                                    } else {
                                        emit(CloseMenuOptions)
                                    }
                                }
                            }
                        }
                        is LectureUpdated -> {
                            // Direct lecture updates go through updateLecture without a fetch;
                            // because a lecture is already held, they do not start playback again.
                            if (lectureId.lectureId == event.lecture.id) {
                                updateLecture(event.lecture)
                            }
                        }
                    }
                }
            )
        InstabugLog.i("view model create completed")
    }

    override fun onLifecycleDestroy(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleDestroy(lifecycleOwner)
        // Pairs with addEventListener in init, so the cast manager no longer holds or calls this
        // view model once its screen is gone.
        castManager.removeEventListener(this)
    }

    private fun startVideo() {
        InstabugLog.i("startVideo started")
        val lecture = lectureHelper.lecture ?: return
        // Only subscribed courses are cast; otherwise the lecture plays locally even when a cast
        // device is connected.
        if (lecture.getCourseSync()?.isUserSubscribed == true && castManager.isConnected) {
            startCastPlayback()
        } else {
            InstabugLog.i("playOnDevice started")
            // The lecture is read again from the helper rather than from the local variable taken
            // above.
            lectureHelper.lecture?.let { lectureMediaManager.loadLecture(it, true) }
            InstabugLog.i("playOnDevice completed")
        }
        InstabugLog.i("startVideo completed")
    }

    private fun startCastPlayback() {
        lectureHelper.lecture?.let(castManager::loadLecture)
        val title = lectureHelper.lecture?.title
        val session = castManager.castSession
        // The device name falls back to an empty string when there is no session or device.
        emit(ShowChromecastPlayingView("", title, session?.castDevice?.friendlyName.orEmpty()))
    }

    final override fun onSessionConnected() {
        // When a cast session connects, only a subscribed course moves playback to it; otherwise
        // the local player keeps playing.
        if (lectureHelper.lecture?.getCourseSync()?.isUserSubscribed == true) {
            isCasting.set(true)
            // The local position and its timestamp are saved before the local player stops, so
            // that casting can resume from the same point.
            lectureHelper.lecture?.startPositionLocal = lectureMediaManager.getCurrentSeconds()
            lectureHelper.lecture?.startPositionLocalTimestamp = Clock.now()

            lectureMediaManager.stop()
            startCastPlayback()
            // The local player is released only after the cast load has been issued.
            lectureMediaManager.release()
            val session = castManager.castSession
            emit(ShowChromecastPlayingView("", lectureHelper.lecture?.title, session?.castDevice?.friendlyName.orEmpty()))
        }
    }

    final override fun onLectureCompleted(compositeId: LectureCompositeId?) {

    }

    /**
     * When casting stops, a subscribed course resumes on the device and the chromecast view is
     * hidden.
     */
    final override fun onLectureStopped(compositeId: LectureCompositeId?) {
        val lecture = lectureHelper.lecture
        if (lecture?.getCourseSync()?.isUserSubscribed == true) {
            startVideo()
            lectureMediaManager.stopOtherPlayer(false)
            emit(HideChromecastView)
        } else if (lectureHelper.lecture == null) {
            startVideo()
            lectureMediaManager.stopOtherPlayer(false)
            emit(HideChromecastView)
        }
        if (shouldResetPlayer) {
            lectureMediaManager.resetPlayer(null)
        }
        // Cleared in every case, even when no local playback resumes.
        isCasting.set(false)
    }

    final override fun onCastingEnded(id: LectureCompositeId?) {
        isCasting.set(false)
    }

    final override fun onNextLecture(newCompositeId: LectureCompositeId) {
        // This ends the current lecture's timer as cancelled through the shared event stream
        // before the next lecture is selected. The EndNextLectureTimer observer then cancels the
        // countdown delegate and posts LectureCompleted.
        courseTakingUiEvents.events.postValue(EndNextLectureTimer(true, lectureId.lectureId))
        courseTakingUiEvents.events.postValue(CurriculumSelected(newCompositeId.lectureId))

        // The progress for the new lecture is updated with a null second argument.
        courseTakingContext.updateLectureProgress(newCompositeId, null)
        emit(CurriculumItemClick(newCompositeId.lectureId))
    }

    /**
     * Starts a performance trace tagged with the course and lecture ids. It is stopped in
     * updateLecture, on non-buffering player states and on player errors.
     */
    fun trackVideoLoad() {
        VideoLoadTracer.apply {
            startTrace()
            putAttribute("CourseId", courseId.toString())
            putAttribute("LectureId", lectureId.lectureId.toString())
        }
    }

    private fun findNextLecture(): Lecture? {
        lectureHelper.lecture ?: return null
        // Returns null when the curriculum is not loaded yet or the current lecture is the last
        // reachable item; the current connection state is passed to the search.
        return courseTakingContext.curriculum.value?.findNextItem(
            lectureHelper.lecture!!.id,
            NetworkStatus.isConnected()
        )?.lecture
    }

    fun startNextLectureAutoPlay() {
        val currentLecture = lectureHelper.lecture
        // The method returns early only when it has already run and the current lecture is not a
        // free preview. For example, on a second call for a paid lecture it returns, but for a
        // free preview it resumes playback again each time.
        if (nextStarted && currentLecture != null && !currentLecture.isFreePreview()) {
            return
        }
        nextStarted = true
        if (currentLecture?.isFreePreview() == true) {
            lectureMediaManager.play(false)
        }
        // Restarts an active countdown from the drawable's remaining milliseconds, or from 0 when
        // there is no drawable.
        if (isTimerActive.get()) {
            startNextLectureTimer(
                nextLectureTimerDelegate.timerDrawable?.millisUntilFinished
                    ?: 0L
            )
        }
    }

    private fun startNextLectureTimer(currentProgress: Long) {
        val nextItem = findNextLecture()
        val isNextLectureEnabled =
            securePreferences.getBoolean(
                context.getString(R.string.preference_auto_play_next_lecture),
                true
            )
        // With no next lecture, the current one is reported as completed right away and no timer
        // is shown.
        if (nextItem == null) {
            lectureHelper.lecture?.let {
                courseTakingUiEvents.events.postValue(
                    LectureCompleted(
                        it,
                        lectureAnalytics
                    )
                )
            }
            return
        }

        // The timer is shown only outside preview mode, with the auto-play preference on (it
        // defaults to true when never set) and when no other player is playing.
        val showTimer =
            !isPreview && isNextLectureEnabled && !lectureMediaManager.isOtherPlayingPlayer
        if (showTimer) {
            emit(
                StartNextLectureTimer(
                    currentProgress,
                    nextItem.title
                )
            )
        }
    }

    /**
     * Returns the auto label when the media manager has no selected quality. Otherwise the active
     * playback's quality is preferred over the selected one, so a playback at a lower quality
     * shows that lower quality.
     */
    val qualityLabel: String
        get() {
            val playback = lectureMediaManager.getPlayback()
            val downloadedSelectedQuality = lectureMediaManager.getVideoQuality()
            if (downloadedSelectedQuality == null) {
                return context.getString(R.string.auto)
            }

            val loadedQuality =
                playback?.quality ?: downloadedSelectedQuality

            return loadedQuality.getVideoQualityName(context)
        }

    /** The playback error view's state, which the screen clears when the timer or screen closes. */
    inner class UiHelper {
        fun setErrorView(show: Boolean) = isPlaybackError.set(show)
    }

    /**
     * A single helper is shared by every caller.
     */
    val uiHelper = UiHelper()

    /** Fetches the lecture again and applies it. */
    fun loadLecture() {
        launch {
            try {
                // Only the fetch runs on the IO dispatcher, so updateLecture runs in the launching
                // context.
                val result = withContext(Dispatchers.IO) { dataManager.fetchLecture() }
                updateLecture(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The screen of this lecture is shown: the shared player takes this lecture if it holds
     * another one.
     */
    fun onResumeOrFragmentLoad() {
        val lecture = lectureHelper.lecture ?: return
        // Nothing starts while casting, or when the shared player already holds this lecture, so
        // returning to the screen does not restart playback.
        if (lecture.isVideoOrAudioOrMashup() && !isCasting.get() && lectureMediaManager.getLecture() != lecture) {
            startVideo()
        }
    }

    /** The screen's views are gone: the player leaves video mode if it plays this lecture. */
    fun onDestroyView() {
        // Compares the shared player's lecture with this one, so a player that has already moved
        // to another lecture is left in video mode.
        if (lectureMediaManager.getLecture() == lectureHelper.lecture) {
            lectureMediaManager.stopVideoMode()
        }
    }

    /**
     * The caption choices in the order of the asset's captions, then offText, which turns them
     * off. Without captions the one choice is noneText. Null while no asset is loaded.
     */
    fun getClosedCaptionOptions(offText: String, noneText: String): Array<String>? {
        val captions = lectureHelper.asset?.captions ?: return null
        if (captions.isEmpty()) return arrayOf(noneText)
        // Each caption is labelled by its title, then its locale, then noneText. For example,
        // captions titled English and untitled with locale es give [English, es, offText].
        return (captions.map { it.title ?: it.locale ?: noneText } + offText).toTypedArray()
    }

    /**
     * The index of the chosen caption among getClosedCaptionOptions, or the last (off) entry when
     * none is chosen; -1 without a lecture and -2 without an asset.
     */
    fun getCurrentCaptionIndex(): Int {
        if (lectureHelper.lecture == null) return -1
        // The index lines up with getClosedCaptionOptions. For captions [en, es] and a preferred
        // locale of ES, the match ignores case and gives 1; with no match or an empty locale, it
        // gives 2, the off entry. With no captions it gives 0, the single noneText entry.
        val captions = lectureHelper.asset?.captions ?: return -2
        val locale = userManager.user.getUserPreferenceValue()
        val index = captions.indexOfFirst { locale.isNotEmpty() && it.locale.equals(locale, ignoreCase = true) }
        return if (index >= 0) index else captions.size
    }

    /** Offers the course rating sheet once a lecture is complete. */
    fun checkAndMaybeShowRatingDialog(activity: FragmentActivity, videoControllerView: VideoControllerView?) {
        // Delegates to the rating data manager with this course id; the controller view may be
        // null.
        courseRatingDataManager.displayCourseRating(activity, courseId, videoControllerView)
    }

    companion object {
        const val ZERO = 0
    }
}
