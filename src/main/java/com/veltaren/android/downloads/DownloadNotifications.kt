/*
 * Posts and updates one download-progress notification for lecture assets. Assets emitted into
 * updateFlow are collected on an IO coroutine started at construction, and each is handled in turn
 * by updateNotification. That method reads the in-progress count from assetModel, builds the count
 * text and records which asset is downloading and which finished last. It then hands off to
 * updateProgress for the title and bar, and to buildDownloadIntent for the expanded text, the tap
 * target and posting. The tracked assets, downloadedCount and failed are mutable state shared by
 * these calls and reset by clearState; every post and cancel uses the same notification id, so
 * each post replaces the previous one.
 */
package com.veltaren.android.downloads

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getCourse
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.ufg.R
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class DownloadNotifications @Inject constructor(
    internal val context: Context,
    private val lectureModel: LectureModel,
    private val assetModel: AssetModel,
    internal val securePreferences: SecurePreferences,
    private val downloadManagerProvider: Provider<DownloadManager>,
) {
    companion object {
        /**
         * Value that downloadedCount returns to on every reset.
         */
        private const val defaultCount: Int = 0
    }

    private var lastDownloadedAsset: Asset? = null
    private var downloadingAsset: Asset? = null
    /**
     * Nothing in this class increments it; here it is only read for the text and reset to
     * defaultCount.
     */
    var downloadedCount: Int = defaultCount
    /**
     * When true, the next update starts from an empty, auto-cancelling progress bar; it is set
     * after a caught error and by each reset.
     */
    private var failed = false

    /**
     * Created with no replay and no buffer, so emit suspends until the collector below takes the
     * value, and values emitted before that collector subscribes are dropped.
     */
    val updateFlow: MutableSharedFlow<Asset> = MutableSharedFlow()
    private val updates: SharedFlow<Asset> = updateFlow
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // This scope is not tied to any lifecycle, so collection lasts as long as the singleton.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            updates.collect {
                updateNotification(it)
            }
        }
    }

    /**
     * Example: with 3 assets in progress and 2 downloaded, the content text is the downloaded
     * plural for 2 followed by the remaining plural for 3; with 0 in progress it is only the
     * downloaded plural.
     */
    private suspend fun updateNotification(asset: Asset) {
        val builder = NotificationCompat.Builder(context, "LECTURE_DOWNLOAD_CHANNEL_2")
            .setSmallIcon(android.R.drawable.stat_sys_download)

        val count: Int = assetModel.getInProgressCount()
        try {
            // 0. Silently remove notification if no action is necessary
            if (count == 0 && downloadedCount == 0) {
                // Cancels the notification and resets the counter and both tracked assets.
                clearState(true)
                return
            }

            // 1. Reset the progress bar if an earlier update failed
            if (failed) {
                // Maximum 100, current 0, determinate.
                builder.setProgress(100, 0, false)
                    .setAutoCancel(true)
            }
            // Nothing queued and nothing downloaded: clear the notification
            else if (count == 0 && downloadedCount == 0) {
                notificationManager.cancel(7021984)
                clearState(true)
                return
            }

            // 2. Build the content text from the downloaded and remaining counts
            val downloadedText = when (downloadedCount) {
                0 -> context.getString(R.string.number_of_downloaded_item_zero)
                else -> context.resources.getQuantityString(
                    R.plurals.number_of_downloaded_item,
                    downloadedCount,
                    downloadedCount
                )
            }
            // The two plural strings are joined directly, with no separator added here.
            val remainingText: String =
                downloadedText + context.resources.getQuantityString(
                    R.plurals.number_of_remaining_item,
                    count,
                    count
                )

            // Once nothing is in progress, the remaining part is dropped and only the downloaded
            // count is shown.
            val bigText: String = if (count == 0) {
                context.resources.getQuantityString(
                    R.plurals.number_of_downloaded_item,
                    downloadedCount,
                    downloadedCount
                )
            } else {
                remainingText
            }

            // 3. Track the latest downloaded asset and the asset being downloaded
            when (asset.downloadState) {
                // lastDownloadedAsset stays set across later updates until a reset; any state
                // other than these two clears downloadingAsset.
                DownloadState.DOWNLOADED -> lastDownloadedAsset = asset
                DownloadState.DOWNLOADING -> downloadingAsset = asset
                else -> downloadingAsset = null
            }

            builder.setContentText(bigText)

            // 4. Update progress bar status
            updateProgress(asset, builder, count)
            // 5. Attach the launch intent and post the notification
            buildDownloadIntent(builder, bigText, count)
        } catch (ex: Throwable) {
            // The error is logged and the notification is removed, but counters are kept (false);
            // failed makes the next update reset the bar.
            Timber.e(ex)
            clearState(false)
            notificationManager.cancel(7021984)
            failed = true
        }
    }

    /**
     * Posts only when a lecture with a course is resolved; otherwise this builder is discarded and
     * whatever was last posted stays.
     */
    private suspend fun buildDownloadIntent(
        builder: NotificationCompat.Builder,
        bigText: String,
        downloadingItemCount: Int
    ) {
        // 1. Build bigText description string
        var content = ""
        var downloadingLec: Lecture? = null

        // The downloading lecture's line comes first; its course title is followed by two newlines
        // so the latest-download line starts a new paragraph.
        downloadingAsset?.let {
            lectureModel.loadByCompositeId(it.lectureCompositeId)?.let {
                downloadingLec = it
                content += context.getString(
                    R.string.download_notification_current,
                    it.title,
                    (it.getCourse()?.title ?: "") + "\n\n"
                )
            }
        }

        lastDownloadedAsset?.let {
            val downloadedLec = lectureModel.loadByCompositeId(it.lectureCompositeId)
            // With no downloading lecture, the last downloaded one becomes the tap target.
            if (downloadingLec == null) {
                downloadingLec = downloadedLec
            }

            // 2. Append the latest downloaded lecture and course titles
            downloadedLec?.let {
                // The latest line is added only when both the lecture and the course titles are
                // non-blank.
                if (downloadedLec.getCourse() != null &&
                    downloadedLec.title.isNotBlank() &&
                    downloadedLec.getCourse()?.title?.isNotBlank() == true
                ) {
                    content += context.getString(
                        R.string.download_notification_latest,
                        downloadedLec.title,
                        downloadedLec.getCourse()?.title
                    )
                }
            }
        }

        if (content.isNotBlank()) {
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(content)
                    .setSummaryText(bigText)
            )
        }

        // 3. Create launch-intent from the relevant lecture
        downloadingLec?.let {
            if (it.getCourse() == null) {
                return
            }

            val intent = Intent().setClassName(
                context,
                "com.veltaren.android.coursetaking.CourseTakingActivity"
            ).apply {
                putExtra("source", "downloadNotification")
                putExtra("courseId", it.courseId)
                putExtra("courseTitle", it.getCourse()?.title ?: "")
                // The cast throws if uniqueId is not Parcelable; updateNotification's catch then
                // cancels the notification and sets failed.
                putExtra("lectureId", it.uniqueId as Parcelable)
            }

            // 4. Build the back stack with TaskStackBuilder
            val stackBuilder = TaskStackBuilder.create(context)
            // Adds the activity's declared parent activities under it, so Back leads up through
            // them.
            stackBuilder.addNextIntentWithParentStack(intent)
            val resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            builder.setContentIntent(resultPendingIntent)
            val notification = builder.build()
            // Assignment replaces every flag the builder set, including any ongoing flag from
            // updateProgress, leaving only alert-once so repeated updates do not sound again.
            notification.flags = Notification.FLAG_ONLY_ALERT_ONCE

            notificationManager.notify(7021984, notification)

            // 5. Reset the tracked state once nothing is left to download
            if (downloadingItemCount == 0) {
                downloadedCount = defaultCount
                failed = true
                lastDownloadedAsset = null
                downloadingAsset = null
            }
        }
    }

    private fun updateProgress(
        asset: Asset,
        builder: NotificationCompat.Builder,
        relatedDownloadsCount: Int
    ) {
        // A positive count shows the in-progress or paused title, depending on
        // Downloads.canDownload().
        if (relatedDownloadsCount > 0) {
            if (Downloads.canDownload()) {
                builder.setContentTitle(context.getString(R.string.download_notification_title_in_progress))
            } else {
                builder.setContentTitle(context.getString(R.string.download_notification_title_paused))
                downloadManagerProvider.get()
            }
            // downloadProgress is drawn against a maximum of 100.
            builder.setProgress(100, asset.downloadProgress, false)
                .setOngoing(true)
        } else {
            // Zero in progress: the done icon, the completed title, and a (0, 0) progress call
            // that removes the bar.
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(context.getString(R.string.download_notification_title_completed))
                .setProgress(0, 0, false)
            downloadingAsset = null
            builder.setOngoing(false)
        }
    }

    @Synchronized
    fun clearState(allDownloadsComplete: Boolean) {
        try {
            if (allDownloadsComplete) {
                downloadedCount = defaultCount
                failed = true
                lastDownloadedAsset = null
                downloadingAsset = null
            }
            notificationManager.cancel(7021984)
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }
}
