package com.veltaren.android.coursetaking.nonvideo.document

import com.veltaren.android.coursetaking.nonvideo.AbstractNonVideoLectureFragment
import com.veltaren.android.ufg.R

/**
 * Overrides only the header text; everything else comes from the non-video base.
 */
class DocumentLectureFragment : AbstractNonVideoLectureFragment() {

    override fun getHeaderText(): String = getString(R.string.open_document)

    companion object
}
