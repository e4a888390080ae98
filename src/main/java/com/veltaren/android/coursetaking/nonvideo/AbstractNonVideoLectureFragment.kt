/*
 * Base fragment for non-video lectures. On create it stops the shared media manager. It then
 * inflates one binding that carries the header text and the view model, and loads the course image
 * through Coil on start. It asks the view model to load after a restore or while loading.
 * openLecture sends each lecture either to QuizActivity or to NonVideoLectureContainerActivity,
 * passing a type name that the container activity turns back into a NonVideoLectureType.
 */
package com.veltaren.android.coursetaking.nonvideo

import javax.inject.Inject
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import coil.Coil
import coil.request.ImageRequest

import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.quiztaking.presentation.QuizActivity
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.isArticle
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.putLectureCompositeId
import com.veltaren.android.dynamic.experiments.NewCourseTakingExperiment
import com.veltaren.android.legacy.databinding.FragmentNonVideoBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.LectureMediaManager

/**
 * Common implementation for lectures with no video content (pdf, reading, and quiz).
 * Controlled by [NonVideoLectureViewModel].
 */
abstract class AbstractNonVideoLectureFragment : AbstractShowResourcesLectureFragment<NonVideoLectureViewModel>(), LectureOpenHandler {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNonVideoBinding
    @Inject lateinit var lectureMediaManager: LectureMediaManager
    @Inject lateinit var appFlavor: AppFlavor

    /**
     * Set in onCreateView and used as the Coil target in onStart, which runs after the view
     * exists.
     */
    lateinit var courseImage: ImageView
    lateinit var getStartedButton: View
    @Inject lateinit var courseTakingContext: CourseTakingContext

    /**
     * Always null, so these screens give the base class no swipe-to-refresh layout.
     */
    final override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops lecture media as soon as this non-video screen is created.
        lectureMediaManager.stop()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNonVideoBinding.inflate(inflater, container, false)
        // requireViewById throws if the id is absent, so the inflated layout must contain
        // courseImg, getStartedBtn and fullscreen.
        courseImage = ViewCompat.requireViewById(binding.root, R.id.courseImg)
        getStartedButton = ViewCompat.requireViewById(binding.root, R.id.getStartedBtn)
        val fullscreenButton: ImageView = ViewCompat.requireViewById(binding.root, R.id.fullscreen)
        binding.textView.text = headerText
        // Hands the view model to the binding so the layout's binding expressions can read it.
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarDelegateProvider.get().showToolbar()
        // All menu items are hidden first; then only the more item is shown, and only while the
        // experiment is off. The title is blanked either way.
        toolbarDelegateProvider.get().apply {
            hideMenuItems()
            if (NewCourseTakingExperiment.isEnabled()) {
                // hiding more Icon
                moreItem.isVisible = false
            } else {
                moreItem.isVisible = true
            }
            toolbar.title = ""
        }
    }

    final override fun onResume() {
        super.onResume()
        toolbarDelegateProvider.get().showToolbar()
    }

    final override fun onStart() {
        super.onStart()
        // With no course loaded yet, no image request is made and the image view keeps its current
        // content.
        courseTakingContext.course.value?.let { course ->
            val imageRequest = ImageRequest.Builder(requireContext())
                .data(course.image480x270)
                .target(courseImage)
                .build()
            Coil.imageLoader(imageRequest.context).enqueue(imageRequest)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // Loads only after a state restore or while isLoading is true; a fresh creation with
        // isLoading false starts no load here.
        val restored = savedInstanceState != null
        if (restored || isLoading) {
            loadResources(restored)
        }
    }

    /**
     * The restored flag is ignored; every call simply triggers viewModel.load().
     */
    fun loadResources(restored: Boolean) {
        viewModel.load()
    }

    override fun openLecture(lecture: Lecture) {
        // A quiz that is not a practice test opens in QuizActivity with course_id and quiz_id
        // extras, except in a UFG build. Every other lecture falls through to the container
        // activity below.
        if (lecture.isQuiz && !appFlavor.isUfgBuild() && !lecture.isPracticeTest) {
            val activity = requireActivity()
            val quizIntent = Intent(activity, QuizActivity::class.java)
            quizIntent.putExtra("course_id", lecture.courseId)
            quizIntent.putExtra("quiz_id", lecture.id)
            activity.startActivity(quizIntent)
            return
        }

        val context = requireContext()
        // the type comes from the lecture being opened
        val lectureType = with(viewModel.lectureViewModelHelper) {
            // With a lecture matching no branch, the type falls back to QUIZ.
            when {
                lecture.isQuiz -> NonVideoLectureType.QUIZ
                lecture.isArticle() == true -> NonVideoLectureType.ARTICLE
                // Reached only for lectures that are neither quizzes nor articles; a PDF asset
                // makes the lecture an EBOOK.
                lecture.getAssetSync()?.isPdf() == true -> NonVideoLectureType.EBOOK
                else -> NonVideoLectureType.QUIZ
            }
        }
        val intent = Intent(context, NonVideoLectureContainerActivity::class.java)
        intent.run {
            putLectureCompositeId(lecture.compositeId)
            // The enum name is sent as a string; the container parses it with valueOf and falls
            // back to QUIZ on a missing or unknown value.
            putExtra("lectureType", lectureType.name)
        }

        context.startActivity(intent, null)
    }
}
