/*
 * Hosts one child fragment for the current lecture inside a lecture container layout, and chooses
 * which child to show from events sent by LectureContainerViewModel. The view model's
 * observedFlowable drives the flow: UpdateData sets the showGetStarted and showCompletion flags,
 * SelectLectureAtPosition calls showLectureFragment, which reads those flags, and
 * DismissGetStarted or DisplayCompletionFragment clears them or swaps in the completion screen
 * directly. Because the flags are read only when showLectureFragment runs, UpdateData has to
 * arrive before the SelectLectureAtPosition it should affect. Connectivity changes and the
 * get-started callback also rebuild the child through showLectureFragment, which always ends by
 * clearing the loading state and showing the toolbar.
 */
package com.veltaren.android.coursetaking.lecture

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import coil.imageLoader
import coil.request.ImageRequest

import com.veltaren.android.analytics.eventtracking.eventsV2.lecture.LectureStarted
import com.veltaren.android.commonui.activity.ConnectivityListener
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.commonui.extensions.getBooleanArgument
import com.veltaren.android.commonui.extensions.getLongArgument
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.coursetaking.CourseTakingCompletedFragmentProvider
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.lecture.errorstate.NoConnectionErrorFragment
import com.veltaren.android.coursetaking.lecture.errorstate.NonSupportedLectureFragment
import com.veltaren.android.coursetaking.lecture.getstarted.GetStartedFragment
import com.veltaren.android.coursetaking.lecture.getstarted.GetStartedViewModel
import com.veltaren.android.coursetaking.nonvideo.document.DocumentLectureFragment
import com.veltaren.android.coursetaking.nonvideo.file.FileLectureFragment
import com.veltaren.android.coursetaking.nonvideo.practicetest.PracticeTestLectureFragment
import com.veltaren.android.coursetaking.nonvideo.practicetest.QuizLectureFragment
import com.veltaren.android.coursetaking.nonvideo.youtube.YouTubeLectureFragment
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.getCourseSync
import com.veltaren.android.data.extensions.isAvailableOffline
import com.veltaren.android.data.extensions.isDownloaded
import com.veltaren.android.data.extensions.isVideo
import com.veltaren.android.data.extensions.isVideoOrAudioOrMashup
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.legacy.databinding.FragmentLectureContainerBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.util.coursetaking.LectureToolbarDelegate
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.eventtracking.EventTracker

import javax.inject.Inject

import timber.log.Timber

