/*
 * Runs the lecture download queue one item at a time. start waits for an allowed network, checks
 * free space in the download folder, reads the queue head under a mutex, and either joins the job
 * already downloading that asset or launches a new one. Each job validates the queued asset,
 * refreshes it if expired, and downloads it with the first supporting AssetDownloader while a
 * progress poller and a subtitle fetch run beside it. On success postDownloadComplete records the
 * files, removes the queue head, tracks analytics and posts UI events. The loop ends when the
 * queue is empty, which tells the listener, or when space runs low, which cancels downloads and
 * posts a no-space notification at most once a day.
 */
package com.veltaren.android.downloads

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.StatFs
import androidx.core.app.NotificationCompat
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.analytics.datadog.DownloadsDatadogLogger
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.Percentage
import com.veltaren.android.coursetaking.AssetDownload
import com.veltaren.android.coursetaking.LectureDownloadState
import com.veltaren.android.coursetaking.LectureDownloadStateUpdate
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.DownloadQueueModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getCourseSync
import com.veltaren.android.data.extensions.isExpired
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadQueueItem
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.downloads.downloader.AssetDownloader
import com.veltaren.android.downloads.downloader.DownloadPaths
import com.veltaren.android.downloads.downloader.DownloadProgressListener
import com.veltaren.android.helper.Constants
import com.veltaren.android.helper.ErrorReporter
import com.veltaren.android.ufg.R
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * assetDownloaders is searched in iteration order, and the first one that supports an asset wins.
 */
