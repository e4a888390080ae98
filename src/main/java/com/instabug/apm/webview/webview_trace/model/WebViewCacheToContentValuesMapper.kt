/*
 * Builds the insert values for one cache row from a model paired with the UI trace id it belongs
 * to. It uses the same column names the parser reads, plus ui_trace_id.
 */
package com.instabug.apm.webview.webview_trace.model

import android.content.ContentValues
import com.instabug.library.map.Mapper

internal class WebViewCacheToContentValuesMapper :
    Mapper<Pair<WebViewCacheModel, Long>, ContentValues> {

    override fun map(from: Pair<WebViewCacheModel, Long>): ContentValues {
        val contentValues = ContentValues()

        val webModel = from.first
        contentValues.put("url", webModel.url)
        contentValues.put("start_timestamp_micro", webModel.startTimeStampMicro)
        contentValues.put("duration_micro", webModel.durationMicro)
        contentValues.put("vitals_json", webModel.vitalsJsonObject)
        // The Boolean is stored as 1 or 0, and the parser turns only 1 back into true.
        contentValues.put("is_full_screen", webModel.isFulScreen)
        val uiTraceId = from.second
        contentValues.put("ui_trace_id", uiTraceId)
        return contentValues
    }
}
