/*
 * One lecture's playback progress: position, duration, mode and speed, plus offline-content and
 * force flags, both defaulting to false.
 */
package com.veltaren.android.job

import com.veltaren.android.data.model.lecture.LectureUniqueId

data class ProgressUpdate(
    val uniqueId: LectureUniqueId,
    val courseId: Long,
    val currentPosition: Int,
    val videoDuration: Int,
    val isAudioPlayback: Boolean,
    val isChromecast: Boolean,
    val playbackSpeed: Float,
    val hasOfflineContent: Boolean = false,
    val force: Boolean = false
)
