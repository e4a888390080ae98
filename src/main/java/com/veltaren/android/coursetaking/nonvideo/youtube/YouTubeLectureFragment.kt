/*
 * Opens a YouTube-hosted lecture outside the app. When asked to open a lecture, the fragment logs
 * an analytics event, queues the lecture to be marked complete, and then starts a view intent for
 * the asset's YouTube URI. newInstance places the lecture id in the arguments bundle through
 * AbstractLectureFragment.putLectureId.
 */
package com.veltaren.android.coursetaking.nonvideo.youtube

import com.veltaren.android.coursetaking.lecture.AbstractLectureFragment
import com.veltaren.android.data.model.lecture.LectureUniqueId
import android.os.Bundle
import android.content.Intent
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.coursetaking.nonvideo.AbstractNonVideoLectureFragment
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.helper.Constants
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.worker.MarkLectureCompleteWorker
import javax.inject.Inject
import timber.log.Timber

class YouTubeLectureFragment : AbstractNonVideoLectureFragment() {

    @Inject lateinit var lectureAnalytics: LectureAnalytics
    @Inject lateinit var userManager: UserManager

    override val headerText: String
        get() = getString(R.string.open_youtube)

    override fun openLecture(lecture: Lecture) {
        lectureAnalytics.trackEventWithPairs(
            "User visited YoutubeLectureFragment",
            Constants.youtubeEventCategory,
            "Composite Lecture ID" to lecture.compositeId.toString(),
            "User ID" to userManager.user.id.toString()
        )
        // Completion is queued before the URI is checked, so the lecture is queued as complete
        // even when no YouTube link is found.
        MarkLectureCompleteWorker.enqueueLectureCompletion(lecture, true)
        // If the asset or its YouTube URI is null, the elvis branch logs an error with the course
        // and lecture ids, and nothing is launched.
        lecture.getAssetSync()?.getYouTubeUri()?.let {
            val intent = Intent(Intent.ACTION_VIEW, it)
            // requireContext throws if the fragment is not attached when this runs.
            requireContext().startActivity(intent)
        } ?: Timber.e(UnspecifiedException(), "Invalid Youtube Uri, Course ID: ${lecture.courseId}, " +
            "Lecture ID: $lectureId")
    }

    companion object {
        fun newInstance(lectureId: LectureUniqueId) = YouTubeLectureFragment().apply {
            arguments = Bundle().also {
                AbstractLectureFragment.putLectureId(it, lectureId)
            }
        }
    }
}
