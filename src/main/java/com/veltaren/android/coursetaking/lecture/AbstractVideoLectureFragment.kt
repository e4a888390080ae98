/*
 * Hosts a video lecture: it binds the player and controller views, reacts to player, view-model
 * and course-taking UI events, and drives auto-advance, picture-in-picture, casting views, option
 * dialogs and the keep-screen-on flag. Views are looked up in bindViews from onCreateView, and
 * most later callbacks rely on those lateinit fields being set. Player playback states flow
 * through handlePlaybackState, which shares isAutoPauseSuppressed and isScreenOnFlagSet with
 * onStop. Auto-advance sets isAdvancingToNextLecture so that onStop does not finish the task, and
 * onResume clears the flag again. Subscriptions end at different points: player events and the
 * events forwarder in onDestroyView, UI events with the view lifecycle, and completed-lecture
 * updates in onDestroy.
 */
package com.veltaren.android.coursetaking.lecture

import javax.inject.Inject
import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.annotation.UiThread
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import coil.Coil
import coil.request.ImageRequest

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.android.analytics.eventtracking.events.CourseTakingPictureInPictureOpenEvent
import com.veltaren.android.cast.CastManager
import com.veltaren.android.commonui.activity.ConnectivityListener
import com.veltaren.android.commonui.extensions.observableIoToMain
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.extensions.runWithDelay
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.AccessibilityHelper
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.coursetaking.AssetDownload
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.CourseTakingEvent
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.OnBackButtonPressed
import com.veltaren.android.coursetaking.StopTimerEvent
import com.veltaren.android.coursetaking.VideoControlClick
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.helper.ThreadHelper
import com.veltaren.android.helper.VideoQualitySelector
import com.veltaren.android.interfaces.CourseTakingConfiguration
import com.veltaren.android.legacy.BuildConfig
import com.veltaren.android.legacy.databinding.FragmentVideoLectureBinding
import com.veltaren.android.player.NextLectureTimerDelegate
import com.veltaren.android.player.exoplayer.VideoController
import com.veltaren.android.player.exoplayer.VideoControllerView
import com.veltaren.android.util.coursetaking.LectureToolbarDelegate
import com.veltaren.android.video.player.UdemyExoplayerView
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.videoshared.player.SpeedVariables
import com.veltaren.android.view.VideoEventsForwarder
import com.veltaren.android.worker.MarkLectureCompleteWorker
import com.veltaren.eventtracking.EventTracker

import io.reactivex.Observable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.disposables.Disposable

import timber.log.Timber

import com.veltaren.android.ufg.R

/**
 * Generic over the lecture view model so subclasses can supply their own VideoLectureViewModel
 * type. Subclasses can override bindViews, bindViewModel and the cast-view methods to change how
 * the views are wired.
 */
@Suppress("LongMethod", "ComplexMethod")
open class AbstractVideoLectureFragment<T : VideoLectureViewModel> : AbstractLectureFragment<T>(), ConnectivityListener {

    /**
     * True only while this fragment has added FLAG_KEEP_SCREEN_ON to the activity window, so the
     * flag is added or cleared once per change rather than on every state event.
     */
    private var isScreenOnFlagSet = false
    /**
     * Set when a lecture completes and cleared by the next PAUSED state, which handlePlaybackState
     * then ignores.
     */
    private var isAutoPauseSuppressed = false
    /**
     * At most one option dialog (speed, quality or captions) is kept here; any open one is
     * dismissed before a new one is shown and again in onPause.
     */
    private var optionsDialog: AlertDialog? = null
    /**
     * Subscription to the media manager's player events, created in onCreateView and disposed in
     * onDestroyView.
     */
    private var eventSubscription: Disposable? = null
    /**
     * Set just before auto-advancing to the next lecture so that onStop leaves the task in place;
     * onResume resets it to false.
     */
    var isAdvancingToNextLecture = false
    /**
     * Rebuilt on every bindViews call, and the previous forwarder's two subscriptions are disposed
     * first.
     */
    private var eventsForwarder: VideoEventsForwarder? = null
    @Inject lateinit var lectureMediaManager: LectureMediaManager

