/*
 * Adds lectures to the manager's pending queue with no resolution callback, then signals the
 * manager's wake channel.
 */
package com.veltaren.android.downloads

import com.veltaren.android.data.model.LectureCompositeId
import kotlinx.coroutines.sync.withLock

internal class EnqueueCompositeIdsAction(
  private val downloadManager: DownloadManager,
  private val compositeIds: List<LectureCompositeId>,
) {

  suspend fun execute() {
    downloadManager.mutex.withLock {
      downloadManager.queuedCompositeIds += compositeIds.map { compositeId ->
        DownloadManager.QueuedCompositeId(compositeId, null)
      }
    }
    // trySend never suspends; if the channel refuses the signal, the entries still stay queued.
    downloadManager.wakeChannel.trySend(Unit)
  }
}
