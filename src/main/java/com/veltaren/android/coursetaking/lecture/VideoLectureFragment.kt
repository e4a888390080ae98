/*
 * Creates a VideoLectureFragment with its argument Bundle. The lecture id goes in through
 * AbstractLectureFragment.putLectureId, next to the preview, background and thumbnail values under
 * string keys.
 */
package com.veltaren.android.coursetaking.lecture

import android.os.Bundle
import com.veltaren.android.data.model.lecture.LectureUniqueId

class VideoLectureFragment : AbstractVideoLectureFragment<VideoLectureViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(
            courseThumbnailUrl: String?,
            lectureId: LectureUniqueId,
            isPreview: Boolean,
            isBackgrounded: Boolean
        ): VideoLectureFragment {
            val fragment = VideoLectureFragment()
            val args = Bundle()

            // Common Lecture args
            AbstractLectureFragment.putLectureId(args, lectureId)
            args.putBoolean("isBackgrounded", isBackgrounded)
            // The nullable thumbnail URL is stored as Serializable, so it must be read back under
            // this same key.
            args.putSerializable("course_thumbnail_url", courseThumbnailUrl)
            args.putBoolean("isPreview", isPreview)

            fragment.arguments = args
            return fragment
        }
    }
}
