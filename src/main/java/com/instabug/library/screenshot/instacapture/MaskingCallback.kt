/*
 * Wraps the listener of a MaskedScreenshotCapture so a captured bitmap is masked before delivery.
 * On success it waits for the masking rectangles, paints each one onto the bitmap and passes the
 * same bitmap on. A capture failure passes through unchanged. A failure while masking is reported
 * as a non-fatal and delivered as a capture failure, so the listener does not receive the unmasked
 * bitmap.
 */
package com.instabug.library.screenshot.instacapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.screenshot.ScreenshotCaptor
import java.util.concurrent.Future

internal class MaskingCallback(
    private val outer: MaskedScreenshotCapture,
    private val maskingRects: Future<List<Rect>>
): ScreenshotCaptor.CapturingCallback {
    private val delegate = outer.listener

    override fun onCapturingFailure(throwable: Throwable) {
        delegate.onCapturingFailure(throwable)
    }

    override fun onCapturingSuccess(bitmap: Bitmap) {
        Result.runCatching {
            // Future.get blocks the calling thread until the rectangles are ready, and runCatching
            // catches any exception it throws.
            val rects = maskingRects.get()
            val c = Canvas(bitmap)
            // A default Paint fills each rectangle solidly in black.
            val p = Paint()

            rects.forEach {
                c.drawRect(it, p)
            }

            // The drawing changes the bitmap in place, so the success result is the same object
            // that was captured.
            bitmap
        }
            .onFailure { t -> IBGDiagnostics.reportNonFatalAndLog(t, "couldn't mask bitmap", "IBG-Core") }
            .run {
                // propagate mask result regardless of outcome
                delegate.apply {
                    this@run.onFailure { t ->
                        this.onCapturingFailure(t)
                    }

                    this@run.onSuccess { bitmap ->
                        this.onCapturingSuccess(bitmap)
                    }
                }
            }
    }
}
