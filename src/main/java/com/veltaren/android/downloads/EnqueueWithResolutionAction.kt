/*
 * Queues one lecture with a callback that takes an Int, then signals the manager's wake channel.
 * The queue is edited under the mutex and the signal is sent after the lock is released.
 */
package com.veltaren.android.downloads

import com.veltaren.android.data.model.LectureCompositeId
import kotlinx.coroutines.sync.withLock

internal class EnqueueWithResolutionAction(
  private val downloadManager: DownloadManager,
  private val compositeId: LectureCompositeId,
  private val resolutionCallback: (Int) -> Unit,
) {

  suspend fun execute() {
    downloadManager.mutex.withLock {
      downloadManager.queuedCompositeIds.add(
        DownloadManager.QueuedCompositeId(
          compositeId,
          resolutionCallback,
        ),
      )
    }
    downloadManager.wakeChannel.trySend(Unit)
  }
}
