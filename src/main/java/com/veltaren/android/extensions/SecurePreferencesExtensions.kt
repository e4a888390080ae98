/*
 * Reads download settings from SecurePreferences using fixed keys, each with its own default.
 */
package com.veltaren.android.extensions

import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.asset.VideoQuality

fun SecurePreferences.isDownloadOnWifiOnly(): Boolean {
    return getBoolean("download_on_wifi_only", true)
}

fun SecurePreferences.isSdCardDownloadEnabled(): Boolean {
    return getBoolean("enable_download_sd_card", false)
}

var cachedQuality: String? = null

/**
 * An unrecognized stored label first becomes UNSUPPORTED and is then replaced by SEVEN_TWENTY, so
 * this never returns UNSUPPORTED. For example, "240p" yields SEVEN_TWENTY.
 */
fun SecurePreferences.getVideoDownloadQuality() = when (getStringOrDefault("video_download_quality", "720p")) {
    "144p" -> VideoQuality.ONE_FORTY_FOUR
    "360p" -> VideoQuality.THREE_SIXTY
    "480p" -> VideoQuality.FOUR_EIGHTY
    "720p" -> VideoQuality.SEVEN_TWENTY
    "1080p" -> VideoQuality.TEN_EIGHTY
    else -> VideoQuality.UNSUPPORTED
}.let { if (it == VideoQuality.UNSUPPORTED)  VideoQuality.SEVEN_TWENTY else it }
