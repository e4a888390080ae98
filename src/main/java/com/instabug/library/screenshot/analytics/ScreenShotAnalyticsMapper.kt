/*
 * Converts ScreenshotAnalytics to JSON: "stc" holds the capture count, "sdc" the drop count, and
 * "e" an object mapping each error code to its count.
 */
package com.instabug.library.screenshot.analytics

import com.instabug.library.map.Mapper
import org.json.JSONObject

/**
 * Mapper to map [ScreenshotAnalytics] to a [JSONObject].
 */
internal class ScreenShotAnalyticsMapper : Mapper<ScreenshotAnalytics, JSONObject> {

    override fun map(from: ScreenshotAnalytics): JSONObject {
        return JSONObject().apply {
            put("stc", from.screenShotCaptureCount.get())
            put("sdc", from.screenShotDroppedCount.get())
            put("e", JSONObject().apply {
                // Each count is put as its AtomicInteger object, not as a read int.
                from.capturedErrorCodes.forEach { (key, value) -> put(key, value) }
            })
        }
    }

    companion object
}
