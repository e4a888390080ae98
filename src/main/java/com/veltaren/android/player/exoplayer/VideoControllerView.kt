/*
 * Implements an overlay of lecture video controls (play/pause, rewind, fast-forward,
 * previous/next, seek bar, fullscreen and an auto-advance timer) over a LectureMediaManager. When
 * the view is attached, it binds its layout, starts a once-per-second refresh loop and registers
 * for course-taking UI events; when detached, it stops the loop and unregisters. Player callbacks
 * flow in through VideoEventListener to update the icon, seek bar and time labels. User actions
 * flow out as media manager calls, analytics events and OpenLectureInDirection or LectureCompleted
 * events posted to courseTakingUiEvents, which this view also observes.
 */
package com.veltaren.android.player.exoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.coursetaking.CourseTakingEvent
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.LectureCompleted
import com.veltaren.android.coursetaking.OpenLectureDirection
import com.veltaren.android.coursetaking.OpenLectureInDirection
import com.veltaren.android.coursetaking.lecture.VideoLectureViewModel
import com.veltaren.android.helper.Constants
import com.veltaren.android.legacy.databinding.MediaControllerBinding
import com.veltaren.android.subview.TimerProgressDrawable
import com.veltaren.android.ufg.R
import com.veltaren.android.util.DateUtil
import com.veltaren.android.util.ScreenUtils
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.videoshared.event.LectureFastForwardEvent
import com.veltaren.android.videoshared.event.LectureRewindEvent
import com.veltaren.android.videoshared.event.LectureVideoPauseEvent
import com.veltaren.android.videoshared.event.LectureVideoPlayEvent
import com.veltaren.android.videoshared.player.ProgressChangeEvent
import com.veltaren.android.view.VideoEventListener
import com.veltaren.eventtracking.EventTracker
import java.util.concurrent.TimeUnit
import com.veltaren.android.UdemyApplication
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@SuppressLint("ViewConstructor")
class VideoControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), VideoEventListener {

    /**
     * Shows the opening-next or opening-previous message only when wasIntened is false. For
     * LectureCompleted it shows the play overlay instead; any other event type is ignored.
     */
    private val lectureEventObserver = Observer<CourseTakingEvent> { t ->
        if (t is OpenLectureInDirection) {
            if (!t.wasIntened) {
                if (t.direction == OpenLectureDirection.NEXT) {
                    mediaManager?.showOpeningNextLecture()
                } else if (t.direction == OpenLectureDirection.PREVIOUS) {
                    mediaManager?.showOpeningPreviousLecture()
                }
            }
        } else if (t is LectureCompleted) {
            mediaManager?.showPlayOverlay()
        }
    }

    /**
     * Handler and runnable form the periodic refresh loop that initView builds and
     * onDetachedFromWindow stops.
     */
    private var handler: Handler? = null
    private var updateRunnable: Runnable? = null
    var mediaManager: LectureMediaManager? = null
    var timerDrawable: TimerProgressDrawable? = null
    /**
     * While true, updateIfVisible skips refreshing, and the playback buttons stay hidden in favour
     * of the timer group.
     */
    var timerActive: Boolean = false
    val isTimerActive: Boolean
        get() = timerActive
    /**
     * Set for the duration of a seek bar drag, so player progress callbacks do not move the thumb
     * under the user's finger.
     */
    private var seekTracking = false
    var lectureViewModel: VideoLectureViewModel? = null

    private var binding: MediaControllerBinding? = null

    @Inject
    lateinit var lectureAnalytics: LectureAnalytics

    @Inject
    lateinit var baseAnalytics: BaseAnalytics

    @Inject
    lateinit var courseTakingUiEvents: CourseTakingUiEvents

    /**
     * Injection runs in init, so the lateinit analytics and event fields are set before attach
     * registers listeners that use them.
     */
    init {
        // Injected from the app component as it is built, as the timer delegate is.
        UdemyApplication.appComponent.inject(this)
    }

    override fun onPlayerEvent(event: ExoplayerEvent) {
        if (event is ExoplayerEvent.LecturePlaybackStateEvent) {
            updatePlayPauseIcon()
        }
    }

