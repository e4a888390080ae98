package com.veltaren.android.helper

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.download.IDownloadManager
import com.veltaren.android.extensions.isDownloadOnWifiOnly
import com.veltaren.android.ufg.R

object DownloadMessagingHelper {
    @JvmStatic
    fun showConnectionDialogs(context: Context, manager: IDownloadManager) {
        val isOnline = NetworkStatus.isConnected()
        val isWifi = NetworkStatus.isConnectedUnmetered()
        if (isOnline && !isWifi && SecurePreferences.getInstance().isDownloadOnWifiOnly()) {
            if (SecurePreferences.getInstance().getBoolean("WWAN_ASKED", false).not()) {
                val builder = AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.no_connection_dialog_title))
                builder.setMessage(R.string.no_connection_dialog_message)
                builder.setPositiveButton(R.string.enable) { _, _ ->
                        SecurePreferences.getInstance().putBoolean("WWAN_ASKED", true)
                        SecurePreferences.getInstance().putValue(false, "download_on_wifi_only")
                        manager.considerResumingDownloads()
                    }
                    .setNegativeButton(R.string.ignore) { _, _ ->
                        SecurePreferences.getInstance().putBoolean("WWAN_ASKED", true)
                        Alerts.showLongToast(R.string.download_wwan_not_enabled, context)
                    }
                    .show()
                return
            }

            Alerts.showLongToast(R.string.download_wwan_not_enabled, context)
        }

        if (isOnline.not()) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.download_offline_message)
            builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
