/*
 * Hosts one lecture at a time inside R.id.lecture_container, choosing the child fragment from the
 * current lecture of a parcelable LectureContainerView. The view model is built from the fragment
 * arguments on first creation and restored from the saved-state bundle after that. The injected
 * CourseTakingContext supplies the curriculum used for the course fragment, the progress checks
 * and the course image. replaceLectureFragment runs createLectureFragment, commits the result, and
 * then refreshes the loading state and the shared toolbar helper; network changes rerun it for
 * locked lectures. Injection in onAttach, view-model setup in onCreate and toolbar setup in
 * onViewCreated must all come before any fragment replacement.
 */
package com.veltaren.android.view.coursetaking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import butterknife.BindView
import butterknife.ButterKnife
import com.veltaren.android.activity.BaseViewModelFragment
import com.veltaren.android.analytics.AmplitudeAnalytics
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.commonui.activity.NetworkStateListener
import com.veltaren.android.commonui.util.CourseUtils
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.LectureFragmentFactory
import com.veltaren.android.coursetaking.lecture.getstarted.GetStartedFragment
import com.veltaren.android.coursetaking.lecture.getstarted.GetStartedViewModel
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getCourse
import com.veltaren.android.data.extensions.isAvailable
import com.veltaren.android.data.extensions.isExternal
import com.veltaren.android.data.extensions.isUnlocked
import com.veltaren.android.data.extensions.shouldShowTitle
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.event.LectureIdEvent
import com.veltaren.android.interfaces.CourseTakingHost
import com.veltaren.android.legacy.databinding.FragmentLectureContainerBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.util.coursetaking.CourseTakingToolbar
import com.veltaren.android.video.LectureMediaManager
import com.veltaren.android.view.coursetaking.lecture.LectureFragmentHost
import com.veltaren.android.view.coursetaking.lecture.errorstate.LectureUnavailableFragment
import com.veltaren.android.view.coursetaking.lecture.errorstate.UnsupportedLectureFragment
import com.veltaren.android.view.coursetaking.lecture.nonvideo.ArticleLectureFragment
import com.veltaren.android.view.coursetaking.lecture.nonvideo.ExternalLectureFragment
import com.veltaren.android.view.coursetaking.lecture.nonvideo.FileLectureFragment
import com.veltaren.android.view.coursetaking.lecture.nonvideo.PracticeTestLectureFragment
import com.veltaren.android.view.coursetaking.lecture.nonvideo.QuizLectureFragment
import com.veltaren.android.view.coursetaking.lecture.video.AudioLectureFragment
import com.veltaren.android.view.coursetaking.lecture.video.VideoLectureFragment
import com.veltaren.android.view.coursetaking.lecture.video.VideoMashupLectureFragment
import com.veltaren.android.viewmodel.coursetaking.LectureContainerView
import javax.inject.Inject

