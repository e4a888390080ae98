/*
 * A media3 DownloadService that runs the DownloadManager from the injected provider without a
 * foreground notification id. It uses a platform job scheduler to resume work once requirements
 * are met.
 */
package com.veltaren.android.downloads.hls

import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import dagger.android.AndroidInjection
import javax.inject.Inject

class AdaptiveStreamDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {

    @Inject
    lateinit var exoplayerDownloadManagerProvider: ExoplayerDownloadManagerProvider

    override fun getDownloadManager(): DownloadManager = exoplayerDownloadManagerProvider.getDownloadManager()

    /**
     * JOB_ID identifies the scheduled job this service registers with the platform scheduler.
     */
    override fun getScheduler(): PlatformScheduler = PlatformScheduler(applicationContext, JOB_ID)

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        DownloadNotificationHelper(this, CHANNEL_ID).buildProgressNotification(
            this, android.R.drawable.stat_sys_download, null, null, downloads, notMetRequirements
        )

    override fun onCreate() {
        // Injection must come before super.onCreate, because DownloadService setup calls
        // getDownloadManager, which reads the injected provider.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    companion object {
        private const val JOB_ID = 1
        private const val CHANNEL_ID = "LECTURE_DOWNLOAD_CHANNEL_2"
    }
}
