/*
 * A mutable holder of the screenshot capture and drop counters and a count for each error code,
 * shared by the collectors and read by the mapper.
 */
package com.instabug.library.screenshot.analytics

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

internal class ScreenshotAnalytics(
    _screenShotCaptureCount: AtomicInteger = AtomicInteger(),
    _screenShotDroppedCount: AtomicInteger = AtomicInteger(),
    _capturedErrorCodes: MutableMap<String, AtomicInteger> = LinkedHashMap()
) {
    val screenShotCaptureCount: AtomicInteger = _screenShotCaptureCount
    val screenShotDroppedCount: AtomicInteger = _screenShotDroppedCount
    val capturedErrorCodes: MutableMap<String, AtomicInteger> = _capturedErrorCodes

    /**
     * putAll overwrites any code that is already present and keeps the given AtomicInteger objects
     * rather than their values.
     */
    fun adjustErrorCodes(productsErrorCodes: Map<String, AtomicInteger>) {
        capturedErrorCodes.putAll(productsErrorCodes)
    }
}
