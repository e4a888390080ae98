package com.veltaren.android.coursetaking.curriculum

import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.LectureCompositeId

/** A curriculum lecture's download state changed to [downloadState]. */
class DownloadStateChanged(val compositeId: LectureCompositeId, val downloadState: DownloadState)

/** Nothing in the curriculum is downloading any more and the changed lectures are downloaded. */
object DownloadsCompleted

/** A curriculum lecture's download reached [progress], a fraction from 0 to 1. */
class CurriculumDownloadProgress(val compositeId: LectureCompositeId, val progress: Float)

/** A curriculum lecture was marked complete or not complete. */
class CompletedStateChanged(val compositeId: LectureCompositeId, val isComplete: Boolean)
