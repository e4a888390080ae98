/*
 * Open base for quiz-style non-video lectures. On each options-menu preparation it shows the
 * lecture toolbar and clears its title, and it sets the header text to the open-quiz string.
 * newInstance stores the lecture id in the arguments bundle.
 */
package com.veltaren.android.coursetaking.nonvideo.practicetest

import com.veltaren.android.coursetaking.lecture.AbstractLectureFragment
import com.veltaren.android.data.model.lecture.LectureUniqueId
import android.os.Bundle
import android.view.Menu
import com.veltaren.android.coursetaking.nonvideo.AbstractNonVideoLectureFragment
import com.veltaren.android.ufg.R
import com.veltaren.android.util.coursetaking.LectureToolbarDelegate

open class QuizLectureFragment : AbstractNonVideoLectureFragment() {
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (toolbarDelegateProvider.get() as LectureToolbarDelegate).showToolbar()
        (toolbarDelegateProvider.get() as LectureToolbarDelegate).clearTitle()
    }

    override val headerText: String
        get() = getString(R.string.open_quiz)

    companion object {
        fun newInstance(lectureId: LectureUniqueId) = QuizLectureFragment().apply {
            arguments = Bundle().also {
                AbstractLectureFragment.putLectureId(it, lectureId)
            }
        }
    }
}
