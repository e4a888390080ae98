/*
 * Reads the stored VideoQuality setting and turns it into a VideoQuality, or null when it is empty
 * or not a number. Values with a trailing "p" and bare numbers are both accepted.
 */
package com.veltaren.android.videoshared.extensions

import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.asset.VideoQuality
import timber.log.Timber

fun SecurePreferences.getVideoQuality(): VideoQuality? {
    val videoQualityString = this.getStringOrDefault("VideoQuality", "")

    try {
        // "720p" drops its last character to "720" and passes 720 to valueOf, and "p" alone
        // becomes "", which fails toInt. Failures are logged and give null.
        if (videoQualityString.endsWith("p")) {
            val indexOfP = videoQualityString.length - 1
            return VideoQuality.valueOf(
                videoQualityString.substring(0..indexOfP - 1).toInt()
            )
        } else if (videoQualityString != "") {
            return VideoQuality.valueOf(videoQualityString.toInt())
        }
    } catch (exception: NumberFormatException) {
        Timber.e(exception)
    }

    return null
}
