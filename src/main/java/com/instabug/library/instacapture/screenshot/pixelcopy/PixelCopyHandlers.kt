/*
 * Lazily starts one background thread named PixelCopy on first access, and exposes a handler bound
 * to its looper.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy

import android.os.Handler
import android.os.HandlerThread

internal object PixelCopyHandlers {
    private val handlerThread: HandlerThread by lazy {
        HandlerThread("PixelCopy").apply {
            start()
        }
    }

    val handler: Handler by lazy {
        Handler(handlerThread.looper)
    }
}
