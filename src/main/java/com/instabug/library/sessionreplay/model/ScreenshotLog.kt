/*
 * Holds one session-replay screenshot entry with its screen metadata and turns it into a JSON
 * record. A Builder checks the required fields and fills in a default identifier and short screen
 * name before it constructs the log. scaleScreenshot may later replace the held bitmap with a
 * resized copy, which is why screenshot is the only var. toJson writes the metadata only; the
 * bitmap and isSampled are never serialized.
 */
package com.instabug.library.sessionreplay.model

import android.graphics.Bitmap
import com.instabug.library.sessionreplay.bitmap.BitmapDefaults
import com.instabug.library.sessionreplay.bitmap.BitmapSink
import kotlin.math.min
import org.json.JSONObject

internal class ScreenshotLog(
    var screenshot: Bitmap?,
    val screenshotIdentifier: String,
    val screenName: String,
    val screenLongName: String,
    val isFlagSecure: Boolean,
    val orientation: String,
    val timestamp: Long,
    val isSampled: Boolean,
    val isManuallyCaptured: Boolean
) : SessionModel {

    /**
     * Every instance reports the fixed type SCREENSHOT, which toJson also writes as log_type.
     */
    override fun getId(): String = LogType

    /**
     * Replaces screenshot with a resized copy. When screenshot is null the cast and scaling are
     * skipped and the field stays null. Otherwise the scaler must be a BitmapDefaults, or the cast
     * throws ClassCastException.
     */
    fun scaleScreenshot(scaler: BitmapSink) {
        val scaledBitmap = screenshot?.let { originalBitmap ->
            val scalingDefaults = scaler as BitmapDefaults
            val originalWidth = originalBitmap.width
            val originalHeight = originalBitmap.height

            // Define target scale as 25% of the original size.
            val targetScaleFactor = 0.25

            // Calculate the target width and height using the defined scale.
            var targetWidth = originalWidth * targetScaleFactor
            var targetHeight = originalHeight * targetScaleFactor

            // maxSize acts here as a lower bound for both sides of the result, not an upper one.
            val minimumDimension = scalingDefaults.maxSize.toDouble()

            // If either calculated dimension is less than the minimum, adjust
            // them upwards based on the smaller dimension of the original image.
            if (targetWidth < minimumDimension || targetHeight < minimumDimension) {
                val smallerDimension = min(originalWidth, originalHeight)
                val newScaleFactor = minimumDimension / smallerDimension
                targetWidth = originalWidth * newScaleFactor
                targetHeight = originalHeight * newScaleFactor
            }

            // toInt truncates the fractional part of each target dimension, and filtering is
            // enabled for the resample.
            Bitmap.createScaledBitmap(originalBitmap, targetWidth.toInt(), targetHeight.toInt(), true)
        }

        screenshot = scaledBitmap
    }
    override fun toJson(): JSONObject = JSONObject().apply {
        put("timestamp", timestamp)
        put("log_type", id)
        put("screenshot_identifier", screenshotIdentifier)
        put("screen_name", screenName)
        put("screen_long_name", screenLongName)
        put("orientation", orientation)
        put("is_flag_secure", isFlagSecure)
        // manually_captured appears only when true; a false value is left out rather than written.
        if (isManuallyCaptured) {
            put("manually_captured", isManuallyCaptured)
        }
    }

    class Builder {
        var screenshot: Bitmap? = null
        var screenLongName: String? = null
        var orientation: String? = null
        var timestamp: Long = 0L
        var isFlagSecure: Boolean = false
        var isSampled: Boolean = false
        var screenshotIdentifier: String? = null
        var screenName: String? = null
        var isManuallyCaptured: Boolean = false

        /**
         * Returns null unless screenLongName and orientation are set and timestamp is non-zero.
         * The local copies let the nullable vars be smart-cast.
         */
        fun build(): ScreenshotLog? {
            val screenLongNameCopy = screenLongName
            val orientationCopy = orientation
            if (screenLongNameCopy == null || orientationCopy == null || timestamp == 0L) {
                return null
            }
            val screenshotIdentifierCopy =
                screenshotIdentifier ?: "sr_%s.jpeg".format(timestamp)
            // The default short name is the text after the last dot; for example,
            // com.app.MainActivity gives MainActivity. A name without dots is used whole.
            val screenNameCopy = screenName ?: screenLongNameCopy.split(".").lastOrNull() ?: "NA"
            return ScreenshotLog(
                screenshot = screenshot,
                screenshotIdentifier = screenshotIdentifierCopy,
                screenName = screenNameCopy,
                screenLongName = screenLongNameCopy,
                isFlagSecure = isFlagSecure,
                orientation = orientationCopy,
                timestamp = timestamp,
                isSampled = isSampled,
                isManuallyCaptured = isManuallyCaptured
            )
        }
    }

    companion object {
        private const val LogType = "SCREENSHOT"
    }
}
