package com.veltaren.android.downloads

import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import dagger.android.DaggerService
import javax.inject.Inject

class DownloadService : DaggerService(), DownloadConsumer.ShutdownCallback {

    @Inject lateinit var downloadConsumer: DownloadConsumer

    @Inject lateinit var downloadNotifications: DownloadNotifications

    val binder = DownloadBinder()
    var foregroundStarted = false

    override fun onBind(intent: Intent?): IBinder? = binder

    inner class DownloadBinder : Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val apiLevelOreoAndAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        when (intent?.action) {
            "com.veltaren.android.downloads.DOWNLOAD_SERVICE_START" -> {
                // From Oreo on, the service promotes itself to foreground before downloads start.
                if (apiLevelOreoAndAbove) {
                    showForegroundNotification()
                }

                // Set before start() so the consumer can call requestShutdown on this service.
                downloadConsumer.callback = this
                downloadConsumer.start()
            }

            "com.veltaren.android.downloads.DOWNLOAD_SERVICE_SHUTDOWN" -> {
                if (apiLevelOreoAndAbove) {
                    stopForeground(true)
                    // Reset so a later START posts the foreground notification again.
                    foregroundStarted = false
                } else {
                    downloadNotifications.remove(true)
                }

                // try to stop the service.  If that succeeds, cancel the DownloadConsumer's processing job.

                if (stopSelfResult(startId)) {
                    // Reached only when startId is the latest start; after a newer START the job
                    // keeps running.
                    downloadConsumer.job?.cancel()
                }
            }
        }

        /**
         * A sticky restart passes a null intent, which matches no branch above.
         */
        return START_STICKY
    }

    fun showForegroundNotification() {
        // don't do this if we are already in the foreground.
        if (foregroundStarted) {
            return
        }

        // because the download service has called startForeground, it must post a notification to the
        // system, otherwise it will throw an exception.  We don't want to show it to the user, so it is
        // posted with low priority and secret visibility.

        val i = NotificationCompat.Builder(downloadNotifications.context, "LECTURE_DOWNLOAD_CHANNEL_2")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setWhen(0L)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setOngoing(false)
            .setSmallIcon(android.R.drawable.stat_sys_download)

        startForeground(7021984, i.build())
        foregroundStarted = true

    }

    override fun requestShutdown() {
        // stop ourselves.
        val intent = Intent(this, DownloadService::class.java).apply {
            action = "com.veltaren.android.downloads.DOWNLOAD_SERVICE_SHUTDOWN"
        }

        // Shutdown goes through onStartCommand to get a startId for stopSelfResult.
        startService(intent)
    }

    companion object
}
