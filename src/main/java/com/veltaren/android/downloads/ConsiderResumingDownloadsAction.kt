/*
 * If the API-level check passes and the download queue still has jobs, it schedules the download
 * worker.
 */
package com.veltaren.android.downloads

internal class ConsiderResumingDownloadsAction(
  private val downloadManager: DownloadManager,
) {

  suspend fun execute() {
    if (!Downloads.isApiVersionAtLeast34()) return

    val totalJobs = downloadManager.downloadQueueModel.downloadQueueDao.count2()
    if (totalJobs > 0) {
      downloadManager.scheduleDownloadWorker()
    }
  }
}
