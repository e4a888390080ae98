/*
 * Holds per-session counters of collected and dropped replay data, plus error messages, and
 * serializes them to JSON for storage. The counters are mutable fields updated in place. The
 * session id and the error set stay fixed references for the object's lifetime.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.StorableData
import org.json.JSONArray
import org.json.JSONObject

/**
 * intended to keep track of the collected data points during monitoring the session
 */
internal data class SRAnalytics(
    val sessionId: String,
    var ibgLogsCount: Long = 0L,
    var networkLogsCount: Long = 0L,
    var userStepsCount: Long = 0L,
    var screenshotsMetadataCount: Long = 0L,
    var screenshotsCount: Long = 0L,
    var samplingDrops: Long = 0L,
    var sessionStorageViolationDrops: Long = 0L,
    var screenshotsStorageViolationDrops: Long = 0L,
    var aggregateStorageViolation: Boolean = false,
    val errors: Set<String> = LinkedHashSet()
) : StorableData {

    /**
     * Each field is written under a snake_case key, and errors become a JSON array in the set's
     * iteration order. For example, a session with 3 screenshots yields "screenshots_count": 3.
     * Any exception while building returns null instead of a partially filled object.
     */
    fun toJson(): JSONObject? {
        return try {
            JSONObject().apply {
                put("session_id", sessionId)
                put("ibg_logs_count", ibgLogsCount)
                put("network_logs_count", networkLogsCount)
                put("user_steps_count", userStepsCount)
                put("screenshots_metadata_count", screenshotsMetadataCount)
                put("screenshots_count", screenshotsCount)
                put("sampling_drops", samplingDrops)
                put("session_storage_violation_drops", sessionStorageViolationDrops)
                put("screenshots_storage_violation_drops", screenshotsStorageViolationDrops)
                put("aggregate_storage_violation", aggregateStorageViolation)
                put("errors", JSONArray(errors))
            }
        } catch (ignored: Throwable) {
            null
        }
    }

    companion object

    object EmptyAnalytics
}
