package com.veltaren.android.downloads.hls

import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.workmanager.WorkManagerScheduler
import dagger.android.AndroidInjection
import javax.inject.Inject

class AdaptiveStreamDownloadService : DownloadService() {

    @Inject
    lateinit var exoplayerDownloadManagerProvider: ExoplayerDownloadManagerProvider

    override fun getDownloadManager(): DownloadManager = exoplayerDownloadManagerProvider.getDownloadManager()

    override fun getScheduler(): WorkManagerScheduler = WorkManagerScheduler(applicationContext)

    override fun onCreate() {
        // Injection must come before super.onCreate(), which calls getDownloadManager() and so
        // needs the provider.
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
