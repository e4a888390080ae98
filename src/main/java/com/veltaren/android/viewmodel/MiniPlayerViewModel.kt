/*
 * Backs a data-bound mini player view. It exposes observable fields for titles, image, progress,
 * duration, play and buffer state, visibility and offline availability, and keeps them in step
 * with the current lecture, the media manager, network status and the cast session. Lecture and
 * course LiveData from the course-taking context feed bindLecture. Between start and stop,
 * followPlayer routes player and progress events into those fields. runLoad refreshes from the
 * active playback, or falls back to loadLastWatched when no lecture is known, while cast callbacks
 * set lectureEnded so that onCastingEnded can decide whether to show the player again.
 */
package com.veltaren.android.viewmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.cast.CastManager
import com.veltaren.android.client.MiniPlayerDataManager
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.extensions.flowableIoToMain
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.rx.restartUsingMaybe
import com.veltaren.android.commonui.util.Connectivity
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.extensions.toIntSeconds
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.loge
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.MiniPlayerNavigator
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.getCourseSync
import com.veltaren.android.data.extensions.isDownloaded
import com.veltaren.android.data.extensions.isVideoOrAudioOrMashup
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.user.UserManager
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.videoshared.event.MiniPlayerCloseEvent
import com.veltaren.android.videoshared.player.PlayerMode
import com.veltaren.android.videoshared.player.ProgressChangeEvent
import com.veltaren.eventtracking.EventTracker
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import javax.inject.Inject

/**
 * Registers itself as a cast event listener in onLifecycleCreate and removes itself in
 * onLifecycleDestroy.
 */
