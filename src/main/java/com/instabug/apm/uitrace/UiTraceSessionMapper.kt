/*
 * Adds the "uis" block of a session's JSON from its cached UI traces and their statistics; nothing
 * is written when the statistics report no UI traces and the trace list is null or empty.
 */
package com.instabug.apm.uitrace

import com.instabug.apm.cache.model.SessionEntry
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper
import com.instabug.apm.networking.mapping.uitrace.UiTraceMapper
import org.json.JSONObject

class UiTraceSessionMapper(private val mapper: UiTraceMapper):SessionJsonMapper {

    override fun mapToJson(sessionEntry: SessionEntry, sessionJsonObject: JSONObject) {

        // An empty list is treated like null, so "uil" is never written as an empty array.
        val uiTraceVals = sessionEntry.uiTraces
            ?.takeIf { it.isNotEmpty() }
            ?.let {mapper.toJsonArray(it)}

        val stats = sessionEntry.statistics
        if ((stats?.uiTracesTotalCount ?: 0) > 0 || uiTraceVals != null) {
            val uiTracesValsJson = JSONObject()
            if (stats != null) {
                // dcrl
                if (stats.uiTracesDroppedCount != 0) {
                    uiTracesValsJson.put("dcrl", stats.uiTracesDroppedCount)
                }

                // dcsl
                val removed = sessionEntry.uiTraces?.size ?: 0
                // Example: total 10, dropped 2 and 5 traces in the entry gives 10 - 2 - 5 = 3; as
                // with every count here, a zero value is left out of the JSON.
                val dcsl = stats.uiTracesTotalCount - stats.uiTracesDroppedCount - removed
                if (dcsl != 0) {
                    uiTracesValsJson.put("dcsl", dcsl)
                }

                // WebView dcrl
                if (stats.webViewTracesDroppedCount != 0) {
                    uiTracesValsJson.put("wv_dcrl", stats.webViewTracesDroppedCount)
                }

                // WebView dcsl
                val removedWebUiTr = sessionEntry.getWebViewTracesCount()
                // The same subtraction for web views, with the count taken from
                // getWebViewTracesCount() rather than from the list size.
                val wv_dcsl = stats.webViewTracesTotalCount - removedWebUiTr - stats.webViewTracesDroppedCount
                if (wv_dcsl != 0) {
                    uiTracesValsJson.put("wv_dcsl", wv_dcsl)
                }
            }
            // uil
            uiTraceVals?.let {
                uiTracesValsJson.put("uil", it)
            }

            // Add uis to session json object
            sessionJsonObject.put("uis", uiTracesValsJson)
        }
    }
}