    @Inject lateinit var pipController: PiPController

    @Inject lateinit var nextLectureTimerDelegate: NextLectureTimerDelegate

    @Inject lateinit var castManager: CastManager

    @Inject lateinit var courseTakingCoordinator: CourseTakingCoordinator

    @Inject lateinit var videoController: VideoController

    @Inject protected lateinit var courseTakingUiEvents: CourseTakingUiEvents

    /**
     * The lateinit views are assigned in bindViews; reading any of them before onCreateView has
     * run throws UninitializedPropertyAccessException.
     */
    protected lateinit var chromecastText: TextView

    protected lateinit var castContainer: View

    @Inject lateinit var toolbarDelegate: LectureToolbarDelegate

    protected lateinit var subtitleLayout: LinearLayout

    protected lateinit var chromecastThumbnail: ImageView

    /**
     * Nullable because the player view lookup in bindViews is not forced with !!, and
     * onDestroyView sets it back to null so a later onStart skips attaching a player.
     */
    @JvmField
    protected var exoplayerViewContainer: UdemyExoplayerView? = null

    protected lateinit var mainVideoContainer: ViewGroup

    lateinit var videoControllerView: VideoControllerView
    private lateinit var binding: FragmentVideoLectureBinding

    // Shared by the player view and its container.
    private val clickListener = View.OnClickListener {
        videoControllerView.toggleVisibility()
    }

    /**
     * Called from onCreateView after bindViews, so overrides can rely on the views already being
     * assigned.
     */
    open fun bindViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * Tied to the fragment lifetime rather than the view lifetime: created in onCreate and
     * disposed in onDestroy, so it survives view recreation.
     */
    private lateinit var markCompleteDisposable: LambdaObserver<*>
    var courseThumbnailUrl: String? = null

    /**
     * Read from the media manager on every access rather than cached, so each check sees the
     * current auto-play setting.
     */
    val isLectureAutoPlayable: Boolean
        get() = lectureMediaManager.getAutoPlayNext()

