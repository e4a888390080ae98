package com.veltaren.android.coursetaking.nonvideo.practicetest

import android.view.Menu
import com.veltaren.android.ufg.R
import com.veltaren.android.util.coursetaking.LectureToolbarDelegate

class PracticeTestLectureFragment : QuizLectureFragment() {
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The parent shows the toolbar first, and then the title is cleared again here.
        super.onPrepareOptionsMenu(menu)
        (toolbarDelegateProvider.get() as LectureToolbarDelegate).clearTitle()
    }

    override val headerText: String
        get() = getString(R.string.open_practice_test)

    companion object
}
