/*
 * Encodes a bitmap into the given stream as JPEG at the configured quality, reporting every
 * failure as a SessionReplayException.
 */
package com.instabug.library.sessionreplay.bitmap

import android.graphics.Bitmap
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.monitoring.SessionReplayException
import java.io.BufferedOutputStream

internal class BitmapCompressor(
    private val configurations: SessionReplayConfigurations
) : BitmapMarker {

    @Throws(SessionReplayException::class)
    fun compress(bitmap: Bitmap, stream: BufferedOutputStream) {
        // The fraction is scaled to the 0 to 100 range that compress takes and truncated, e.g.
        // 0.257 gives 25.
        val quality = (configurations.screenshotsCompressionQuality * 100).toInt()
        val success = try {
            !bitmap.isRecycled && bitmap.compress(format, quality, stream)
        } catch (t: Throwable) {
            throw SessionReplayException(t)
        }
        if (!success) {
            // Reached when the bitmap was recycled or compress returned false, so there is no
            // cause to attach.
            throw SessionReplayException(null)
        }
    }

    val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
}
