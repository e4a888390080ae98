/*
 * Cancels downloads for several lectures. Under the manager's mutex it first removes their entries
 * from the pending queue. Then, after the lock is released, it looks up each lecture's asset and
 * cancels that download.
 */
package com.veltaren.android.downloads

import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.model.LectureCompositeId
import kotlinx.coroutines.sync.withLock

internal class CancelCompositeIdsAction(
  private val downloadManager: DownloadManager,
  private val compositeIds: List<LectureCompositeId>,
) {

  suspend fun execute() {
    downloadManager.mutex.withLock {
      downloadManager.queuedCompositeIds.removeAll(
        compositeIds.map { DownloadManager.QueuedCompositeId(it, null) },
      )
    }
    for (compositeId in compositeIds) {
      // Lectures that cannot be loaded, or that have no asset, are skipped silently.
      downloadManager.lectureModel
        .loadByCompositeId(compositeId)
        ?.getAsset()?.let { downloadManager.cancelDownload(it) }
    }
  }
}
