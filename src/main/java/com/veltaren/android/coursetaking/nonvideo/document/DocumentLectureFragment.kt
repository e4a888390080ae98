/*
 * Document lecture screen built on the shared non-video lecture base, differing only in its header
 * text.
 */
package com.veltaren.android.coursetaking.nonvideo.document

import com.veltaren.android.coursetaking.lecture.AbstractLectureFragment
import com.veltaren.android.data.model.lecture.LectureUniqueId
import android.os.Bundle
import com.veltaren.android.coursetaking.nonvideo.AbstractNonVideoLectureFragment
import com.veltaren.android.ufg.R

class DocumentLectureFragment : AbstractNonVideoLectureFragment() {

    override val headerText: String get() = getString(R.string.open_document)

    companion object {
        // Create through this factory so the lecture id is stored in the arguments bundle via
        // AbstractLectureFragment.putLectureId.
        fun newInstance(lectureId: LectureUniqueId) = DocumentLectureFragment().apply {
            arguments = Bundle().also {
                AbstractLectureFragment.putLectureId(it, lectureId)
            }
        }
    }
}
