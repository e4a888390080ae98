/*
 * Error screen with the unable-to-connect message, created through newInstance with the lecture id
 * stored in its arguments. On each resume it sets that message and picks the action text by
 * whether a next offline lecture exists.
 */
package com.veltaren.android.coursetaking.lecture.errorstate

import com.veltaren.android.coursetaking.lecture.AbstractLectureFragment
import com.veltaren.android.data.model.lecture.LectureUniqueId
import android.os.Bundle
import com.veltaren.android.ufg.R

class NoConnectionErrorFragment : AbstractErrorStateFragment<NoConnectionErrorViewModel>() {

    companion object {
        fun newInstance(lectureId: LectureUniqueId) = NoConnectionErrorFragment().apply {
            arguments = Bundle().also {
                AbstractLectureFragment.putLectureId(it, lectureId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 103 and 22 are the data-binding ids of the error message and action text
        viewModel.errorMessage = getString(R.string.unable_to_connect)
        viewModel.notifyPropertyChanged(103)
        // hasNextLecture needs the lecture loaded by runLoad, so a resume before that load
        // finishes offers try again.
        if (viewModel.hasNextLecture()) {
            viewModel.actionText = getString(R.string.skip_to_next_lecture)
            viewModel.notifyPropertyChanged(22)
        } else {
            viewModel.actionText = getString(R.string.try_again)
            viewModel.notifyPropertyChanged(22)
        }
    }
}