open class LectureContainerFragment : RxFragment<LectureContainerViewModel>(), ConnectivityListener,
    GetStartedViewModel.OnGetStartedListener {

    /**
     * Falls back to LectureUniqueId.INVALID when there are no arguments or no "lecture_id" entry.
     */
    private val lectureId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<LectureUniqueId>("lecture_id") ?: LectureUniqueId.INVALID
    }

    @Inject lateinit var courseTakingContext: CourseTakingContext
    @Inject lateinit var courseTakingCompletedFragmentProvider: CourseTakingCompletedFragmentProvider
    @Inject lateinit var lectureMediaManager: LectureMediaManager
    /**
     * These lateinit fields throw if read before injection, so every path here assumes they are
     * set by the time onCreateView runs.
     */
    @Inject lateinit var toolbarDelegate: LectureToolbarDelegate

    /**
     * Stays null until onCreateView, so updateToolbarTitle does nothing before then.
     */
    private var toolbar: Toolbar? = null
    private lateinit var binding: FragmentLectureContainerBinding
    private lateinit var backgroundImage: ImageView
    /**
     * Passed to VideoLectureFragment, and overwritten in onCreate with the view model's value.
     */
    var isBackgrounded: Boolean = false
    /**
     * Set by UpdateData for an untouched course and cleared by DismissGetStarted and onGetStarted;
     * while true, showLectureFragment shows GetStartedFragment instead of the lecture.
     */
    private var showGetStarted: Boolean = false
    /**
     * Checked only when showGetStarted is false, and reset once a completion fragment is built, so
     * the following call shows the lecture itself.
     */
    private var showCompletion: Boolean = false
    /**
     * Stays 0 before onAttach and becomes -1 when the argument is missing; here it only appears in
     * the null-lecture log message.
     */
    private var courseId = 0L

    /**
     * The networkState value is not read. A lecture that is not downloaded is rebuilt, so it can
     * switch between the no-connection screen and the real lecture. Each rebuild also sends
     * another LectureStarted event.
     */
    override fun onNetworkStateChanged(networkState: NetworkState) {
        val lecture = viewModel.currentLecture ?: return

        if (!lecture.isDownloaded) {
            showLectureFragment()
        }
    }

    override val swipeRefreshLayout: SwipeRefreshLayout? get() {
        return null
    }

    /**
     * The toolbar gets a title only on tablets or in landscape, and only for a video, audio or
     * mashup lecture. For example, a phone in portrait always gets an empty title. The lecture is
     * taken from lectures[lecturePosition], not from currentLecture.
     */
    private fun updateToolbarTitle() {
        toolbar?.apply {
            var titleText = ""
            if (Device.isTablet() || Device.isLandscape()) {
                // The size check keeps a position past the end of the list from indexing out of
                // bounds.
                if (viewModel.lectures != null && viewModel.lecturePosition < viewModel.lectures!!.size) {
                    val currentLecture = viewModel.lectures!![viewModel.lecturePosition]
                    if (currentLecture.isVideoOrAudioOrMashup()) {
                        titleText = currentLecture.title
                    }
                }
            }
            // Assigned on every call, so a title left by an earlier lecture is cleared when the
            // new one does not qualify.
            title = titleText
        }
    }

    /**
     * Re-applies what depends on orientation and screen size after the host's layout changed.
     */
    fun refreshLayout() {
        updateToolbarTitle()
    }

    /**
     * Chooses in a fixed order: the get-started screen first, then the completion screen, then a
     * screen for the lecture type. With no current lecture it only logs, nothing is replaced, and
     * the loading state and toolbar are still updated.
     */
    private fun showLectureFragment() {
        var fragment: Fragment? = null
        val lecture: Lecture? = viewModel.currentLecture

        if (lecture != null) {
            val curriculum = courseTakingContext.curriculum.value

            curriculum?.course

            when {
                showGetStarted -> fragment = GetStartedFragment.newInstance(lecture.uniqueId)
                // If there is no curriculum, fragment stays null, the current child is kept, and
                // showCompletion stays true for the next call.
                showCompletion -> curriculum?.let { curriculum ->
                    showCompletion = false
                    // Passes true in the position where DisplayCompletionFragment passes its
                    // forceShow value.
                    fragment = courseTakingCompletedFragmentProvider.createFragment(
                        curriculum.course,
                        true,
                        curriculum.course.certificateOfCompletationInAvailableFeatures()
                    )
                }
                else -> {
                    updateToolbarTitle()

                    val lectureId = lecture.compositeId.lectureId
                    // The connectivity check comes before the support check, so while offline a
                    // lecture that is not available offline shows the no-connection screen
                    // whatever its type.
                    if (NetworkStatus.isDisconnected() && !lecture.isAvailableOffline()) {
                        fragment = NoConnectionErrorFragment.newInstance(lectureId)
                    } else {
                        // Assignments and coding exercises are never supported; quizzes only when available on mobile
                        val isSupported = !lecture.isAssignment &&
                                !lecture.isCodingExercise &&
                                ((lecture.isQuiz && lecture.isQuizTypeAvailableOnMobile) ||
                                        (lecture.getAssetSync()?.run {
                                            // For example, a non-quiz lecture whose asset is an
                                            // article is supported here. It then matches no later
                                            // branch and ends in DocumentLectureFragment.
                                            this.isVideo() || isAudio() || isMashup() || isArticle() || isFile() || isPdf() ||
                                                    lecture.getAssetSync()?.getYouTubeUri() != null
                                        } ?: false))
                        // Branch order matters: a YouTube asset is matched before the video check,
                        // and practice tests before quizzes.
                        fragment = when {
                            !isSupported -> NonSupportedLectureFragment.newInstance(lectureId)
                            lecture.getAssetSync()?.getYouTubeUri() != null -> YouTubeLectureFragment.newInstance(
                                lecture.uniqueId
                            )
                            // getCourseSync() must find the course here and in the audio branch,
                            // or the !! throws.
                            lecture.isVideo() -> VideoLectureFragment.newInstance(
                                lecture.getCourseSync()!!.image480x270, lecture.compositeId.lectureId, isPreview = false, isBackgrounded = isBackgrounded)
                            lecture.getAssetSync()?.isAudio() == true -> AudioLectureFragment.newInstance(
                                lecture.compositeId.lectureId,
                                lecture.getCourseSync()!!.image480x270
                            )
                            lecture.getAssetSync()?.isMashup() == true -> VideoMashupLectureFragment.newInstance(
                                lecture.compositeId.lectureId,
                                isPreview = false
                            )
                            lecture.isPracticeTest -> PracticeTestLectureFragment.newInstance(lecture.uniqueId)
                            lecture.isQuiz -> QuizLectureFragment.newInstance(lecture.uniqueId)
                            lecture.isAssignment -> QuizLectureFragment.newInstance(lecture.uniqueId)
                            lecture.getAssetSync()?.isFile() == true -> FileLectureFragment.newInstance(lecture.uniqueId)
                            else -> DocumentLectureFragment.newInstance(lecture.uniqueId)
                        }
                    }
                }
            }
        } else {
            Timber.e(UnspecifiedException(), "Lecture is null for courseId $courseId")
        }
        // A null fragment leaves the current child in place.
        replaceLectureFragment(fragment)
        viewModel.loadingState.set(false)

        toolbarDelegate.showToolbar()
        viewModel.currentLecture?.also {
            // Sent on each call that has a current lecture, including when the screen shown is
            // get-started, completion or an error screen.
            EventTracker.track(LectureStarted.create(it.id, it.analyticsLectureType, it.courseId))
        }
    }

    /**
     * commit() schedules the swap instead of running it at once, and throws if called after the
     * host has saved its state.
     */
    private fun replaceLectureFragment(fragment: Fragment?) {
        if (fragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.lecture_container, fragment, null)
            transaction.commit()
        }
    }

    override fun onAttach(context: Context) {
        // Read before super.onAttach. A missing id is logged, and the fragment carries on with -1.
        courseId = getLongArgument("course_id", -1L)
        if (courseId == -1L) Timber.e(IllegalStateException("Course ID not provided!"))
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isBackgrounded = getBooleanArgument(KEY_IS_BACKGROUNDED, false)
        // The view model's value replaces the argument read on the line above, so the view model
        // decides the final value.
        isBackgrounded = viewModel.isBackgrounded
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The items are bound in onPrepareOptionsMenu. Neither callback runs until
        // setHasOptionsMenu(true) is called in onViewCreated.
        inflater.inflate(R.menu.new_lectures_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLectureContainerBinding.inflate(inflater, container, false)
        // Exposes viewModel to the layout's data binding expressions.
        binding.viewModel = viewModel

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        this.toolbar = toolbar
        toolbarDelegate.setupToolbar(toolbar)
        backgroundImage = ViewCompat.requireViewById(binding.root, R.id.background_image)

        // The subscription lives until the fragment is destroyed, so events can still arrive after
        // the view is gone.
        disposeOnDestroy(viewModel.observedFlowable.subscribe { event ->
            when (event) {
                is LoadCourseImage -> {
                    val course = event.course
                    // No image is loaded when the fragment is detached and context is null.
                    context?.let { ctx ->
                        ImageRequest.Builder(ctx)
                            .data(course.image240x135)
                            .placeholder(R.drawable.course_image_placeholder)
                            .target(backgroundImage)
                            .build().also {
                                // The request runs asynchronously, and the placeholder stays in
                                // place until the image loads.
                                it.context.imageLoader.enqueue(it)
                            }
                    }
                }
                is UpdateData -> {
                    val course: Course = event.course
                    val lectures: List<Lecture> = event.lectures

                    // Get started applies when progress is 0 or less, the last-accessed lecture is
                    // missing or is the first lecture, and every lecture is incomplete, has no
                    // start position, and is media or not yet started. For example, one started
                    // article blocks it. lectures[0] is read only when a last-accessed id exists.
                    when {
                        (course.lastAccessedLectureId.let { lectureId ->
                            (course.progress <= 0) && (lectureId == null || lectureId.lectureId == lectures[0].id) && lectures.all {
                                (!it.isComplete()
                                        && (it.getStartPositionMillis() <= 0L)
                                        && (it.isVideoOrAudioOrMashup() || !it.isStarted()))
                            }
                        }) -> {
                            showGetStarted = true
                        }
                        // Checked only when the get-started test fails. Neither branch clears a
                        // flag, so earlier values persist until something resets them.
                        viewModel.isCourseCompleted() -> {
                            if (courseTakingCompletedFragmentProvider.shouldShowCompletion()) {
                                showCompletion = true
                            }
                        }
                    }
                    updateToolbarTitle()

                }
                is SelectLectureAtPosition -> showLectureFragment()
                is DismissGetStarted -> {
                    // Only clears the flags. The child fragment changes on the next
                    // showLectureFragment.
                    showGetStarted = false
                    showCompletion = false
                }
                is DisplayCompletionFragment -> {
                    // forceShow skips the canShowCompletion check.
                    val forceShow = event.sendCompletionRequest
                    val curriculum = courseTakingContext.curriculum.value
                    // Defaults to false when there is no curriculum or course.
                    val showCertificate = curriculum?.course?.certificateOfCompletationInAvailableFeatures() ?: false

                    if (forceShow || courseTakingCompletedFragmentProvider.canShowCompletion()) {
                        // Without a curriculum this event does nothing.
                        curriculum?.let {
                            // Reset so that a later showLectureFragment does not show the
                            // completion screen again.
                            showCompletion = false
                            replaceLectureFragment(
                                courseTakingCompletedFragmentProvider.createFragment(
                                    it.course,
                                    forceShow,
                                    showCertificate
                                )
                            )
                        }
                    }
                }
            }
        })

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) =
        toolbarDelegate.bindMenuItems(menu, activity)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Clears the flag before rebuilding; otherwise showLectureFragment would show
     * GetStartedFragment again.
     */
    override fun onGetStarted() {
        showGetStarted = false
        showLectureFragment()
    }

    companion object {
        /**
         * Read back in onCreate with getBooleanArgument.
         */
        private const val KEY_IS_BACKGROUNDED = "isBackgrounded"

        /**
         * @param courseId  Course ID to be passed in along with this fragment instance
         * @return Instance of the [LectureContainerFragment]
         */
        fun newInstance(
            courseId: Long,
            lectureId: LectureUniqueId,
            isBackgrounded: Boolean
        ): LectureContainerFragment {
            // The keys must match those read in onAttach, in the lectureId delegate and in
            // onCreate. Renaming one side leaves the reader with its default value.
            return LectureContainerFragment().apply {
                arguments = Bundle().apply {
                    putLong("course_id", courseId)
                    putParcelable("lecture_id", lectureId)
                    putBoolean(KEY_IS_BACKGROUNDED, isBackgrounded)
                }
            }
        }
    }
}