class MiniPlayerViewModel @Inject constructor(
    private val userManager: UserManager,
    private val courseTakingCoordinator: CourseTakingCoordinator,
    private val courseTakingContext: CourseTakingContext,
    val lectureMediaManager: LectureMediaManager,
    private val dataManager: MiniPlayerDataManager,
    val castManager: CastManager,
    val lectureAnalytics: LectureAnalytics,
    private val courseModel: CourseModel,
    private val navigator: MiniPlayerNavigator
) : RxViewModel<Lecture?>(), CastManager.CastEventListener {

    val courseTitle = ObservableString()
    val lectureTitle = ObservableString()
    /**
     * Starts true, so the player counts as usable offline until the first connectivity update or a
     * disconnected runLoad says otherwise.
     */
    val offlineAvailable = ObservableBoolean(true)
    val isPlaying = ObservableBoolean(false)
    val isVisible = ObservableBoolean(false)
    val courseImageUrl = ObservableString()
    val progressSeconds = ObservableInt()
    val durationSeconds = ObservableInt()
    val isBuffering = ObservableBoolean(false)
    val hasVideo = ObservableBoolean(false)

    /**
     * Holds the previous connectivity state so the network observer can tell a reconnect apart
     * from staying online.
     */
    private var wasOffline = false
    private var currentLecture: Lecture? = null
    private var lastWatchedObserver: Disposable? = null
    /**
     * Set by the next, completed and stopped cast callbacks; every path through onCastingEnded's
     * main-thread block clears it.
     */
    private var lectureEnded = false
    /**
     * Only read to check whether the previously bound playback was a preview.
     */
    private var previousPlayback: LecturePlayback? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the handler logs
     * uncaught errors to Timber instead of letting them propagate; launches default to the main
     * thread.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e -> Timber.e(e) })

    /**
     * Setting it makes the next onCastingEnded return at once and reset it, so one set suppresses
     * exactly one callback.
     */
    var skipCastEndedHandling = false

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)
        // Seeded from the current LiveData value so the course observer below can rebind even
        // before a new lecture is emitted.
        currentLecture = courseTakingContext.lectureLiveData.value
        courseTakingContext.lectureLiveData.observe(lifecycleOwner) { lecture ->
            if (lecture != null) {
                bindLecture(lecture)
            }
        }
        // A course change rebinds the current lecture because bindLecture reads the course title
        // and image through the lecture.
        courseTakingContext.courseLiveData.observe(lifecycleOwner) {
            currentLecture?.let { bindLecture(it) }
        }
        castManager.addEventListener(this)

        // Going from offline to online sets offlineAvailable to whether the lecture is video,
        // audio or mashup, and false when there is none. While offline, the lecture must also be
        // downloaded. Staying online keeps the value. Example: a downloaded video stays true
        // offline, and an undownloaded one turns false until reconnect sets it true.
        disposeOnDestroy(NetworkStatus.latestState.flowableIoToMain()
            .subscribeBy(
                onError = { loge(it) },
                onNext = { connectivity: Connectivity ->
                    offlineAvailable.set(when {
                        wasOffline && connectivity.isConnected() -> currentLecture?.isVideoOrAudioOrMashup() ?: false
                        !connectivity.isConnected() -> currentLecture?.isVideoOrAudioOrMashup() == true && currentLecture?.isDownloaded() == true
                        else -> offlineAvailable.get()
                    })
                    wasOffline = !connectivity.isConnected()
                })
        )
    }

    override fun onLifecycleDestroy(owner: LifecycleOwner) {
        super.onLifecycleDestroy(owner)
        castManager.removeEventListener(this)
        // cancelChildren leaves the SupervisorJob active, so the scope can still launch later
        // work.
        scope.coroutineContext.cancelChildren()
    }

    override fun onLifecycleStart(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleStart(lifecycleOwner)
        // dismissMiniPlayer acts only if the player is visible, so this is harmless when it is
        // already hidden.
        if (castManager.isConnected || lectureMediaManager.getPlayback() == null) {
            dismissMiniPlayer()
        }
        // Runs after the dismiss check; followPlayer ends by applying the current playback state.
        followPlayer()
    }

    override fun onSessionConnected() {
        // A cast session taking over hides the mini player and, through dismissMiniPlayer, stops
        // any local playback.
        dismissMiniPlayer()
    }

    override fun onNextLecture(newCompositeId: LectureCompositeId) {
        lectureEnded = true
    }

    override fun onLectureCompleted(id: LectureCompositeId?) {
        lectureEnded = true
    }

    override fun onLectureStopped(compositeId: LectureCompositeId?) {
        lectureEnded = true
    }

    /**
     * Loads the course off the main thread, then decides on the main thread. When the user is
     * subscribed and a lecture is current, the player is shown. A subscribed user with no lecture
     * gets the player shown and a last-watched lookup. Otherwise the last watched lecture is
     * loaded and playback stops.
     */
    override fun onCastingEnded(id: LectureCompositeId?) {
        if (skipCastEndedHandling) {
            skipCastEndedHandling = false  // reset state
            return
        }

        scope.launch(Dispatchers.IO) {
            // Null when there is no current lecture or loadById finds nothing; below, null counts
            // as not subscribed.
            val course = currentLecture?.let { courseModel.loadById(it.courseId) }
            withContext(Dispatchers.Main) {
                if (course?.isUserSubscribed == true) {
                    currentLecture?.run {
                        if (lectureEnded) {
                            lectureEnded = false
                            if (this.id == currentLecture?.id) {
                                isVisible.set(true)
                                return@withContext
                            }
                        } else {
                            isVisible.set(true)
                            lectureEnded = false
                            return@withContext
                        }
                    }
                }
                // A subscribed user with no current lecture reaches this point and has the lecture
                // filled from the last watched one.
                if ((course?.isUserSubscribed)?: false) {
                    isVisible.set(true)
                    if (currentLecture == null) {
                        loadLastWatched()
                    }
                } else {
                    // Covers an unsubscribed user or an unknown course: local playback is stopped.
                    loadLastWatched()
                    lectureMediaManager.stop()
                }
                lectureEnded = false
            }
        }
    }

    /**
     * Reads course and asset synchronously. A missing course leaves the titles and image null, and
     * a missing asset gives duration 0 and hasVideo false. Progress starts at the lecture's saved
     * start position.
     */
    fun bindLecture(lecture: Lecture) {
        this.currentLecture = lecture
        val course = lecture.getCourseSync()
        val asset = lecture.getAssetSync()
        courseTitle.set(course?.title)
        lectureTitle.set(lecture.title)
        courseImageUrl.set(course?.image480x270)
        durationSeconds.set(asset?.length ?: 0)
        progressSeconds.set(lecture.startPositionSeconds)
        hasVideo.set(asset != null && asset.isVideoOrAudioOrMashup())
    }

    /**
     * With a current lecture and an active non-preview playback, rebinds from that playback and
     * copies the player state. Without such a playback, only isPlaying is cleared. Either way
     * buffering is cleared and visibility is then forced true, overriding the mode-based value.
     * Without a lecture, falls back to loadLastWatched.
     */
    override fun runLoad(
        onFailed: (() -> Unit)?,
        fetchData: () -> Any
    ) {
        val id = currentLecture
        if (id != null) {
            val playback = lectureMediaManager.getPlayback()
            if (playback != null && !playback.isPreview) {
                // Logs the error but still binds the new playback.
                if (previousPlayback?.isPreview == true) {
                    Timber.e(
                        IllegalStateException("Cannot use mini player for preview lectures!")
                    )
                }

                previousPlayback = playback
                bindLecture(playback.lecture)
                isPlaying.set(lectureMediaManager.isPlaying())

                val hasPlayer = lectureMediaManager.isReady()
                if (hasPlayer) {
                    isVisible.set(lectureMediaManager.getPlayerMode() != PlayerMode.NONE)
                    progressSeconds.set(lectureMediaManager.getDuration().toIntSeconds())

                    val bufferedDuration = lectureMediaManager.getBufferedPosition().milliseconds
                    if (bufferedDuration.isPositive()) {
                        durationSeconds.set(bufferedDuration.toIntSeconds())
                    }

                    // Offline availability is rechecked only while disconnected; online, the
                    // connectivity observer's value stands.
                    if (NetworkStatus.isDisconnected()) {
                        offlineAvailable.set(
                            playback.lecture.isVideoOrAudioOrMashup() && playback.lecture.isDownloaded()
                        )
                    }
                } else {
                    // A zero or negative duration leaves the value from bindLecture in place.
                    val duration = lectureMediaManager.getDuration()
                    if (duration > Duration.ZERO) {
                        progressSeconds.set(duration.toIntSeconds())
                    }
                }

            } else {
                isPlaying.set(false)
            }

            isBuffering.set(false)
            isVisible.set(true)
        } else {
            loadLastWatched()
        }
    }

    /**
     * Navigates to the lecture when the mini player is tapped.
     */
    fun onMiniPlayerClicked(view: View) {
        // Does nothing when there is no lecture or its course can't be loaded. Navigation is
        // launched on the scope, and the tap is tracked without waiting for it.
        currentLecture?.run {
            val course = getCourseSync()
            if (course != null) {
                scope.launch {
                    navigator.navigate(view.context, this@run, course)
                }
                lectureAnalytics.trackEvent("Mini player tapped", "")
            }
        }
    }

    /**
     * With no playback loaded, loads the current lecture; otherwise hands off to the coordinator's
     * seekToNext.
     */
    fun togglePlayback() {
        val lecture = currentLecture ?: return
        if (lectureMediaManager.getPlayback() == null) {
            lectureMediaManager.loadLecture(lecture, true)
        } else {
            courseTakingCoordinator.seekToNext(false, true, false)
        }
    }

    fun dismissMiniPlayer() {
        //The mini player dismissal should only be tracked once and not repeatedly.
        if (isVisible.get()) {
            isVisible.set(false) // remove mini player
            lectureAnalytics.trackEvent("Mini player dismissed")
            EventTracker.track(MiniPlayerCloseEvent(null))
            // Stopping is skipped when nothing is loaded, so dismissing an idle player only hides
            // it and tracks the event.
            if (lectureMediaManager.getPlayback() != null) {
                lectureMediaManager.stop()
            }
        }
    }

    /** From start to stop, while the mini player can show, it follows the player (its play and pause buttons switch). */
    private fun followPlayer() {
        (lectureMediaManager.getEvents()
            .observeOn(RxSchedulers.uiDefault)
            .subscribeBy(
                onError = { loge(it) },
                onNext = { event ->
                    when (event) {
                        is ExoplayerEvent.LecturePlaybackStateEvent -> {
                            // Both streams below are disposed on stop, so events only update the
                            // fields between start and stop.
                            onPlaybackStateChanged(event.state)
                        }

                        is ExoplayerEvent.ExoplayerModeChangeEvent -> {
                            // The player is shown only for a real player mode with no cast session
                            // connected.
                            isVisible.set(event.mode != PlayerMode.NONE && !castManager.isConnected)
                        }

                        is ExoplayerEvent.ExoplayerPlaybackErrorEvent,
                        is ExoplayerEvent.ExoplayerLicenseErrorEvent -> {
                            // Playback and license errors both leave the controls showing paused
                            // and not buffering.
                            isPlaying.set(false)
                            isBuffering.set(false)
                        }

                        else -> { }
                    }
                })
        ).disposeOnStop()

        (lectureMediaManager.getProgressEvents()
            .observeOn(RxSchedulers.uiDefault)
            .subscribeBy(
                onError = { loge(it) },
                onNext = { event: ProgressChangeEvent ->
                    progressSeconds.set(event.progress)
                    durationSeconds.set(event.duration)
                })
        ).disposeOnStop()

        // Applies the current state right away so the fields match the player before any event
        // arrives.
        onPlaybackStateChanged(lectureMediaManager.getPlaybackState())
    }

    @Suppress("ComplexCondition")
    private fun onPlaybackStateChanged(state: PlaybackState) {
        when (state) {
            PlaybackState.PENDING -> {
                isBuffering.set(true)
                isPlaying.set(false)
            }

            PlaybackState.PLAYING -> {
                isBuffering.set(false)
                isPlaying.set(true)
            }

            PlaybackState.PAUSED_USER -> {
                isBuffering.set(false)
                isPlaying.set(false)
            }

            PlaybackState.ENDED -> {
                isBuffering.set(false)
                isPlaying.set(false)
                // With a playback still loaded, togglePlayback takes its seekToNext branch when a
                // lecture ends.
                if (lectureMediaManager.getPlayback() != null) {
                    togglePlayback()
                }
            }

            PlaybackState.STOPPED -> {
                // Only STOPPED hides the player here; the other states leave visibility alone.
                isVisible.set(false)
                isBuffering.set(false)
                isPlaying.set(false)
            }

            else -> { }
        }
    }

    /**
     * Disposes any earlier request first, so at most one lookup is kept. Anonymous users get no
     * lookup, and visibility is left unchanged. Any error hides the player, and a missing last
     * lecture is not logged as an error.
     */
    private fun loadLastWatched() {
        lastWatchedObserver?.dispose()
        if (userManager.user.isAnonymous) {
            return
        }
        // The subscription is stored for the next call to dispose and also registered for disposal
        // on destroy.
        lastWatchedObserver = dataManager.getLastWatchedLecture()
            .restartUsingMaybe(restarter) { loadLastWatched() }
            .maybeIoToMain()
            .subscribeBy(
                onError = {
                    isVisible.set(false)
                    if (it !is MiniPlayerDataManager.NoLectureFoundException) {
                        Timber.e(it)
                    }
                }
            )
            .also { disposeOnDestroy(it) }
    }
}
