package com.veltaren.android.downloads

import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.LectureCompositeId

/**
 * A change in the download of one lecture asset, as posted by the download manager.
 */
sealed class DownloadEvent(
    val compositeId: LectureCompositeId,
    val assetId: Long,
    val state: DownloadState
) {
    /** Nothing to report; clears the replayed last event. */
    object None : DownloadEvent(LectureCompositeId.INVALID, -1L, DownloadState.NONE)

    class Queued(compositeId: LectureCompositeId, assetId: Long) :
        DownloadEvent(compositeId, assetId, DownloadState.QUEUED)

    /** [progress] runs from 0 to 1. */
    class Progress(compositeId: LectureCompositeId, assetId: Long, val progress: Float) :
        DownloadEvent(compositeId, assetId, DownloadState.DOWNLOADING)

    class Downloaded(compositeId: LectureCompositeId, assetId: Long) :
        DownloadEvent(compositeId, assetId, DownloadState.DOWNLOADED)

    class Cancelled(compositeId: LectureCompositeId, assetId: Long) :
        DownloadEvent(compositeId, assetId, DownloadState.NONE)
}