    /**
     * This lecture screen has no pull-to-refresh layout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() {
        return null
    }

    @JvmField
    protected var courseTakingConfiguration: CourseTakingConfiguration? = null

    /**
     * Reads the launch arguments. A missing course_thumbnail_url leaves courseThumbnailUrl null,
     * which is what the cast thumbnail request will load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseThumbnailUrl = arguments?.getString("course_thumbnail_url")
        if (arguments?.getBoolean("isPreview") == true) {
            // Preview lectures stop whatever the shared media manager is currently playing as soon
            // as the fragment is created.
            lectureMediaManager.stop()
        }
        // Each lecture the completion worker reports refreshes the bottom sheet menu on the main
        // thread; subscribe() is called with no callbacks, so all the work is done in doOnNext.
        @Suppress("UNCHECKED_CAST")
        markCompleteDisposable = (MarkLectureCompleteWorker.completedLectures as Observable<Lecture>)
            .doOnNext {
                bottomSheetMenu?.refresh()
            }
            .observableIoToMain()
            .subscribe() as LambdaObserver<*>
    }

    /**
     * Inflates and binds the views, then subscribes to three streams: player events (disposed in
     * onDestroyView), view-model events (disposeOnDestroy) and course-taking UI events (LiveData
     * bound to viewLifecycleOwner).
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Initialize binding and set common views
        binding = FragmentVideoLectureBinding.inflate(inflater, container, false)
        val contentView = binding.root
        bindViews(contentView)
        bindViewModel()

        // Events are moved to the UI scheduler because every handler touches views or the window.
        eventSubscription = lectureMediaManager.getEvents().observeOn(RxSchedulers.ui)
            .subscribe { event: ExoplayerEvent? ->
                when (event) {
                    is ExoplayerEvent.LecturePlaybackStateEvent -> {
                        handlePlaybackState(event.state)
                        // The preference defaults to true, so auto-advance happens unless the user
                        // has turned it off.
                        val autoPlay = InternalSecurePreferences.getBoolean("Auto-play next lecture", true)
                        // Example: COMPLETED with an auto-playable lecture and the preference on
                        // gives seekToNext; with the preference off, only the PiP action buttons
                        // are refreshed. Lectures that are not auto-playable do neither.
                        if (event.state == PlaybackState.COMPLETED && isLectureAutoPlayable) {
                            if (autoPlay) {
                                // Set before seekToNext so that an onStop caused by the switch
                                // does not leave PiP or finish the task.
                                isAdvancingToNextLecture = true
                                courseTakingCoordinator.seekToNext(true, true, false)
                            } else {
                                pipController.updatePipActions(
                                    context = videoControllerView.context,
                                    isPlaying = lectureMediaManager.isPlaying()
                                )
                            }
                        }
                        // Refreshes the PiP actions when playback resumes so their play/pause
                        // state matches the player.
                        if (event.state == PlaybackState.PLAYING && isLectureAutoPlayable) {
                            pipController.updatePipActions(
                                context = videoControllerView.context,
                                isPlaying = lectureMediaManager.isPlaying()
                            )
                        }
                    }

                    is ExoplayerEvent.ExoplayerSkipToNextEvent -> {
                        videoControllerView.playNextLecture()
                    }

                    is ExoplayerEvent.ExoplayerSkipToPreviousEvent -> {
                        videoControllerView.playPreviousLecture()
                    }

                    else -> {}
                }
            }

        // View-model events are disposed through disposeOnDestroy rather than with the view,
        // unlike eventSubscription.
        disposeOnDestroy(
            viewModel.event.subscribe {
                when (it) {
                    is StartNextLectureTimer -> {
                        startNextLectureTimer(it.millisInFuture, it.nextLectureTitle)
                    }
                    is CloseMenuOptions -> {
                        bottomSheetMenu?.apply {
                            if (this.isShowing) {
                                dismiss()
                            }
                        }
                    }
                    is PipClicked -> {
                        enterPictureInPicture()
                    }
                    is HideChromecastView -> {
                        hideChromecastView()
                    }
                    is ShowChromecastPlayingView -> {
                        showChromecastPlaying(it.deviceName, it.deviceType)
                    }
                    is PlaybackChangedEvent -> {
                        // The toolbar is hidden on a playback change unless an accessibility
                        // service is on, which keeps it reachable for screen-reader users.
                        val activity = requireActivity()
                        if (!AccessibilityHelper.isAccessibilityServiceEnabled(activity)) {
                            toolbarDelegate.toolbar.visibility = GONE
                        }
                        // When the build flag SHOW_STREAM_TYPE is set, the route type's enum name
                        // is shown as a toolbar item for diagnostics.
                        if (BuildConfig.SHOW_STREAM_TYPE) {
                            toolbarDelegate.apply {
                                streamTypeItem.isVisible = true
                                streamTypeItem.title = it.routeType.name
                            }
                        }
                    }
                    else -> {}
                }
            }
        )

        // Bound to viewLifecycleOwner, so no events are delivered once the view is destroyed.
        courseTakingUiEvents.events.observe(viewLifecycleOwner) { courseTakingEvent: CourseTakingEvent? ->
            when (courseTakingEvent) {
                is StopTimerEvent -> {
                    // Cancelling the next-lecture timer also clears the error view, but only when
                    // a timer is actually running.
                    if (videoControllerView.isTimerActive) {
                        videoControllerView.setTimerMode(false)
                        viewModel.uiHelper.setErrorView(false)
                    }
                }
                is OnBackButtonPressed -> {
                    // Back press clears the error view, stops the next-lecture timer and closes
                    // PiP, in that order.
                    viewModel.uiHelper.setErrorView(false)
                    nextLectureTimerDelegate.stopTimer()
                    pipController.closePip(this@AbstractVideoLectureFragment.requireActivity())
                }
                is VideoControlClick -> {
                    when (courseTakingEvent.id) {
                        // The toolbar is hidden when isPlaying is true at the moment the event is
                        // handled, and shown otherwise.
                        R.id.play_pause_button -> {
                            if (viewModel.lectureMediaManager.isPlaying()) {
                                toolbarDelegate.toolbar.visibility = GONE
                            } else {
                                toolbarDelegate.showToolbar()
                            }
                        }

                        // Seek controls show the toolbar and re-run bindViews, which looks the
                        // views up again, rebinds the controller and replaces the events
                        // forwarder.
                        R.id.ffwd, R.id.rew, R.id.seek_bar -> {
                            toolbarDelegate.showToolbar()
                            ThreadHelper.runOnMainThread { bindViews(requireView()) }
                        }

                        else -> {}
                    }
                }
                is AssetDownload -> {
                    bottomSheetMenu?.refresh()
                }
                else -> {}
            }
        }
        return binding.root
    }

    /**
     * Subclasses must call super. The view model is told first, then the player event stream and
     * the forwarder are disposed, and finally the player is detached from the view.
     */
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroyView()
        eventSubscription?.dispose()
        eventsForwarder?.let {
            it.rxExoPlayer.dispose()
            it.rxVideoView.dispose()
        }
        // Release the player from the view.
        exoplayerViewContainer?.exoPlayerView?.player = null
        // With the container null, onStart and enterPictureInPicture skip their player-view steps
        // until bindViews sets it again.
        exoplayerViewContainer = null
    }

    /**
     * Disposed before super.onDestroy because it was created in onCreate and outlives any single
     * view.
     */
    override fun onDestroy() {
        DisposableHelper.dispose(markCompleteDisposable)
        super.onDestroy()
    }

    /**
     * Does nothing beyond the superclass when no lecture is loaded. Each branch only shows a
     * dialog, and the superclass result is always returned, even for items handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val lecture = viewModel.lectureHelper.lecture
        lecture ?: return super.onOptionsItemSelected(item)
        val id = item.itemId
        // Speed dialog: labels follow SpeedVariables ordinal order and the checked row is the
        // current speed's ordinal, so the clicked index maps straight back through
        // variables[which].
        if (id == R.id.action_playback_speed_icon) {
            if (optionsDialog != null) {
                optionsDialog!!.dismiss()
                optionsDialog = null
            }
            val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_Udemy_RadioButtonDialog)
            builder.setTitle(R.string.playback_speed_options)
            val context: Context = requireContext()
            val variables = SpeedVariables.values()
            val labels = Array(variables.size) { i: Int -> variables[i].getLabel(context) }
            val speedIndex = viewModel.lectureMediaManager.getSpeedVariables().ordinal
            val speedClickListener = DialogInterface.OnClickListener { dialog, which ->
                viewModel.lectureMediaManager.setPlaybackSpeed(variables[which])
                refreshToolbar()
                dialog.dismiss()
            }
            builder.setSingleChoiceItems(labels, speedIndex, speedClickListener)
            optionsDialog = builder.show()
        } else if (id == R.id.action_video_quality_icon) {
            // The quality dialog needs a loaded asset, an active playback and a network
            // connection; if any of these is missing, the tap does nothing.
            if (lecture.getAssetSync() != null &&
                viewModel.lectureMediaManager.getPlayback() != null &&
                NetworkStatus.isConnected()
            ) {
                val playback = viewModel.lectureMediaManager.getPlayback()
                // A new selector is built from the current playback on every tap and stored on the
                // view model, which supplies qualityLabel for the toolbar title.
                viewModel.qualitySelector =
                    playback?.let {
                        VideoQualitySelector(context = requireContext(), playback = it)
                    }

                val videoQualities: Array<String>? = viewModel.qualitySelector?.labels?.toTypedArray()

                val qualitySelector = viewModel.qualitySelector
                // A missing selector gives -1, which suppresses the dialog, as does a selector
                // whose selectedIndex is -1.
                val currentQualityIndex: Int? = if (qualitySelector == null) -1 else qualitySelector.selectedIndex
                if (currentQualityIndex != -1) {
                    if (optionsDialog != null) {
                        optionsDialog!!.dismiss()
                        optionsDialog = null
                    }
                    optionsDialog = currentQualityIndex?.let { qualityIndex ->
                        val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_Udemy_RadioButtonDialog)
                        builder.setTitle(R.string.video_quality)
                        val qualityClickListener = VideoOptionClickListener(videoQualities, this, 1)
                        builder.setSingleChoiceItems(videoQualities, qualityIndex, qualityClickListener)
                        builder.show()
                    }
                }
            }
        } else if (id == R.id.action_closed_captions_icon && lecture != null) {
            val options: Array<String>? =
                viewModel.getClosedCaptionOptions(getString(R.string.off), getString(R.string.none))
            // The captions dialog is shown only when the index is neither -2 nor -1.
            val currentCaptionIndex: Int = viewModel.getCurrentCaptionIndex()
            if (currentCaptionIndex != -2 && currentCaptionIndex != -1) {
                if (optionsDialog != null) {
                    optionsDialog!!.dismiss()
                    optionsDialog = null
                }
                val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_Udemy_RadioButtonDialog)
                builder.setTitle(R.string.captions_dialog_title)
                val captionListener = VideoOptionClickListener(options, this, 0)
                builder.setSingleChoiceItems(options, currentCaptionIndex, captionListener)
                optionsDialog = builder.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Any open option dialog is closed when the fragment pauses, so it cannot outlive the visible
     * screen.
     */
    override fun onPause() {
        super.onPause()
        if (optionsDialog != null) {
            optionsDialog!!.dismiss()
            optionsDialog = null
        }
    }

    /**
     * The media manager is told about the mode first. Entering PiP registers the receiver that
     * handles PiP action buttons; leaving restores the controller, subtitles and toolbar, then
     * unregisters the receiver.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        lectureMediaManager.setPictureInPictureMode(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            pipController.registerPipReceiver(
                activity = requireActivity(),
                videoControllerView = videoControllerView,
                isPreview = viewModel.isPreview
            )
        } else {
            ThreadHelper.runOnMainThread { videoControllerView.show() }
            subtitleLayout.visibility = VISIBLE
            refreshToolbar()
            pipController.unregisterPipReceiver(requireActivity())
        }
    }

    /**
     * A connected cast session shows only the extra toolbar item, except for previews. Otherwise
     * visibility depends on preview mode and auto-play; titles are set only while a context is
     * attached.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (castManager.isConnected && !viewModel.isPreview) {
            toolbarDelegate.showOnlyExtraItem()
        } else {
            toolbarDelegate.updateMenuVisibility(
                /* showCaptionsOnly = */ viewModel.isPreview,
                /* hideToolbar = */ isLectureAutoPlayable
            )
        }
        val context: Context? = this.context
        if (context != null) {
            toolbarDelegate.setPlaybackSpeedTitle(viewModel.lectureMediaManager.getSpeedVariables()?.getLabel(context))
            toolbarDelegate.setVideoQualityTitle(viewModel.qualityLabel)
        }
    }

    /**
     * Returning to the foreground ends any pending auto-advance state, so a later onStop behaves
     * normally.
     */
    override fun onResume() {
        super.onResume()
        isAdvancingToNextLecture = false
        viewModel.onResumeOrFragmentLoad()
    }

    /**
     * Applies the current playback state to the keep-screen-on flag and reattaches the player
     * view, which onStop does not detach.
     */
    override fun onStart() {
        super.onStart()
        handlePlaybackState(lectureMediaManager.getPlaybackState())

        if (exoplayerViewContainer != null) {
            lectureMediaManager.attachPlayerView(
                view = exoplayerViewContainer!!.exoPlayerView,
                subtitleContainer = subtitleLayout
            )
        }
    }

    /**
     * An auto-playable lecture that is not advancing leaves PiP and finishes the whole task when
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        if (isLectureAutoPlayable && !isAdvancingToNextLecture) {
            onPictureInPictureModeChanged(false)
            val currentActivity = requireActivity()
            currentActivity.finishAndRemoveTask()
        }
        // A lecture that is not downloaded while the device is offline returns here, before the
        // timer and keep-screen-on steps below.
        viewModel.lectureHelper.lecture?.let {
            if (!it.isDownloaded && NetworkStatus.isDisconnected()) return
        }

        // A running next-lecture timer is cancelled and the coordinator moves straight to the next
        // lecture.
        if (videoControllerView.isTimerActive) {
            videoControllerView.setTimerMode(false)
            courseTakingCoordinator.seekToNext(false, true, false)
        }

        // Clearing Keep Screen On flag.
        activity?.let {
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            isScreenOnFlagSet = false
        }
    }

    /**
     * Makes the toolbar's action menu backgrounds transparent and loads the lecture when the
     * fragment is restored or already loading.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Despite its name, this is simply whether a saved state exists.
        val shouldLoadLecture: Boolean = savedInstanceState != null
        setHasOptionsMenu(true)
        val toolbar: Toolbar = toolbarDelegate.toolbar
        // Only direct ActionMenuView children of the toolbar get the transparent background; other
        // children keep theirs.
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is ActionMenuView) {
                view.setBackgroundColor(ContextCompat.getColor(toolbar.context, R.color.transparent))
            }
        }

        if (AccessibilityHelper.isAccessibilityServiceEnabled(requireView().context)) {
            // Toggle the controller after a short delay while a screen reader is active.
            runWithDelay(PLAYER_READER_DELAY_TIME) {
                videoControllerView.toggleVisibility()
            }
        }
        // `shouldLoadLecture` is true when the fragment is restored from a saved state.
        if (shouldLoadLecture || isLoading) {
            // fromRestore is passed along, but loadLecture calls viewModel.loadLecture the same
            // way either way.
            loadLecture(shouldLoadLecture)
        }
    }

    /**
     * Only preview lectures react, and only to a reconnect while a playback already exists; that
     * playback is restarted.
     */
    override fun onNetworkStateChanged(networkState: NetworkState) {
        if (viewModel.isPreview && networkState is NetworkState.CONNECTED) {
            if (lectureMediaManager.getPlayback() != null) {
                lectureMediaManager.restartPlayback(false)
            }
        }
    }

    /**
     * Tablets keep their system UI unchanged. On phones, landscape hides the status and navigation
     * bars in immersive mode and portrait restores a stable layout; both update the fullscreen
     * icon.
     */
    @CallSuper
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (Device.isTablet()) {
            return
        }
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (landscape) {
            exoplayerViewContainer?.systemUiVisibility = SYSTEM_UI_FLAG_IMMERSIVE or SYSTEM_UI_FLAG_FULLSCREEN or SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            exoplayerViewContainer?.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        videoControllerView.setFullScreenIcon(landscape)
    }

    /**
     * Returns before super when not added, so the hint is not recorded for a detached fragment.
     */
    @UiThread
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded.not()) {
            return
        }
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            viewModel.onResumeOrFragmentLoad()
        }
    }

    /**
     * Reverses showChromecastPlaying: it restores the controller, subtitles and toolbar menu
     * state, but only while the fragment is added.
     */
    @UiThread
    open fun hideChromecastView() {
        if (isAdded) {
            // Hide cast_container and show video_control.
            castContainer.visibility = View.GONE
            videoControllerView.visibility = VISIBLE
            ThreadHelper.runOnMainThread { videoControllerView.show() }
            subtitleLayout.visibility = VISIBLE
            refreshToolbar()
        }
    }

    /**
     * Loads the course thumbnail into the cast view with Coil and swaps the controller and
     * subtitles for the cast container. The caption text is set even when context is null.
     */
    @UiThread
    protected open fun showChromecastPlaying(deviceName: String, deviceType: String) {
        if (isAdded) {
            context?.let {
                val request = ImageRequest.Builder(it)
                    .data(courseThumbnailUrl)
                    .target(chromecastThumbnail)
                    .build()
                Coil.imageLoader(request.context).enqueue(request)

                castContainer.visibility = VISIBLE
                videoControllerView.visibility = View.GONE
                // TODO need to update the transcript view to not show when casting is happening.
                subtitleLayout.visibility = View.GONE
                toolbarDelegate.showOnlyExtraItem()
                toolbarDelegate.showToolbar()
            }
            chromecastText.text = getString(R.string.casting_lecture_to, deviceName, deviceType)
        }
    }

    /**
     * Every lookup except the player view is forced with !!, so a layout missing any of those ids
     * throws here. Both containers share one listener that toggles the controller.
     */
    protected open fun bindViews(contentView: View) {
        exoplayerViewContainer = contentView.findViewById(R.id.playerView)
        videoControllerView = contentView.findViewById<VideoControllerView>(R.id.video_control)!!
        subtitleLayout = contentView.findViewById<LinearLayout>(R.id.subtitleLayout)!!
        chromecastText = contentView.findViewById<TextView>(R.id.chromecast_text)!!
        chromecastThumbnail = contentView.findViewById<ImageView>(R.id.chromecast_thumbnail)!!
        castContainer = contentView.findViewById<View>(R.id.cast_container)!!
        mainVideoContainer = contentView.findViewById<ViewGroup>(R.id.mainVideoContainer)!!
        exoplayerViewContainer?.setOnClickListener(clickListener)
        mainVideoContainer.setOnClickListener(clickListener)
        videoControllerView.initView()
        videoController.bindToController(videoControllerView, viewModel)
        eventsForwarder?.let {
            it.rxExoPlayer.dispose()
            it.rxVideoView.dispose()
        }
        eventsForwarder = VideoEventsForwarder(lectureMediaManager, videoControllerView)
    }

    private fun loadLecture(fromRestore: Boolean) {
        viewModel.loadLecture()
    }

    /**
     * The controller, subtitles and toolbar are hidden before the null check, so a missing player
     * view leaves them hidden without entering PiP.
     */
    @MainThread
    fun enterPictureInPicture() {
        val activity: FragmentActivity = activity ?: return

        videoControllerView.visibility = View.GONE
        subtitleLayout.visibility = View.GONE
        toolbarDelegate.hideMenuItems()
        toolbarDelegate.moreItem.isVisible = false
        toolbarDelegate.toolbar.visibility = View.GONE

        val mediaPlayerView = exoplayerViewContainer ?: return

        // track a PiP entry event
        val lecture = viewModel.lectureHelper.lecture
        // The PiP entry event is tracked only when a lecture is loaded; PiP itself still proceeds
        // without one.
        lecture?.let {
            EventTracker.track(
                CourseTakingPictureInPictureOpenEvent(
                    CourseTakingHeader(it.courseId),
                    Curriculum("lecture", it.id)
                )
            )
        }

        // The builder is stored on pipController before updatePipActions runs and is used for the
        // final build call.
        pipController.apply {
            paramsBuilder = PictureInPictureParams.Builder()
            val viewWidth = mediaPlayerView.width
            val viewHeight = mediaPlayerView.height
            // Example: a 2400x900 view gives about 2.67, which is at or above MAX_ASPECT_RATIO, so
            // a 1:1 ratio is used and the error is logged. A 1920x1080 view gives about 1.78 and
            // is kept.
            var aspectRatio = Rational(viewWidth, viewHeight)
            if (aspectRatio.toFloat() <= MIN_ASPECT_RATIO || aspectRatio.toFloat() >= MAX_ASPECT_RATIO) {
                Timber.e(UnspecifiedException(), "invalid Rational for building PIP ${aspectRatio.toFloat()}.")
                aspectRatio = Rational(1, 1)
            }

            paramsBuilder?.setAspectRatio(aspectRatio)
            // The rectangle uses the view's left, top, right and bottom, which are relative to its
            // parent view.
            val location = Rect(
                mediaPlayerView.left,
                mediaPlayerView.top,
                mediaPlayerView.right,
                mediaPlayerView.bottom
            )

            paramsBuilder?.setSourceRectHint(location)
            // Auto-enter and seamless resize are requested only on API level S and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                paramsBuilder?.setAutoEnterEnabled(true)
                paramsBuilder?.setSeamlessResizeEnabled(true)
            }

            updatePipActions(
                context = activity,
                isPlaying = lectureMediaManager.isPlaying()
            )
            // The media manager is switched into PiP mode before the activity is asked to enter
            // it.
            lectureMediaManager.setPictureInPictureMode(true)

            activity.enterPictureInPictureMode(paramsBuilder!!.build())
        }
    }

    /**
     * Same visibility and title logic as the non-cast branch of onPrepareOptionsMenu, called after
     * dialogs, cast changes and leaving PiP.
     */
    protected fun refreshToolbar() {
        toolbarDelegate.updateMenuVisibility(
            /* showCaptionsOnly = */ viewModel.isPreview,
            /* hideToolbar = */ isLectureAutoPlayable
        )
        context?.let { context ->
            toolbarDelegate.setPlaybackSpeedTitle(viewModel.lectureMediaManager.getSpeedVariables()?.getLabel(context))
            toolbarDelegate.setVideoQualityTitle(viewModel.qualityLabel)
        }
    }

    /**
     * Starts the delegate's countdown for the current lecture id, then puts the controller into
     * timer mode showing the delegate's progress drawable and the next lecture's title.
     */
    fun startNextLectureTimer(milliseconds: Long, nextLectureTitle: String) {
        nextLectureTimerDelegate.startTimer(
            activity,
            milliseconds,
            viewModel.lectureId
        )
        // Video Controller is used when we are in landscape mode.
        // We have LectureTimer instance to show timer in VideoController
        videoControllerView.setLectureTimer(timerProgressDrawable = nextLectureTimerDelegate.timerDrawable)
        videoControllerView.setNextLectureTitle(title = nextLectureTitle)
        videoControllerView.setTimerMode(true)
    }

    /**
     * Example trace: COMPLETED shows the rating dialog if due, sets the suppress flag and clears
     * keep-screen-on if it was set. The following PAUSED is swallowed and resets the flag, and a
     * later PLAYING adds keep-screen-on again.
     */
    protected fun handlePlaybackState(state: PlaybackState) {
        // Skip the PAUSED event that follows a completed lecture.
        if (isAutoPauseSuppressed && state == PlaybackState.PAUSED) {
            isAutoPauseSuppressed = false
            return
        }

        if (state == PlaybackState.COMPLETED) {
            // show course rating dialog (if appropriate)
            viewModel.checkAndMaybeShowRatingDialog(requireActivity(), videoControllerView)
            // suppress the next PlaybackState.PAUSED event
            isAutoPauseSuppressed = true
        }

        // Keep-screen-on covers PLAYING, BUFFERING and PAUSED; any other state clears it.
        val enableKeepScreenOnFlag = state === PlaybackState.PLAYING
            || state === PlaybackState.BUFFERING
            || state === PlaybackState.PAUSED

        // Adding is skipped while a post-completion pause is pending, and both branches apply only
        // when an activity is attached.
        if (enableKeepScreenOnFlag && !isScreenOnFlagSet && !isAutoPauseSuppressed) {
            activity?.let {
                it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                isScreenOnFlagSet = true
            }
        } else if (!enableKeepScreenOnFlag && isScreenOnFlagSet) {
            activity?.let {
                it.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                isScreenOnFlagSet = false
            }
        }
    }
    /**
     * The delay is in milliseconds. The aspect-ratio bounds are exclusive limits: a ratio equal to
     * either bound also falls back to 1:1.
     */
    companion object {
        private const val PLAYER_READER_DELAY_TIME = 500L
        private const val MIN_ASPECT_RATIO = 0.41841
        private const val MAX_ASPECT_RATIO = 2.39
    }
}
