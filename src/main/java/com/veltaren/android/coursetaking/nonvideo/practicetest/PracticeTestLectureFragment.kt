/*
 * Practice-test variant of QuizLectureFragment that only changes the header text. Its menu
 * preparation runs the parent's, which shows the toolbar and clears its title, then clears the
 * title again. A separate newInstance is needed because the parent's would create a
 * QuizLectureFragment.
 */
package com.veltaren.android.coursetaking.nonvideo.practicetest

import com.veltaren.android.coursetaking.lecture.AbstractLectureFragment
import com.veltaren.android.data.model.lecture.LectureUniqueId
import android.os.Bundle
import android.view.Menu
import com.veltaren.android.ufg.R
import com.veltaren.android.util.coursetaking.LectureToolbarDelegate

class PracticeTestLectureFragment : QuizLectureFragment() {
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (toolbarDelegateProvider.get() as LectureToolbarDelegate).clearTitle()
    }

    override val headerText: String
        get() = getString(R.string.open_practice_test)

    companion object {
        fun newInstance(lectureId: LectureUniqueId) = PracticeTestLectureFragment().apply {
            arguments = Bundle().also {
                AbstractLectureFragment.putLectureId(it, lectureId)
            }
        }
    }
}
