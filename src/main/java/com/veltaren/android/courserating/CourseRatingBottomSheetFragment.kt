/*
 * Runs a multi-page course rating flow as a Compose modal bottom sheet inside a dialog fragment.
 * The course id comes from the fragment arguments into the view model. Each page's answers (stars,
 * comments, mobile choice, checked questions) stay in remembered Compose state and are copied into
 * the view model only on submit. Cancelling, sheet dismissal, the close callback and a true
 * submitting state each pass the course id and completion percentage to the helper.
 */
package com.veltaren.android.courserating

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.veltaren.android.commonui.compose.bottomSheetShape
import com.veltaren.android.commonui.compose.keyboardAsState
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.view.ExpandedBottomSheetDialogFragment
import com.veltaren.android.ufg.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements HasAndroidInjector so that fragments injected beneath this one resolve their
 * injectors through fragmentInjector.
 */
class CourseRatingBottomSheetFragment : ExpandedBottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var courseRatingFragmentHelper: CourseRatingFragmentHelper

    @Inject
    lateinit var courseRatingViewModelFactory: CourseRatingViewModelFactory

    /**
     * The view model is created lazily with the injected factory, so it must not be read before
     * onAttach has run injection, or the lateinit factory throws.
     */
    val viewModel by viewModels<CourseRatingViewModel> {
        courseRatingViewModelFactory
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every injected field is set before any
        // base-class attach work can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Back press or an outside touch cancels the dialog, and the helper is told which course was
     * closed and how far it was completed.
     */
    override fun onCancel(dialog: DialogInterface) {
        courseRatingFragmentHelper.handleClosedRatingDialog(viewModel.courseId, viewModel.completionPercentage)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotating to landscape closes the sheet; dismiss() does not go through onCancel, so the
        // helper is not called on this path.
        if (Device.isLandscape()) {
            dismiss()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument gives -1 as the course id.
        viewModel.courseId = requireArguments().getLong(ARGUMENT_COURSE_ID, -1)

        // Only a true submitting value acts; false values are ignored, so the helper runs once
        // submission starts rather than when it ends.
        viewModel.submittingState.observe(this) { isSubmitting ->
            if (!isSubmitting) return@observe
            courseRatingFragmentHelper.handleClosedRatingDialog(viewModel.courseId, viewModel.completionPercentage)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // This state lives in the composition, so it is reset whenever the view is created
                // again; ratingPage starts at the first page, 0.
                var showProgress by remember { mutableStateOf(false) }
                var ratingPage by remember { mutableStateOf(0) }
                var nextEnabled by remember { mutableStateOf(false) }
                var starRating by remember { mutableStateOf(0f) }
                var starComment by remember { mutableStateOf("") }
                var mobileSelected by remember { mutableStateOf(CourseMobileWatch.UNSELECTED) }
                val mobileQuestions = remember { mutableStateListOf<Int>() }
                var reviewComment by remember { mutableStateOf("") }

                // Skipping the partial state makes the sheet open fully expanded.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                val isKeyboardVisible by keyboardAsState()
                // onNext clears nextEnabled on the move to page 1 until Easy or Hard is picked,
                // and sets it for page 2 and later. onSetRating looks up the comment at index
                // rating times two, so 3 stars reads entry 6, and enables Next once the rating is
                // at least 1.
                ModalBottomSheet(
                    onDismissRequest = {
                        courseRatingFragmentHelper.handleClosedRatingDialog(
                            viewModel.courseId, viewModel.completionPercentage
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    sheetState = sheetState,
                    shape = bottomSheetShape,
                    containerColor = colorResource(R.color.daynight_white),
                    content = {
                        CourseRatingPageDialogFrame(
                            showProgress = showProgress,
                            ratingPage = ratingPage,
                            nextEnabled = nextEnabled,
                            starRating = starRating,
                            starComment = starComment,
                            mobileSelected = mobileSelected,
                            mobileQuestions = mobileQuestions,
                            reviewComment = reviewComment,
                            onClose = {
                                courseRatingFragmentHelper.handleClosedRatingDialog(
                                    viewModel.courseId, viewModel.completionPercentage
                                )
                            },
                            onNext = {
                                ratingPage++
                                nextEnabled = ratingPage >= 2
                            },
                            onSubmit = {
                                viewModel.rating = starRating
                                viewModel.reviewText = reviewComment
                                viewModel.mobileWatch = mobileSelected
                                viewModel.selectedIds.addAll(mobileQuestions)
                                showProgress = true
                                viewModel.sendCourseReview()
                            },
                            // Snaps a position on the bar of the given size to a whole star step
                            onRatingBarTouch = { rating, size ->
                                when {
                                    // The bar is split into five equal steps of size divided by
                                    // five. For a size of 500 the step is 100, so a touch at 80
                                    // gives One, 150 gives Two, 390 gives Four and 450 falls
                                    // through to Five.
                                    rating <= size / StarRating.Five.value.toInt() -> StarRating.One.value
                                    // A touch exactly on a boundary takes the lower star, so 200
                                    // gives Two, not Three.
                                    rating <= StarRating.Two.value.toInt() * (size / StarRating.Five.value.toInt()) -> StarRating.Two.value
                                    rating <= StarRating.Three.value.toInt() * (size / StarRating.Five.value.toInt()) -> StarRating.Three.value
                                    rating <= StarRating.Four.value.toInt() * (size / StarRating.Five.value.toInt()) -> StarRating.Four.value
                                    else -> StarRating.Five.value
                                }
                            },
                            onSetRating = { rating ->
                                starComment = this@CourseRatingBottomSheetFragment.resources
                                    .getTextArray(R.array.course_rating_comment)[(rating * 2).toInt()].toString()
                                starRating = rating
                                nextEnabled = starRating >= 1f
                            },
                            onEasy = {
                                mobileSelected = CourseMobileWatch.EASY
                                nextEnabled = true
                            },
                            onHard = {
                                mobileSelected = CourseMobileWatch.HARD
                                nextEnabled = true
                            },
                            onItemChecked = { selection ->
                                if (mobileQuestions.contains(selection)) {
                                    // A tapped question that is already checked is unchecked, so
                                    // the list holds each id at most once.
                                    mobileQuestions.remove(selection)
                                } else {
                                    // New ids are appended in the order they were checked.
                                    mobileQuestions.add(selection)
                                }
                            },
                            onSetComment = { input ->
                                reviewComment = input
                            },
                            isKeyboardVisible = isKeyboardVisible
                        )
                    }
                )
            }
        }
    }

    companion object {

        /**
         * The same key is used to write the id in newInstance and to read it in onCreateView.
         */
        private const val ARGUMENT_COURSE_ID = "argument_course_id"

        /**
         * Creating the fragment through this factory makes sure the argument bundle exists, since
         * requireArguments throws when no arguments were set.
         */
        fun newInstance(courseId: Long) = CourseRatingBottomSheetFragment().apply {
            arguments = bundleOf(ARGUMENT_COURSE_ID to courseId)
        }
    }
}
