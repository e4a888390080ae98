package com.veltaren.android.coursetaking.nonvideo

import com.veltaren.android.coursetaking.lecture.AbstractLectureFragment
import com.veltaren.android.coursetaking.lecture.AbstractLectureViewModel

/**
 * Extend this class to show a header text at the top of the fragment.
 */
abstract class AbstractShowResourcesLectureFragment<VM: AbstractLectureViewModel>: AbstractLectureFragment<VM>() {

    /**
     * Called from onCreateView and shown in the header text view at the top.
     */
    abstract val headerText: String
}
