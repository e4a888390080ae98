/*
 * Shows the error screen for a lecture the app cannot play. The message is chosen from the
 * lecture's type, and the action is labelled as a skip to the next lecture. The text is pushed
 * into NonSupportedLectureViewModel on every resume.
 */
package com.veltaren.android.coursetaking.lecture.errorstate

import com.veltaren.android.coursetaking.lecture.AbstractLectureFragment
import com.veltaren.android.data.model.lecture.LectureUniqueId
import android.os.Bundle
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.ufg.R

class NonSupportedLectureFragment : AbstractErrorStateFragment<NonSupportedLectureViewModel>() {

    // 103 and 22 are the data-binding ids of the message and the action text
    override fun onResume() {
        super.onResume()
        // Only QUIZ gets the exercise wording; every other lecture type gets the assignment
        // wording.
        when (lectureId.lectureType) {
            LectureType.QUIZ -> {
                viewModel.errorMessage = getString(R.string.non_supported_exercise_message)
                viewModel.notifyPropertyChanged(103)
            }
            else -> {
                viewModel.errorMessage = getString(R.string.non_supported_assignment_message)
                viewModel.notifyPropertyChanged(103)
            }
        }

        viewModel.actionText = getString(R.string.skip_to_next_lecture)
        viewModel.notifyPropertyChanged(22)
    }

    companion object {
        /**
         * The lecture id travels in the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(lectureId: LectureUniqueId) = NonSupportedLectureFragment().apply {
            arguments = Bundle().also {
                AbstractLectureFragment.putLectureId(it, lectureId)
            }
        }
    }
}
