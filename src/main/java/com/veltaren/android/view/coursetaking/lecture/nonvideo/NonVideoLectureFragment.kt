/*
 * Abstract screen for lectures without a video player. It inflates a data-bound layout backed by
 * an injected NonVideoViewModel, reloads the lecture on each resume, and opens a container
 * activity chosen by lecture type. The lecture's composite id is read from the fragment arguments
 * in onAttach, before anything else runs. onCreate stops the media manager and then calls the
 * subclass's initLayout. The base class's empty hooks are sent to the view model's menu handlers.
 */
package com.veltaren.android.view.coursetaking.lecture.nonvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import butterknife.BindView
import coil.request.g
import com.veltaren.android.commonui.util.CoilImageListener
import com.veltaren.android.coursetaking.nonvideo.NonVideoLectureContainerActivity
import com.veltaren.android.coursetaking.nonvideo.NonVideoLectureType
import com.veltaren.android.data.extensions.DataExtensions
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.putLectureCompositeId
import com.veltaren.android.legacy.databinding.FragmentNonVideoBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.video.LectureMediaManager
import com.veltaren.android.view.coursetaking.lecture.ShowResourcesLectureFragment
import com.veltaren.android.viewmodel.coursetaking.lecture.nonvideo.NonVideoViewModel
import javax.inject.Inject

abstract class NonVideoLectureFragment : ShowResourcesLectureFragment(), NonVideoLectureCallbacks, dagger.android.b {
    @BindView
    lateinit var actionButton: View
    @BindView
    lateinit var courseImg: ImageView
    @Inject
    lateinit var nonVideoViewModel: NonVideoViewModel
    lateinit var binding: FragmentNonVideoBinding
    @Inject
    lateinit var mediaManager: LectureMediaManager
    /**
     * Stays null if the argument is missing; openLectureContainer requires it to be non-null.
     */
    var lectureCompositeId: LectureCompositeId? = null

    abstract fun initLayout()

    override fun onAttach(context: Context) {
        // Throws when the fragment has no arguments bundle; a missing key leaves the id null.
        lectureCompositeId = arguments!!.getParcelable(ARG_LECTURE_COMPOSITE_ID)
        // The id is read before super.onAttach, so it is already set during that call.
        super.onAttach(context)
        com.zendesk.sdk.a.R1(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change.
        mediaManager.stop()
        // initLayout runs before onCreateView, so it must not touch binding, which is assigned
        // only there.
        initLayout()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_non_video, container, false)
        binding.viewModel = nonVideoViewModel
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        courseTakingToolbar.updateToolbar()
        val toolbar = courseTakingToolbar
        toolbar.updateMenu()
        // Forces the menu item visible and clears the title after the toolbar updates.
        toolbar.menuItem.isVisible = true
        toolbar.toolbarView.title = ""
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the lecture after returning from the container
        // activity.
        nonVideoViewModel.loadLecture()
        courseTakingToolbar.updateToolbar()
    }

    override fun refreshLectureContent() {
        // Each hook below calls a view-model menu handler; this one calls the about handler.
        nonVideoViewModel.onAboutMenuClick()
    }

    override fun clearLectureContent() {
        nonVideoViewModel.onDescriptionMenuClick()
    }

    override fun setLectureCompleted(isCompleted: Boolean) {
        // Uses the base lectureViewModel set through setViewModel, not the injected
        // nonVideoViewModel.
        lectureViewModel.onMarkCompleteClick(isCompleted)
    }

    override fun refreshQuizState() {
        nonVideoViewModel.onResourcesMenuClick()
    }

    override fun resetQuizState() {
        nonVideoViewModel.onSaveForOfflineClick()
    }

    override fun openLectureContainer(bindToLecture: Long) {
        val context = requireContext()
        val compositeId = lectureCompositeId
        val lectureVm = nonVideoViewModel
        // A quiz lecture gives QUIZ. Otherwise an article asset gives ARTICLE and a PDF asset
        // gives EBOOK. A non-quiz lecture with no asset also falls back to QUIZ.
        val type =
            if (lectureVm.lecture.isQuiz()) {
                NonVideoLectureType.QUIZ
            } else {
                val lecture = lectureVm.lecture
                val asset = DataExtensions.getAsset(lecture)
                when {
                    asset?.isArticle() == true -> NonVideoLectureType.ARTICLE
                    DataExtensions.getAsset(lectureVm.lecture)?.isPdf() ?: false -> NonVideoLectureType.EBOOK
                    else -> NonVideoLectureType.QUIZ
                }
            }
        val intent = Intent(context, NonVideoLectureContainerActivity::class.java)
        // Throws NullPointerException when the fragment was created without a composite id
        // argument.
        intent.putLectureCompositeId(compositeId!!)
        // The type travels as the enum constant's name string under the key lectureType.
        intent.putExtra("lectureType", type.name)
        context.startActivity(intent, null)
    }

    override fun bindCourseImage(course: Course, lecture: Lecture) {
        // Sets the view model on the binding again before loading the image.
        binding.viewModel = nonVideoViewModel
        // The image request is built only while the fragment is attached to an activity.
        activity?.let {
            val builder = g.a(requireContext())
            builder.c = course.getImage480x270()
            builder.c(CoilImageListener())
            builder.b(courseImg)
            coil.a.a(builder.a())
        }
    }

    /**
     * No player on these screens, which overrides the base default of true.
     */
    override fun hasVideoPlayer(): Boolean = false

    companion object {
        /**
         * The arguments key that onAttach reads the lecture's composite id from.
         */
        const val ARG_LECTURE_COMPOSITE_ID = "lectureCompositeId"
    }
}
