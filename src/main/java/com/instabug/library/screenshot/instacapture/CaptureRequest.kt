/*
 * Carries one screenshot request: its id, the activity to capture and an optional callback.
 */
package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.screenshot.ScreenshotCaptor

internal class CaptureRequest(
    val requestId: Int,
    val activity: Activity,
    val callback: ScreenshotCaptor.CapturingCallback?
)
