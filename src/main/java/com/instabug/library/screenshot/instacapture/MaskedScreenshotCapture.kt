package com.instabug.library.screenshot.instacapture

import com.instabug.library.instacapture.WeakActivityHolder
import com.instabug.library.screenshot.ScreenshotCaptor

/**
 * Holds what is needed to capture a screenshot and hand it to [listener].
 */
internal class MaskedScreenshotCapture(
    val listener: ScreenshotCaptor.CapturingCallback,
    val instaCapturer: WeakActivityHolder?,
    val capturingStrategy: ScreenshotCapturer,
    masker: ViewRectCollector?
) : ScreenshotCapturerFactory {

    /**
     * Exposed through the ViewRectCollector interface, though built from a
     * DefaultViewRectCollector; may be null.
     */
    val masker: ViewRectCollector? = masker
}