@Suppress("TooManyFunctions")
class LectureContainerFragment : BaseViewModelFragment(), LectureFragmentHost, NetworkStateListener,
    GetStartedViewModel.GetStartedListener {
    /**
     * Set in onCreate, either restored from the saved bundle or built from the arguments, and
     * written back out in onSaveInstanceState.
     */
    lateinit var viewModel: LectureContainerView
    @Inject
    lateinit var courseTakingContext: CourseTakingContext
    @Inject
    lateinit var lectureFragmentFactory: LectureFragmentFactory
    @Inject
    lateinit var mediaManager: LectureMediaManager
    /**
     * Created in onViewCreated. onPrepareOptionsMenu and replaceLectureFragment dereference it, so
     * they must not run before the view exists.
     */
    lateinit var toolbarHelper: CourseTakingToolbar
    lateinit var binding: FragmentLectureContainerBinding

    /**
     * Copied from the view model in onCreate so that a restored instance keeps the saved value; it
     * is passed on to VideoLectureFragment.
     */
    var isBackgrounded = false
    /**
     * When true, createLectureFragment returns a GetStartedFragment ahead of every other choice,
     * skipping the lecture event and the title update.
     */
    var showGetStarted = false
    /**
     * When true and the curriculum has loaded, createLectureFragment returns the course fragment
     * instead of a lecture. Both places that create the course fragment reset it to false.
     */
    var isFragmentPending = false
    /**
     * Read in onAttach with -1 as the default when absent, and read again in onCreate on a fresh
     * start.
     */
    var courseId: Long = 0

    @BindView(R.id.background_image)
    lateinit var backgroundImage: ImageView

    /**
     * Kept nullable; updateToolbarTitle does nothing while it is null, and setupToolbar receives
     * it as is.
     */
    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    override fun onAttach(context: Context) {
        // Throws if the fragment was created without arguments; the course id must be in the
        // arguments before attachment.
        courseId = arguments!!.getLong("course_id", -1L)
        // injects the fields marked with @Inject
        com.zendesk.sdk.a.R1(this)
        super.onAttach(context)
    }

    /**
     * On recreation the whole view model comes back from the bundle written by onSaveInstanceState
     * under the same "view model" key; otherwise it is built from the course id, the starting
     * lecture id and the backgrounded flag. The listener and attach steps run on both paths, once
     * the model exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            viewModel =
                savedInstanceState.getParcelable("view model")!!
        } else {
            val arguments = this.arguments!!
            courseId = arguments.getLong("course_id")
            val startLectureUniqueId =
                arguments.getParcelable<LectureUniqueId>(KEY_START_LECTURE_ID)
            val isBackgrounded = arguments.getBoolean(KEY_IS_BACKGROUNDED)

            arguments.getBoolean(KEY_IS_PREVIEW)
            viewModel = LectureContainerView(courseId, startLectureUniqueId, isBackgrounded)
        }
        isBackgrounded = viewModel.isBackgrounded
        viewModel.listener = this
        // Attaching needs viewModelFactory from the base class, which is available by now because
        // injection ran in onAttach.
        viewModel.attach(this, viewModelFactory)
    }

    /**
     * Called only because onViewCreated enables the options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.new_lectures_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lecture_container, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        // Without this call neither onCreateOptionsMenu nor onPrepareOptionsMenu is invoked.
        setHasOptionsMenu(true)
        // The host activity must be both a CourseTakingHost and a BaseActivity, otherwise these
        // casts throw ClassCastException.
        toolbarHelper =
            setupToolbar(toolbar, activity as CourseTakingHost)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        toolbarHelper.prepareOptionsMenu(menu, activity)
    }

    /**
     * If the view model holds a YouTube fragment, this re-registers itself as the listener and
     * switches on loading before handing that fragment the view model and its callback. The
     * binding gets the model on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.youtubeFragment != null) {
            viewModel.listener = this
            viewModel.setLoading(true)
            viewModel.youtubeFragment
                .b(viewModel, viewModel.youtubeCallback)
        }
        binding.viewModel = viewModel
    }

    @Suppress("RedundantVisibilityModifier")
    public override fun showCourseFragment(isAnimated: Boolean) {
        val catalogCourse: Curriculum? = courseTakingContext.curriculum.value
        if ((isAnimated || lectureFragmentFactory.canShowCourseFragment()) && catalogCourse != null) {
            isFragmentPending = false
            val lectureFragment: Fragment = lectureFragmentFactory.createCourseFragment(
                catalogCourse.course,
                isAnimated
            )
            childFragmentManager.commit {
                replace(
                    R.id.lecture_container,
                    lectureFragment,
                    null
                )
            }
        }
    }

    /**
     * Registers the helper with the host activity, so the activity and this fragment share the
     * same toolbar instance.
     */
    private fun setupToolbar(toolbar: Toolbar?, courseTakingHost: CourseTakingHost): CourseTakingToolbar {
        val toolbarHelper = CourseTakingToolbar(courseTakingHost as BaseActivity, toolbar)
        courseTakingHost.setToolbarHelper(toolbarHelper)
        return toolbarHelper
    }

    /**
     * Picks the child fragment in a fixed order: get-started, then a pending course fragment, then
     * the offline-unavailable screen, then the unsupported screen, then external, and finally a
     * choice by asset type. Most branches pass only the lecture's composite id under
     * "lectureCompositeId".
     */
    fun createLectureFragment(): Fragment {
        val lecture = viewModel.getCurrentLecture()
        val catalogCourse: Curriculum? = courseTakingContext.curriculum.value
        val lectureId = lecture.id
        val compositeId: LectureCompositeId = lecture.compositeId
        if (showGetStarted) {
            val fragment: Fragment = GetStartedFragment()
            val args = Bundle()
            args.putParcelable("lecture_id", lecture.uniqueId)
            fragment.arguments = args
            return fragment
        } else if (isFragmentPending && catalogCourse != null) {
            isFragmentPending = false
            return lectureFragmentFactory.createCourseFragment(catalogCourse.course, true)
        }

        // Reached only on the lecture path, so the event is posted and the title refreshed even
        // when the lecture turns out to be unavailable or unsupported.
        eventBus.g(LectureIdEvent(lectureId))
        updateToolbarTitle()
        // The unavailable screen is shown only while offline and only for lectures that are not
        // available. Online, every lecture goes through the support checks below.
        return if (CourseUtils.isOffline() && !isAvailable(lecture)) {
            val fragment: Fragment = LectureUnavailableFragment()
            val args = Bundle()
            args.putParcelable(
                "lectureCompositeId",
                compositeId
            )
            fragment.arguments = args
            fragment
        } else {
            val course: Course? = catalogCourse?.course
            // an untouched course opened at its first lecture reports the course start
            if (course != null && course.progress == 0 && !lecture.isStarted) {
                val lastAccessedId: LectureUniqueId? = course.lastAccessedLectureId
                // For example, progress 0, a lecture that has not started and no last-accessed id
                // means startCourse fires. With a last-accessed id, it fires only if that id is
                // this lecture.
                if (lastAccessedId == null || lecture.uniqueId == lastAccessedId) {
                    val courseId = course.id
                    AmplitudeAnalytics.startCourse(courseId)
                }
            }
            val isLectureSupported: Boolean
            // Assignments and coding exercises are never supported. A quiz is supported when its
            // type is available on mobile; any other quiz, and every other lecture, needs an asset
            // of one of the listed kinds, or the lecture must be external.
            isLectureSupported = if (lecture.isAssignment ||
                lecture.isCodingExercise
            ) {
                false
            } else if (lecture.isQuiz && lecture.isQuizTypeAvailableOnMobile) {
                true
            } else {
                val asset: Asset? = getAsset(lecture)
                asset != null && (asset.isVideo
                        || asset.isAudio
                        || asset.isMashup
                        || asset.isArticle
                        || asset.isFile
                        || asset.isPdf
                        || isExternal(lecture))
            }
            if (!isLectureSupported) {
                val fragment: Fragment = UnsupportedLectureFragment()
                val args = Bundle()
                args.putParcelable(
                    "lectureCompositeId",
                    compositeId
                )
                fragment.arguments = args
                fragment
            } else if (isExternal(lecture)) {
                val fragment: Fragment = ExternalLectureFragment()
                val args = Bundle()
                args.putParcelable(
                    "lectureCompositeId",
                    compositeId
                )
                fragment.arguments = args
                fragment
            } else {
                val asset: Asset? = getAsset(lecture)
                // The course image is taken from the lecture's course, not from the curriculum
                // held by courseTakingContext.
                if (asset != null && asset.isVideo) {
                    val courseImage = getCourse(lecture).image480x270
                    VideoLectureFragment.newInstance(
                        courseImage, compositeId, false,
                        isBackgrounded
                    )
                } else if (getAsset(lecture) != null && getAsset(
                        lecture
                    )!!.isAudio
                ) {
                    val fragment: Fragment = AudioLectureFragment()
                    val args = Bundle()
                    args.putParcelable(
                        "lectureCompositeId",
                        compositeId
                    )
                    fragment.arguments = args
                    fragment
                } else if (getAsset(lecture) != null && getAsset(
                        lecture
                    )!!.isMashup
                ) {
                    val fragment: Fragment = VideoMashupLectureFragment()
                    val args = Bundle()
                    args.putParcelable(
                        "lectureCompositeId",
                        compositeId
                    )
                    // Mashups are the only branch that also sets the preview flag, always false
                    // here.
                    args.putBoolean(KEY_IS_PREVIEW, false)
                    fragment.arguments = args
                    fragment
                } else if (lecture.isPracticeTest) {
                    val fragment: Fragment = PracticeTestLectureFragment()
                    val args = Bundle()
                    args.putParcelable(
                        "lectureCompositeId",
                        compositeId
                    )
                    fragment.arguments = args
                    fragment
                } else if (lecture.isQuiz) {
                    val fragment: Fragment = QuizLectureFragment()
                    val args = Bundle()
                    args.putParcelable(
                        "lectureCompositeId",
                        compositeId
                    )
                    fragment.arguments = args
                    fragment
                } else if (lecture.isAssignment) {
                    val fragment: Fragment = QuizLectureFragment()
                    val args = Bundle()
                    args.putParcelable(
                        "lectureCompositeId",
                        compositeId
                    )
                    fragment.arguments = args
                    fragment
                } else if (getAsset(lecture) != null && getAsset(
                        lecture
                    )!!.isFile
                ) {
                    val fragment: Fragment = FileLectureFragment()
                    val args = Bundle()
                    args.putParcelable(
                        "lectureCompositeId",
                        compositeId
                    )
                    fragment.arguments = args
                    fragment
                } else {
                    val fragment: Fragment = ArticleLectureFragment()
                    val args = Bundle()
                    args.putParcelable(
                        "lectureCompositeId",
                        compositeId
                    )
                    fragment.arguments = args
                    fragment
                }
            }
        }
    }

    /**
     * Phones in portrait always get an empty title. Tablets and landscape screens show the current
     * manifest lecture's title when the index is in range and shouldShowTitle allows it. For
     * example, with 5 lectures and index 5 the title stays empty.
     */
    fun updateToolbarTitle() {
        if (toolbar == null) {
            return
        }
        if (viewModel == null) {
            toolbar!!.title = ""
        } else if (!Device.isTablet() && !Device.isLandscape()) {
            toolbar!!.title = ""
        } else {
            var title = ""
            val lectures = viewModel.manifestLectures
            if (lectures != null && viewModel.currentManifestLectureIndex < lectures.size) {
                val lecture = lectures[viewModel.currentManifestLectureIndex]
                if (lecture != null && shouldShowTitle(lecture)) {
                    title = lecture.title
                }
            }
            toolbar!!.title = title
        }
    }

    /**
     * Loading is switched off and the toolbar refreshed right after the transaction is queued; the
     * commit itself runs asynchronously.
     */
    fun replaceLectureFragment(overrideProgress: Int, isFinal: Boolean) {
        val lectureFragment = createLectureFragment()
        replaceLectureFragment(lectureFragment)
        viewModel.setLoading(false)
        toolbarHelper.refresh()
    }

    private fun replaceLectureFragment(lectureFragment: Fragment) {
        // Uses a plain commit, which throws IllegalStateException if called after the state has
        // been saved.
        childFragmentManager.commit { replace(R.id.lecture_container, lectureFragment) }
    }

    /**
     * Unlocked lectures keep their current fragment. Only locked ones are rebuilt, so that a
     * change of connectivity can switch between the lecture and the unavailable screen.
     */
    override fun onNetworkStateChanged(networkState: NetworkState) {
        val current = viewModel.getCurrentLecture()
        if (current == null || isUnlocked(current)) {
            return
        }
        if (viewModel != null) {
            replaceLectureFragment(viewModel.currentManifestLectureIndex, false)
        }
    }

    /**
     * Saves the whole parcelable view model so that onCreate can skip the arguments on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("view model", viewModel)
    }

    /**
     * Argument keys read in onCreate; KEY_IS_PREVIEW is also written into the mashup fragment's
     * arguments.
     */
    companion object {
        const val KEY_IS_BACKGROUNDED = "isBackgrounded"
        const val KEY_IS_PREVIEW = "isPreview"
        const val KEY_START_LECTURE_ID = "lectureId"
    }
}