class DownloadConsumer(
    context: Context,
    private val downloadQueueModel: DownloadQueueModel,
    private val assetModel: AssetModel,
    private val lectureModel: LectureModel,
    private val client: UdemyAPI20.UdemyAPI20Client,
    private val lectureAnalytics: LectureAnalytics,
    private val downloadManager: DownloadManager,
    private val downloadNotifications: DownloadNotifications,
    private val downloadSubtitles: DownloadSubtitles,
    private val articleDownloadHelper: ArticleDownloadHelper,
    private val assetDownloaders: Set<@JvmSuppressWildcards AssetDownloader>,
    private val dataDownloadsDatadogLogger: DownloadsDatadogLogger
) {
    /**
     * The one event start reports to its owner: the queue had no head item when it was polled.
     */
    interface DownloadConsumerListener {
        fun onQueueDrained()
    }

    companion object {
        /**
         * The downloader's progress is only stored when it arrives, and it is published to the
         * download manager at this interval.
         */
        private val progressUpdateDelay = 500.milliseconds
    }

    /**
     * Read each time the queue is found empty; when it is null, the drain simply goes unreported.
     */
    var listener: DownloadConsumerListener? = null
    /**
     * SupervisorJob keeps one failed download job from cancelling the scope, so later queue items
     * can still launch; IO suits the blocking file, network and database work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serialises reads of the queue head between concurrent start calls.
     */
    private val mutex = Mutex()
    // The asset being downloaded and its job: a worker started again while it runs joins it.
    private var currentDownload: Pair<Long, Job>? = null

    /**
     * Checks if an asset has expired, and if so, fetches it from the API
     */
    private suspend fun checkExpired(asset: Asset, downloadQueueItem: DownloadQueueItem): Asset? {
        // An unexpired asset passes straight through with no network call.
        if (!asset.isExpired()) return asset

        try {
            // Refetches the whole lecture by the asset's course and lecture ids; a null response
            // fails the non-null assertion and lands in the catch below.
            val refreshedLecture = client.getLecture(asset.getCourseId(), asset.getLectureId(), true)
            // The saved lecture's asset replaces the expired one; when it has none, the queue item
            // is removed here and null goes back to start.
            return lectureModel.saveApiLecture(refreshedLecture!!).getAsset().also { newAsset ->
                if (newAsset == null) {
                    dataDownloadsDatadogLogger.log("fetch expired asset null error", null, emptyMap())
                    downloadQueueModel.delete(downloadQueueItem)
                }
            }
        } catch (ex: Throwable) {
            dataDownloadsDatadogLogger.log(
                "fetch expired asset error",
                throwable = null,
                attributes = mapOf("error_message" to ex.message)
            )
            // Any failure, network or save, becomes null, so the caller drops the queue item
            // instead of failing the job.
            Timber.e(ex)
            return null
        }
    }

    /**
     * Looks up an asset on disk given a download queue item
     *
     * Verifies assumptions about the asset -- i.e. it has a valid composite ID and is not already downloaded.
     * If any of these assertions are violated, NULL is returned so that the queue item gets deleted.
     *
     * @param downloadQueueItem The queue item in question
     *
     * @return The asset associated with the queue or NULL if the asset is invalid
     */
    private suspend fun loadQueuedAsset(downloadQueueItem: DownloadQueueItem): Asset? {
        // A queue item whose asset row no longer exists is dropped.
        val asset = assetModel.loadById(downloadQueueItem.assetId) ?: run {
            dataDownloadsDatadogLogger.logFailure("not found in db")
            return null
        }

        // Both checks below run even when the first fails, so each reason is logged before the
        // combined null result.
        var shouldDeleteFromQueue = false

        // Make sure we don't see any assets with invalid composite ids
        // by checking here.
        if (asset.getCompositeId().isNotValid) {
            dataDownloadsDatadogLogger.logFailure("invalid compositeId")
            // Progress is cleared only in the invalid-id case; an already downloaded asset keeps
            // its recorded state.
            downloadManager.clearAssetDownloadProgress(asset)
            shouldDeleteFromQueue = true
        }

        if (Downloads.isAssetDownloaded(asset, articleDownloadHelper)) {
            dataDownloadsDatadogLogger.logFailure("already downloaded")
            shouldDeleteFromQueue = true
        }

        // A NONE state returns early, before the deletion flag is consulted.
        if (asset.downloadState === DownloadState.NONE) {
            dataDownloadsDatadogLogger.logFailure("download state none")
            return null
        }

        return if (shouldDeleteFromQueue) {
            null
        } else {
            asset
        }
    }

    /**
     * Marks a download as complete
     *
     * This method is only ever called once per download, immediately after a download successfully completes.
     *
     * @param asset       The asset that's just finished downloading
     * @param paths       The paths of the files that [AssetDownloader] downloaded for us
     */
    private suspend fun postDownloadComplete(
        asset: Asset,
        paths: DownloadPaths,
    ) {
        // this marks our current download as complete
        downloadManager.onComplete(asset, paths)

        // this goes and deletes the now-completed entry from the queue database
        downloadQueueModel.downloadQueueDao.getFirst()?.let {
            // The head is removed rather than looking up by asset, because the download that just
            // finished was started for the head item.
            downloadQueueModel.delete(it)
        }

        // Analytics need a valid composite id to load the lecture; an invalid id is only logged,
        // and the UI events below still fire.
        if (!asset.getCompositeId().isValid) {
            dataDownloadsDatadogLogger.log("post download complete invalid id", null, emptyMap())
        } else {
            // broadcast analytics
            lectureModel.loadByCompositeId(asset.lectureCompositeId)
                ?.takeIf { it.getCourseSync() != null }
                ?.let {
                    // Tracked only when the lecture loads and its course resolves; otherwise the
                    // elvis branch reports an exception instead.
                    lectureAnalytics.trackEventWithPairs(
                        "Lecture downloaded",
                        *arrayOf(
                            Constants.lecturesEventCategory,
                            Pair("Course Id", it.courseId),
                            Pair("Lecture Id", it.id)
                        )
                    )
                }
                ?: ErrorReporter.logException(
                    IllegalStateException("Attempted to track Lecture analytic event with null Course")
                )
        }

        // need to update the UI immediately with these events
        with(downloadManager.courseTakingUiEvents) {
            // postValue is used because this runs on an IO thread; AssetDownload goes out first,
            // then the lecture's SUCCESS state.
            events.postValue(AssetDownload)
            events.postValue(
                LectureDownloadStateUpdate(
                    lectureId = asset.getLectureId(),
                    state = LectureDownloadState.SUCCESS
                )
            )
        }

        // The final event carries both the composite id and the asset id for downstream listeners.
        downloadManager.postEvent(
            event = DownloadEvent.Downloaded(
                compositeId = asset.getCompositeId(),
                assetId = asset.id
            )
        )
    }

    /**
     * Waits until the device is online and downloads are permitted on the current network configuration
     */
    private suspend fun awaitConnectivity() {
        // Suspends until a CONNECTED state arrives while Downloads.isDownloadAllowed also returns
        // true; connected states that fail the check are skipped and the wait goes on.
        NetworkStatus.fineGrainedState
            .asFlow()
            .filter { it is NetworkState.CONNECTED }
            .first {
                return@first Downloads.isDownloadAllowed()
            }
    }

    /**
     * Suspends until the queue drains or space runs out; each pass handles one queue head and
     * waits for its job before reading the next.
     */
    suspend fun start() {
        // wait until downloads are allowed
        if (!Downloads.isDownloadAllowed()) {
            awaitConnectivity()
        }

        var shouldContinue = true

        while (shouldContinue) {
            val freeSpace = try {
                val downloadFolder = DownloadManager.getFinalDownloadFolder().absolutePath
                val fileStats = StatFs(downloadFolder)
                // Free space in mebibytes: for example 2,560 available blocks of 4,096 bytes is
                // 10,485,760 bytes, which is 10 and just passes the check below.
                val freeSpace = fileStats.availableBlocksLong * fileStats.blockSizeLong / (1024 * 1024)
                freeSpace
            } catch (ex: Throwable) {
                Timber.e(ex)
                // by this time if we have not initialized folders, let's do it here
                DownloadManager.initDownloadFolders(downloadManager.context)
                // If the folder cannot be read, the folders are initialised and space is treated
                // as unlimited, so this pass goes on to the queue.
                Long.MAX_VALUE
            }

            // A result of 9 or less cancels all downloads and breaks out to the no-space
            // notification.
            shouldContinue = freeSpace >= 10

            if (!shouldContinue) {
                downloadManager.cancelAllDownloads()
                break
            }

            val downloadQueueItem = mutex.withLock {
                downloadQueueModel.downloadQueueDao.getFirst()
            }

            // An empty queue returns directly, so this path never shows the no-space notification.
            if (downloadQueueItem == null) {
                listener?.onQueueDrained()
                return
            }

            // A still-active job for the same asset is joined rather than starting a second
            // download of the same file; otherwise a new job starts in the supervisor scope.
            val downloadJob = currentDownload?.takeIf { it.first == downloadQueueItem.assetId && it.second.isActive }?.second ?: scope.launch {
                try {
                    // coroutineScope makes the progress and subtitle children part of this job, so
                    // cancelling the download cancels them too and a child failure reaches the
                    // catch below.
                    coroutineScope {
                        val asset = loadQueuedAsset(downloadQueueItem)?.let { checkExpired(it, downloadQueueItem) }
                        // A refreshed asset can still be in the NONE state, so the state is
                        // checked again after the expiry refresh.
                        if (asset == null || asset.downloadState == DownloadState.NONE) {
                            downloadQueueModel.delete(downloadQueueItem)
                            return@coroutineScope
                        }

                        // When no downloader supports the asset, first throws, and the outer catch
                        // reports that as a download error.
                        val assetDownloader = assetDownloaders.first { it.supports(asset) }
                        val progressListener = object : DownloadProgressListener {
                            // Written by the downloader through onProgress and read by the poller;
                            // it is scaled by 100 when published, so 0.37 becomes 37.
                            private var progress: Float = 0f

                            override fun onProgress(progress: Float) {
                                this.progress = progress
                            }

                            suspend fun startProgressUpdates() {
                                // isActive belongs to the launched poller coroutine, so the loop
                                // runs until cancelAndJoin once the download returns.
                                while (isActive) {
                                    // The asset is set to DOWNLOADING on every tick until the
                                    // first nonzero progress arrives.
                                    if (progress == 0f) {
                                        // mark the download as in progress
                                        asset.downloadState = DownloadState.DOWNLOADING
                                    }
                                    downloadManager.updateProgress(asset, (progress * 100).toInt())
                                    delay(progressUpdateDelay)
                                }
                            }
                        }

                        val progressUpdateJob = launch { progressListener.startProgressUpdates() }

                        // Subtitles download alongside the asset. Captions missing a url or locale
                        // are skipped, and an error stops the remaining captions but does not fail
                        // the asset.
                        val subtitleJob = launch {
                            if (asset.captions.isNotEmpty()) {
                                try {
                                    asset.captions.forEach {
                                        val url = it.url
                                        val locale = it.locale
                                        if (url != null && locale != null) {
                                            downloadSubtitles.downloadSubtitleFile(asset.id, url, locale)
                                        }
                                    }
                                } catch (ex: Throwable) {
                                    Timber.e(ex)
                                }
                            }
                        }

                        // runCatching holds the outcome so the poller can be stopped and the
                        // subtitles awaited before any failure is rethrown.
                        val downloadResult = runCatching { assetDownloader.downloadAsset(asset, progressListener) }

                        // Stopping the poller before writing full progress keeps a late tick from
                        // overwriting the final value.
                        progressUpdateJob.cancelAndJoin()
                        subtitleJob.join()

                        val downloadPaths = downloadResult
                            .getOrElse {
                                dataDownloadsDatadogLogger.log(
                                    "downloader download asset error",
                                    throwable = null,
                                    attributes = mapOf("message" to it.message)
                                )
                                // Rethrown after logging, so the outer catch reports it through
                                // onDownloadError.
                                throw it
                            }

                        // Full progress is scaled by 100, the same way as the live ticks.
                        downloadManager.updateProgress(asset, (Percentage.full.percent * 100).toInt())

                        postDownloadComplete(asset, downloadPaths)
                    }
                } catch (ex: Exception) {
                    // Cancellation ends the job without an error report.
                    if (ex !is CancellationException) {
                        Timber.e(ex, "Download failed!")
                        downloadManager.onDownloadError(downloadQueueItem.assetId, ex.message)
                    }
                }
            }

            // Recorded after launch so a later start call can recognise this job by asset id and
            // join it.
            currentDownload = Pair(downloadQueueItem.assetId, downloadJob)

            // now wait for the current download to finish
            downloadJob.join()

            // The network may have dropped during the download, so the next queue item waits for
            // an allowed connection first.
            if (!Downloads.isDownloadAllowed()) {
                awaitConnectivity()
            }
        }

        // not enough free space left, so notify the user about it
        synchronized(downloadNotifications) {
            val lastNotificationTime =
                downloadNotifications.securePreferences.getLong("last_no_space_notification_time")

            // ensure that we only notify once per-day
            val shouldNotify = lastNotificationTime == 0L ||
                    lastNotificationTime <= System.currentTimeMillis() - AlarmManager.INTERVAL_DAY

            // A stored 0 means never notified; otherwise a full AlarmManager.INTERVAL_DAY must
            // have passed, so a stamp from 25 hours ago notifies and one from 23 hours ago does
            // not.
            if (shouldNotify) {
                try {
                    val context = downloadNotifications.context
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    // Without a launch intent nothing is posted, but the timestamp below is still
                    // updated.
                    if (launchIntent != null) {
                        launchIntent.action = Intent.ACTION_MAIN
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        val title = context.getString(R.string.no_space_left_on_device)
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending intent,
                        // refreshing its extras each time.
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            0,
                            launchIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        val builder = NotificationCompat.Builder(context, "LECTURE_DOWNLOAD_CHANNEL_2")
                            // small icon drawable resource
                            .setSmallIcon(2131231864)
                            .setWhen(System.currentTimeMillis())
                            .setContentTitle(title)
                            .setContentText(context.getString(R.string.no_space_left_on_device_description))
                            .setContentIntent(pendingIntent)
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Notification id 0 means a later no-space notice replaces the earlier
                        // one.
                        notificationManager.notify(0, builder.build())
                    }
                } catch (ex: Throwable) {
                    Timber.e(ex)
                }

                // Written even when posting failed, so a failed attempt still waits a day before
                // the next try.
                downloadNotifications.securePreferences.putLong(
                    System.currentTimeMillis(),
                    "last_no_space_notification_time"
                )
            }
        }
    }
}
