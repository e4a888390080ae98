/*
 * Converts one session's monitoring counters into a compact JSON object under short keys. Drop
 * reasons are derived from the counters and written as a list of names. The object also holds the
 * per-kind log counts, their total, the screenshot count, the per-reason drop counts and the error
 * list.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.map.Mapper
import org.json.JSONArray
import org.json.JSONObject

internal class MonitoringDataMapper : Mapper<SessionAnalytics, JSONObject> {
    /**
     * These short values are the JSON keys actually written, so changing one changes the output
     * format.
     */
    companion object MonitoringConstants {
        const val SAMPLING = "Sampling"
        const val SESSION_SIZE = "SessionSize"
        const val DISK_SIZE = "DiskSize"
        const val SCREENSHOTS_SIZE = "ScreenshotsSize"
        const val DROP_REASONS = "dd"
        const val INSTABUG_LOGS = "il"
        const val NETWORK_LOGS = "nl"
        const val USER_STEPS = "ul"
        const val SCREENSHOT_METADATA = "sml"
        const val TOTAL_METADATA = "t"
        const val TOTAL_SCREENSHOTS = "st"
        const val SAMPLING_DROPS = "s"
        const val SESSION_SIZE_DROPS = "ss"
        const val SCREENSHOT_SIZE_DROPS = "sss"
        const val ERRORS = "e"
    }

    override fun map(from: SessionAnalytics): JSONObject {
        with(from) {
            val async = JSONObject()
            val dropReasons = JSONArray()
            // Reasons are appended in a fixed order: Sampling, SessionSize, DiskSize,
            // ScreenshotsSize. For example, samplingDrops 2 with aggregateStorageViolation true
            // gives a list of Sampling and DiskSize.
            if (samplingDrops > 0) {
                dropReasons.put(MonitoringConstants.SAMPLING)
            }

            if (sessionStorageViolationDrops > 0) {
                dropReasons.put(MonitoringConstants.SESSION_SIZE)
            }

            // Disk size is a flag rather than a count, so it adds a reason but has no drop-count
            // key below.
            if (aggregateStorageViolation) {
                dropReasons.put(MonitoringConstants.DISK_SIZE)
            }

            if (screenshotsStorageViolationDrops > 0) {
                dropReasons.put(MonitoringConstants.SCREENSHOTS_SIZE)
            }

            // The dd key is left out entirely when no reason applies.
            if (dropReasons.length() > 0) {
                async.put(MonitoringConstants.DROP_REASONS, dropReasons)
            }

            async.put(MonitoringConstants.INSTABUG_LOGS, ibgLogsCount)
            async.put(MonitoringConstants.NETWORK_LOGS, networkLogsCount)
            async.put(MonitoringConstants.USER_STEPS, userStepsCount)
            async.put(MonitoringConstants.SCREENSHOT_METADATA, screenshotsMetadataCount)

            // Example: 3 Instabug logs, 5 network logs, 2 user steps and 4 screenshot metadata
            // entries give t = 14. Screenshots themselves are not part of this total and are
            // counted under st.
            val totalMetadata =
                ibgLogsCount + networkLogsCount + userStepsCount + screenshotsMetadataCount
            async.put(MonitoringConstants.TOTAL_METADATA, totalMetadata)
            async.put(MonitoringConstants.TOTAL_SCREENSHOTS, screenshotsCount)
            async.put(MonitoringConstants.SAMPLING_DROPS, samplingDrops)
            async.put(MonitoringConstants.SESSION_SIZE_DROPS, sessionStorageViolationDrops)
            async.put(
                MonitoringConstants.SCREENSHOT_SIZE_DROPS,
                screenshotsStorageViolationDrops
            )
            // errors is always written, wrapped in a new JSONArray.
            async.put(MonitoringConstants.ERRORS, JSONArray(errors))

            return async
        }
    }
}
