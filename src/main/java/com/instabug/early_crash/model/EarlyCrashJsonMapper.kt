/*
 * Turns an early-crash model into a report JSON object. State items are copied as key-value pairs,
 * then the report time, title, threads details and a handled flag of false are added.
 */
package com.instabug.early_crash.model

import com.instabug.library.map.Mapper
import org.json.JSONObject

internal class EarlyCrashJsonMapper : Mapper<EarlyCrashModel, JSONObject> {
    override fun map(from: EarlyCrashModel): JSONObject {
        return JSONObject().apply {
            // Items with a null key or value are skipped, and a later item with the same key
            // overwrites an earlier one.
            from.state?.getStateItems()?.forEach { stateItem ->
                val key = stateItem.getKey() ?: return@forEach
                val value = stateItem.getValue() ?: return@forEach
                put(key, value)
            }
            // The model's report time is only used when the state has none of its own
            val reportedAt = from.reportedAt?.toLong()?.takeIf {
                (from.state?.getReportedAt() ?: 0L) == 0L
            }
            if (reportedAt != null) put("reported_at", reportedAt)
            from.title?.let { put("title", it) }
            from.threadsDetails?.let { put("threads_details", it) }
            // Written last, so it replaces any handled value copied from the state items.
            put("handled", false)
        }
    }
}