    /**
     * Position, buffered position and duration are treated as seconds, matching the seek bar's
     * units. Position is multiplied by 1000 for updateProgress, which expects milliseconds; for
     * example, position 65 becomes 65000 ms.
     */
    override fun onProgressChange(event: ProgressChangeEvent) {
        if (!seekTracking) {
            updateProgress(event.position * 1000L)
        }

        // Buffer, max and end time are updated even while dragging; only the thumb position is
        // held back.
        binding?.apply {
            progressBar.secondaryProgress = event.bufferedPosition.toInt()
            progressBar.max = event.duration.toInt()
            endTime.text = DateUtil.formatDuration(event.duration.toInt() * 1000)
        }
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
            if (!fromUser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return
            }
            // Progress is in seconds, so it is multiplied by 1000 to fit formatDuration's
            // millisecond input; 90 gives 90000.
            binding?.currentTime?.text = binding?.progressBar?.progress?.let { DateUtil.formatDuration(it * 1000) }
        }

        override fun onStartTrackingTouch(bar: SeekBar) {
            seekTracking = true
        }

        // Releasing the thumb hides the whole controller, clears the drag flag and seeks to the
        // chosen second.
        override fun onStopTrackingTouch(bar: SeekBar) {
            visibility = GONE
            seekTracking = false
            mediaManager?.seekTo(bar.progress.toDuration(DurationUnit.SECONDS))

            val vm = lectureViewModel
            // Course and lecture ids are attached only when a view model exists and its loading
            // flag is not true. A null flag counts as not loading; otherwise a seek event without
            // ids is sent.
            if (vm != null && vm.isLoadingLiveData.get() != true) {
                baseAnalytics.trackEventWithPairs(
                    "Lecture Video Seek",
                    Constants.lecturesEventCategory,
                    Pair("Course Id", vm.courseId.toString()),
                    Pair("Lecture Id", vm.lectureId.toString())
                )
            } else {
                baseAnalytics.trackEventWithParam("Lecture Video Seek", Constants.lecturesEventCategory)
            }
        }
    }

    /**
     * Runs on every attach. The binding is inflated once and reused, but the view model, content
     * descriptions, click listeners and a new Handler and runnable are set again each time.
     */
    fun initView() {
        if (binding == null) {
            val inflate = MediaControllerBinding.inflate(LayoutInflater.from(context), this, true)
            binding = inflate
        }
        binding?.lectureViewModel = lectureViewModel
        binding?.apply {
            fastForwardButton.contentDescription = resources.getString(R.string.fast_forward_content_description)
            rewindButton.contentDescription = resources.getString(R.string.rewind_content_description)
            nextButton.contentDescription = resources.getString(R.string.exo_controls_next_description)
            previousButton.contentDescription = resources.getString(R.string.exo_controls_previous_description)
        }
        // every update message schedules the next progress update
        handler = Handler { _ ->
            updateRunnable?.let { handler?.postDelayed(it, TimeUnit.SECONDS.toMillis(1)) }
            true
        }
        updateRunnable = Runnable {
            updateIfVisible()
            handler?.sendEmptyMessage(DEFAULT_ID)
        }
        // Running the runnable once starts the loop right away.
        updateRunnable?.run()

        binding?.apply {
            playPauseButton.setOnClickListener { togglePlayback() }
            upNextButton.setOnClickListener { playNextLecture() }
            fullScreenButton.setOnClickListener(VideoControllerClickListener(this@VideoControllerView, 3))
            rewindButton.setOnClickListener { rewind() }
            fastForwardButton.setOnClickListener { fastForward() }
            nextButton.setOnClickListener { playNextLecture() }
            previousButton.setOnClickListener {
                this@VideoControllerView.lectureViewModel?.let { vm ->
                    courseTakingUiEvents.events.postValue(
                        OpenLectureInDirection(vm.courseId, OpenLectureDirection.PREVIOUS)
                    )
                }
            }
            cancelTimerButton.setOnClickListener { setTimerMode(false) }
            nextLectureButton.setOnClickListener { playNextLecture() }
        }

        // The controls start hidden until show or toggleVisibility reveals them.
        visibility = GONE
        setFullScreenIcon(ScreenUtils.orientationLocked)
    }

    /**
     * @return whether the player should keep the screen on after this action
     */
    fun togglePlayback(): Boolean {
        // With no media manager, nothing happens and false is returned.
        val mediaManager = mediaManager ?: return false
        val newPlayWhenReady: Boolean
        if (mediaManager.isPlaying()) {
            newPlayWhenReady = false
            mediaManager.pause(true)
            val vm = lectureViewModel
            vm?.lectureHelper?.lecture?.let {
                EventTracker.track(
                    LectureVideoPauseEvent(it)
                )
            }
        } else {
            val vm = lectureViewModel
            // Playback resumes unless the player is at the end, a lecture is known and it is not a
            // preview. In that case, LectureCompleted is posted instead, which the observer above
            // turns into the play overlay, and false is returned.
            if (!mediaManager.isAtEnd() || vm?.lectureHelper?.lecture == null || vm.isPreview) {
                newPlayWhenReady = true
                mediaManager.play(newPlayWhenReady)
            } else {
                newPlayWhenReady = false
                vm.lectureHelper.lecture?.let {
                    courseTakingUiEvents.events.postValue(LectureCompleted(it, lectureAnalytics))
                }
            }
            // The play event is tracked in both branches, including the at-end branch that does
            // not resume playback.
            lectureViewModel?.lectureHelper?.lecture?.let { EventTracker.track(LectureVideoPlayEvent(it)) }
        }
        // While the media manager reports a seek in progress, the icon is left unchanged.
        if (mediaManager.isSeeking != true) {
            updatePlayPauseIcon()
        }
        return newPlayWhenReady
    }

    fun fastForward() {
        mediaManager?.skipForward()
        // After skipping, the progress is read back from the manager so the thumb and label
        // reflect the new position at once.
        mediaManager?.let { updateProgress(it.getCurrentPosition().toLong(DurationUnit.MILLISECONDS)) }
        lectureViewModel?.lectureHelper?.lecture?.let { EventTracker.track(LectureFastForwardEvent(it)) }
    }

    fun rewind() {
        // The rewound position returned by the manager is used directly for the progress update.
        mediaManager?.let { updateProgress(it.rewind().toLong(DurationUnit.MILLISECONDS)) }
        lectureViewModel?.lectureHelper?.lecture?.let { EventTracker.track(LectureRewindEvent(it)) }
    }

    /**
     * Updates the visibility of the controls.
     *
     * @param timerActive true if the timer is currently counting down
     */
    fun updateControlsVisibility(timerActive: Boolean, stayOnScrim: Boolean) {
        // Before attach, the call is dropped entirely, including the timerActive update.
        if (!isAttachedToWindow) {
            return  //ignore if not yet attached
        }
        this.timerActive = timerActive
        // Playback controls and the timer group are always shown in opposite states. With the
        // timer on, for example, the play button is INVISIBLE and cancelTimerButton is VISIBLE.
        val playbackControlsVisibility = if (timerActive) INVISIBLE else VISIBLE
        val timerVisibility = if (timerActive) VISIBLE else INVISIBLE
        binding?.fastForwardButton?.visibility = playbackControlsVisibility
        binding?.rewindButton?.visibility = playbackControlsVisibility
        binding?.playPauseButton?.visibility = playbackControlsVisibility
        binding?.nextButton?.visibility = playbackControlsVisibility
        binding?.previousButton?.visibility = playbackControlsVisibility
        binding?.progressBar?.isEnabled = !timerActive
        binding?.cancelTimerButton?.visibility = timerVisibility
        binding?.upNextButton?.visibility = timerVisibility
        binding?.timerGroup?.visibility = timerVisibility

        // Turning the timer off cancels the drawable's countdown and clears its image, so a later
        // setLectureTimer must supply a drawable again.
        if (!timerActive) {
            val timerProgressDrawable = timerDrawable
            timerProgressDrawable?.countDownTimer?.cancel()
            binding?.timerImage?.setImageDrawable(null)
        }

        // Unless stayOnScrim is set, the whole controller is VISIBLE while the timer runs and
        // INVISIBLE otherwise.
        if (!stayOnScrim) {
            visibility = when {
                timerActive -> VISIBLE
                else -> INVISIBLE
            }
        }
    }

    fun playNextLecture() {
        // Both navigation methods do nothing without a view model. They post the course id, and
        // the observer reacts to the resulting event.
        val vm = lectureViewModel ?: return
        val completedLectureId = vm.courseId
        courseTakingUiEvents.events.postValue(OpenLectureInDirection(completedLectureId, OpenLectureDirection.NEXT))
    }

    fun playPreviousLecture() {
        val vm = lectureViewModel ?: return
        courseTakingUiEvents.events.postValue(OpenLectureInDirection(vm.courseId, OpenLectureDirection.PREVIOUS))
    }

    /** Shows the controls and refreshes them. */
    fun show() {
        visibility = VISIBLE
        // The refresh runs right after showing, so the icon does not wait up to a second for the
        // loop.
        updateIfVisible()
    }

    fun toggleVisibility() {
        // For non-preview lectures, the next-lecture button is made visible here; this method
        // never hides it.
        val lectureViews = binding?.nextLectureButton
        if (lectureViews != null) {
            val viewModel = lectureViewModel
            if (viewModel != null && !viewModel.isPreview) {
                lectureViews.visibility = VISIBLE
            }
        }

        if (visibility == VISIBLE) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            updateIfVisible()
        }
    }

    /**
     * Both the handler loop and direct callers run this. It refreshes only when the view is
     * VISIBLE, both time labels are bound, no timer is active and a media manager exists.
     */
    @Synchronized
    fun updateIfVisible() {
        if (visibility == VISIBLE && binding?.endTime != null && binding?.currentTime != null && !timerActive) {
            if (mediaManager != null) {
                updatePlayPauseIcon()
            }
        }
    }

    fun updatePlayPauseIcon() {
        val isPlaying = mediaManager?.isPlaying() ?: false
        if (isPlaying) {
            binding?.playPauseButton?.setImageResource(R.drawable.ic_pause_icon)
            binding?.playPauseButton?.contentDescription = resources.getString(R.string.pause)
        } else {
            binding?.playPauseButton?.setImageResource(R.drawable.ic_play_icon)
            binding?.playPauseButton?.contentDescription = resources.getString(R.string.play)
        }
    }

    /**
     * Returns without changes while the media manager is seeking. Otherwise the thumb is set in
     * whole seconds, and the label is set from the full millisecond value: 65400 ms gives progress
     * 65.
     */
    fun updateProgress(millis: Long) {
        if (mediaManager != null && mediaManager?.isSeeking == true) {
            return
        }
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt()
        binding?.progressBar?.progress = seconds
        binding?.currentTime?.text = DateUtil.formatDuration(millis.toInt())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()

        binding?.progressBar?.setOnSeekBarChangeListener(seekBarListener)

        // Stops the parent from intercepting the drag. Returning false lets the SeekBar still
        // handle the touch itself.
        binding?.progressBar?.setOnTouchListener { v: View, _: MotionEvent ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // observeForever is not tied to a lifecycle, so the matching removeObserver in
        // onDetachedFromWindow is needed to stop callbacks after detach.
        courseTakingUiEvents.events.observeForever(lectureEventObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the pending runnable breaks the loop, because only a run of the runnable sends
        // the next message.
        updateRunnable?.let { handler?.removeCallbacks(it) }
        courseTakingUiEvents.events.removeObserver(lectureEventObserver)
    }

    override fun onHoverEvent(event: MotionEvent): Boolean {
        // consume hover events to prevent them being sent to views behind the video controller view
        return true
    }

    fun setFullScreenIcon(fullScreen: Boolean) {
        binding?.fullScreenButton?.setImageResource(
            if (fullScreen) {
                R.drawable.ic_full_screen_close
            } else {
                R.drawable.ic_full_screen_open
            }
        )
        binding?.fullScreenButton?.contentDescription = if (fullScreen) {
            resources.getString(R.string.exo_controls_fullscreen_exit_description)
        } else {
            resources.getString(R.string.exo_controls_fullscreen_enter_description)
        }
    }

    fun setNextLectureTitle(title: String?) {
        binding?.nextLectureTitle?.text = title
    }

    /**
     * Marks the timer active and installs its drawable without changing visibility; setTimerMode
     * or updateControlsVisibility switches the views.
     */
    fun setLectureTimer(timerProgressDrawable: TimerProgressDrawable?) {
        timerDrawable = timerProgressDrawable
        binding?.timerImage?.setImageDrawable(timerDrawable)
        timerActive = true
    }

    fun setTimerMode(isTimerActive: Boolean) {
        updateControlsVisibility(isTimerActive, false)
    }

    /**
     * Keeps the field and the binding in step; if the binding does not exist yet, initView copies
     * the field into it later.
     */
    fun setVideoLectureViewModel(videoLectureViewModel: VideoLectureViewModel?) {
        lectureViewModel = videoLectureViewModel
        binding?.lectureViewModel = videoLectureViewModel
    }
    companion object {
        /**
         * The message code sent by updateRunnable; the handler callback does not check it.
         */
        const val DEFAULT_ID = 0
    }
}
