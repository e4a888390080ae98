/*
 * Hosts the course-taking screen, which loads a course and shows it as Compose content whose
 * lecture viewer is a bottom sheet over a navigation graph. onCreate reads the intent extras,
 * injects dependencies, starts the view-model loads and builds the UI; the view models are lazy,
 * so injection must come before their first use. The composition sets courseTakingRouteNavigator
 * and the lecture viewer opener, which the navigator callbacks and picture-in-picture handling
 * then use. Configuration, back, new-intent and picture-in-picture callbacks keep the Compose
 * state and the sheet in step with the window.
 */
package com.veltaren.android.coursetakingnew

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.res.colorResource
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.veltaren.android.activity.clp.ClpLiveDataObserver
import com.veltaren.android.cast.CastManager
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.coursetakingnew.notes.NotesViewModel
import com.veltaren.android.coursetakingnew.qa.DiscussionsViewModel
import com.veltaren.android.coursetakingnew.resources.ResourcesViewModel
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.student.learninggoal.di.BaseSavedStateViewModelFactory
import com.veltaren.android.di.CourseTakingViewModelFactory
import com.veltaren.android.di.DiscussionsViewModelFactory
import com.veltaren.android.di.NotesViewModelFactory
import com.veltaren.android.di.ResourcesViewModelFactory
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.player.PlaysVideo
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.util.ScreenUtils
import com.veltaren.android.view.coursetaking.lecture.video.CertificateListener
import com.veltaren.android.videonew.VideoPlayerDelegator
import com.veltaren.android.worker.CourseAccessedWorker
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class NewCourseTakingActivity : BaseActivity(), CourseTakingNavigator, CertificateListener, PlaysVideo {

    @Inject
    lateinit var courseTakingViewModelFactory: CourseTakingViewModelFactory

    /**
     * Created on first access through the injected factory with saved-state support, so reading it
     * before AndroidInjection.inject in onCreate would hit an uninitialized lateinit factory.
     */
    val courseTakingViewModel by viewModels<CourseTakingViewModel> {
        BaseSavedStateViewModelFactory(
            courseTakingViewModelFactory,
            this
        )
    }

    @Inject
    lateinit var resourcesViewModelFactory: ResourcesViewModelFactory

    val resourcesViewModel by viewModels<ResourcesViewModel> {
        BaseSavedStateViewModelFactory(resourcesViewModelFactory, this)
    }

    @Inject
    lateinit var notesViewModelFactory: NotesViewModelFactory

    val notesViewModel: NotesViewModel by viewModels<NotesViewModel> {
        BaseSavedStateViewModelFactory(notesViewModelFactory, this)
    }

    @Inject
    lateinit var discussionViewModelFactory: DiscussionsViewModelFactory

    val discussionsViewModel: DiscussionsViewModel by viewModels<DiscussionsViewModel> {
        BaseSavedStateViewModelFactory(discussionViewModelFactory, this)
    }

    @Inject
    lateinit var navigator: Navigator
    /**
     * Assigned inside setContent, so showCertificate only works after the first composition;
     * before that, this lateinit property throws on access.
     */
    lateinit var courseTakingRouteNavigator: CourseTakingRouteNavigator

    @Inject
    lateinit var lectureExtrasNavigator: LectureExtrasNavigator

    @Inject
    lateinit var courseTakingUiEvents: CourseTakingUiEvents

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var appFlavor: AppFlavor

    @Inject
    lateinit var sharingHelper: SharingHelper

    /**
     * True if the player should be shown right after launch.
     */
    internal var showPlayerOnLaunch: Boolean = false

    // does nothing until the compose content sets the real lecture viewer opener
    private var externalOpenLectureViewer: () -> Unit = {}

    /**
     * The id of the course shown in this activity.
     */
    var courseId: Long = -1

    /**
     * Read once when the activity object is built, which is before onCreate resets
     * ScreenUtils.orientationLocked, so it keeps the value from before this screen.
     */
    val isImmersive = mutableStateOf(ScreenUtils.orientationLocked)
    /**
     * Held in Compose state so that changing it in onConfigurationChanged recomposes the UI.
     */
    internal var deviceType by mutableStateOf(Device.orientation)
    internal var isInPipMode by mutableStateOf(
        isInPictureInPictureMode
    )

    /**
     * Kept in a field so the repeated observe call during recomposition passes the same observer;
     * LiveData ignores a second registration of one observer with the same owner.
     */
    private val uiEventObserver = ClpLiveDataObserver(this, 4)

    override fun showCourseContent() {
    }

    override fun isVideoPlaying(): Boolean = false

    /**
     * Delegates to isVideoPlaying, which reports false here.
     */
    override fun isPlaying() = isVideoPlaying()

    override fun showCourse(courseId: Long) {
    }

    override fun showLecture(lectureId: LectureUniqueId) {
    }

    override fun showCurriculum() {
    }

    override fun setFullscreen(fullscreen: Boolean) {
    }

    override fun showLectureNotes(courseId: Long, lectureId: LectureUniqueId) {
    }

    override fun shareContent(title: String?, url: String?) {
    }

    override fun showCertificate() {
        // Opens the "certificate" destination of the graph built in setContent.
        courseTakingRouteNavigator.navController.navigate("certificate")
    }

    override fun onCertificateAvailable() = showCertificate()

    override fun showMoreOptions() {
    }

    override fun showLectureDiscussions(courseId: Long, lectureId: LectureUniqueId) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The picture-in-picture flag is refreshed on every change, but the orientation only
        // outside picture-in-picture, so the small window's shape never changes deviceType.
        isInPipMode = isInPictureInPictureMode
        if (!isInPipMode) {
            deviceType = Device.orientation
            val isLandscape = Device.orientation == ORIENTATION_LANDSCAPE
            // Example: rotating to landscape while casting stops the cast; rotating to portrait
            // leaves it running.
            if (isLandscape) {
                castManager.stopCasting()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before injection; a missing course_id gives -1.
        courseId = intent.getLongExtra("course_id", -1)
        showPlayerOnLaunch = intent.getBooleanExtra("show_player_on_launch", false)

        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        ScreenUtils.orientationLocked = false

        // Only a fresh start enqueues the course-accessed work; recreation after rotation or
        // process death passes a non-null bundle and skips it.
        if (savedInstanceState == null) {
            CourseAccessedWorker.buildThenEnqueue(courseId)
        }

        // This local shadows the courseId field, so every load below uses the id the view model
        // holds.
        val courseId = courseTakingViewModel.courseId

        // This screen plays through the new player, which the delegator reaches through its media controller.
        (courseTakingViewModel.lectureMediaManager as? VideoPlayerDelegator)?.initMediaController()
        courseTakingViewModel.updateCourseDownloadStatus(courseId)
        courseTakingViewModel.fetchInstructors()

        courseTakingViewModel.loadCurriculum(courseId)
        courseTakingViewModel.fetchCourseCompletedCount(courseId)
        courseTakingViewModel.fetchFirstIncompleteLecture(courseId)

        // Badge classes are fetched only when the build flavor check passes or the user has
        // subscriptions.
        if (appFlavor.isUfbBuild() || userManager.user.hasSubscriptions) {
            courseTakingViewModel.fetchBadgeClasses(courseId)
        }
        notesViewModel.fetchSectionNotes()
        // Featured and non-featured discussions are two separate fetches.
        discussionsViewModel.fetchDiscussionsForCourse(isFeatured = true)
        discussionsViewModel.fetchDiscussionsForCourse(isFeatured = false)
        // The lecture viewer's notes, Q&A and resources follow the lecture being viewed.
        courseTakingViewModel.downloadLiveData.observe(this, ClpLiveDataObserver(notesViewModel, 5))
        // These observers are bound to the activity lifecycle and are removed when it is
        // destroyed.
        courseTakingViewModel.downloadLiveData.observe(this, ClpLiveDataObserver(discussionsViewModel, 6))
        courseTakingViewModel.downloadLiveData.observe(this, ClpLiveDataObserver(resourcesViewModel, 7))

        setContent {
            val backgroundColor = colorResource(id = R.color.black)
            val systemUiController = rememberSystemUiController()
            // Sets the status and navigation bars to the R.color.black resource on each
            // composition.
            systemUiController.setSystemBarsColor(backgroundColor)
            val coroutineScope = rememberCoroutineScope()
            val scaffoldState = rememberScaffoldState()

            val navigator = CourseTakingRouteNavigator.Builder(
                skipHalfExpanded = false,
                // A sheet's close goes back through the dispatcher, so the navigation graph pops it.
                onBackPressed = RouteNavigatorBack(this@NewCourseTakingActivity)
            ).build()
            // Reassigned on every recomposition, so the field always holds the navigator the
            // current UI uses.
            courseTakingRouteNavigator = navigator
            val lectureViewState =
                rememberBottomSheetScaffoldState(
                    bottomSheetState =
                    BottomSheetState(
                        initialValue = BottomSheetValue.Collapsed,
                        density = LocalDensity.current,
                        confirmValueChange = {
                            !isInPipMode
                        }
                    )
                )

            val openLectureViewer: () -> Unit = {
                coroutineScope.launch {
                    lectureViewState.bottomSheetState.expand()
                }
            }
            // Publishes the opener so onPictureInPictureModeChanged can expand the sheet from
            // outside the composition.
            externalOpenLectureViewer = openLectureViewer

            val closeLectureViewer: () -> Unit = {
                coroutineScope.launch {
                    lectureViewState.bottomSheetState.collapse()
                }
            }

            // Runs in the composition's coroutine scope, so a pending snackbar is cancelled when
            // the content leaves composition.
            val showSnackbar: (String) -> Unit = { message ->
                coroutineScope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(message)
                }
            }

            // Called on each recomposition; the same observer and owner make the repeats no-ops.
            courseTakingUiEvents.events.observe(this, uiEventObserver)

            DisposableEffect(lectureViewState) {
                // The dispatcher runs the most recently added enabled callback first, so this one
                // handles back before callbacks added earlier.
                val backCallback = onBackPressedDispatcher.addCallback {
                    // Back first collapses an expanded lecture viewer; only a collapsed sheet lets
                    // back finish the activity.
                    if (lectureViewState.bottomSheetState.isExpanded) {
                        closeLectureViewer()
                    } else {
                        this@NewCourseTakingActivity.finish()
                    }
                }
                // Removing the callback when the key changes or the content leaves composition
                // keeps two back handlers from stacking.
                onDispose { backCallback.remove() }
            }

            AppTheme(false) {
                // The screen is the navigation graph: the overview is its main destination, the
                // curriculum, notes, Q&A, resources, downloads and certificate open over it.
                OnCreateScaffold(lectureViewState, scaffoldState, navigator, this, openLectureViewer, showSnackbar)()
            }
        }
    }

    override fun onDestroy() {
        // Clears the shared events value so a later screen observing it does not receive this
        // screen's last event.
        courseTakingUiEvents.events.postValue(null)
        // Resets the shared orientation flag so the next screen does not inherit a lock from this
        // one.
        ScreenUtils.orientationLocked = false
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val source = intent.getStringExtra("source")
        val courseId = intent.getLongExtra("course_id", -1)
        // Example: while course 12 plays in picture-in-picture, an intent for course 34 removes
        // this task and starts a new activity for 34 with the player shown. The same course, or
        // any intent outside picture-in-picture, changes nothing.
        if (isInPictureInPictureMode && this.courseId != courseId) {
            finishAndRemoveTask()
            // A missing source extra is passed on as an empty string.
            Companion.startActivity(courseId, this, source ?: "", true)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            // Entering picture-in-picture expands the lecture viewer; before the first composition
            // the opener is still the no-op.
            externalOpenLectureViewer()
        }
    }

    override fun onStart() {
        super.onStart()
        // Tracked on every start, including a return from the background, not only on creation.
        EventTracker.trackPage(PageKeys.CourseTakingRefresh)
    }

    companion object {
        /**
         * The extra keys here must match the ones onCreate and onNewIntent read.
         */
        fun createIntent(courseId: Long, context: Context, source: String, showPlayerOnLaunch: Boolean): Intent {
            return Intent(context, NewCourseTakingActivity::class.java).apply {
                putExtra("source", source)
                putExtra("course_id", courseId)
                putExtra("show_player_on_launch", showPlayerOnLaunch)
            }
        }

        /**
         * Builds the same extras as createIntent and starts the activity from the given context.
         */
        fun startActivity(courseId: Long, context: Context, source: String, showPlayerOnLaunch: Boolean) {
            val intent = Intent(context, NewCourseTakingActivity::class.java).apply {
                putExtra("source", source)
                putExtra("course_id", courseId)
                putExtra("show_player_on_launch", showPlayerOnLaunch)
            }
            context.startActivity(intent)
        }
    }
}
