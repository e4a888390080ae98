/*
 * Turns player progress and completion events into saved lecture state. Every progress tick saves
 * the local start position. Course progress is reported only for real lectures that are not
 * previews. On completion, the lecture may be marked complete through CourseTakingDataManager.
 */
package com.veltaren.android.player

import com.veltaren.android.core.extensions.toSeconds
import com.veltaren.android.core.util.Clock
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.isDownloaded
import com.veltaren.android.data.extensions.isPreviewLecture
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.job.JobExecuter
import com.veltaren.android.job.ProgressUpdate
import com.veltaren.android.job.ProgressUpdateManager
import com.veltaren.android.videoshared.LectureMediaManager
import javax.inject.Inject

class LectureProgressListener @Inject constructor(
    val lectureModel: LectureModel,
    val courseTakingDataManager: CourseTakingDataManager,
    jobExecuter: JobExecuter,
    val progressUpdateManager: ProgressUpdateManager
) : LectureMediaManager.ProgressListener {

    override suspend fun onProgressUpdated(
        lecture: Lecture,
        currentPosition: Long,
        videoDuration: Long,
        isAudioPlayback: Boolean,
        playbackSpeed: Float
    ) {
        // Runs before the lecture and preview check, so the local position is saved for every
        // item, including previews.
        lectureModel.updateStartPositionLocal(
            lecture.uniqueId,
            currentPosition,
            Clock.now(),
            lecture
        )

        if (!lecture.isLecture || lecture.isPreviewLecture()) return

        // Both the position and the duration are converted with toSeconds before being queued.
        // Chromecast is always false here.
        progressUpdateManager.updateProgress(
            ProgressUpdate(
                lecture.uniqueId,
                lecture.courseId,
                currentPosition.toSeconds(),
                videoDuration.toSeconds(),
                isAudioPlayback,
                isChromecast = false,
                playbackSpeed = playbackSpeed,
                hasOfflineContent = lecture.isDownloaded()
            )
        )
    }

    /**
     * The return value is true only when an incomplete lecture is passed on to markComplete and
     * that call returns true.
     */
    override suspend fun onLectureCompleted(lecture: Lecture, notify: Boolean): Boolean {
        if (notify) {
            // With notify set, the saved position goes back to 0 and is timestamped and saved,
            // even if the lecture is already complete.
            lecture.startPositionLocal = 0
            lecture.startPositionLocalTimestamp = Clock.now()
            lectureModel.save(lecture)
        }
        if (lecture.isNotComplete()) {
            return courseTakingDataManager.markComplete(lecture, true)
        }
        return false
    }
}
