/*
 * Turns the rows of a query cursor into cache models, one model per row, in cursor order. A null
 * cursor yields null, and a cursor with no rows yields an empty list.
 */
package com.instabug.apm.webview.webview_trace.model

import android.database.Cursor
import com.instabug.library.parse.Parser
import java.util.ArrayList

internal class WebViewCacheModelParser : Parser<Cursor?, ArrayList<WebViewCacheModel?>?> {

    override fun parse(cursor: Cursor?): ArrayList<WebViewCacheModel?>? {
        return cursor?.let { cursor ->
            val cached = ArrayList<WebViewCacheModel?>()
            // Iteration starts from the cursor's current position, and the cursor is not closed
            // here.
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so
                // all five columns must be in the query's projection.
                val urlIndex = cursor.getColumnIndexOrThrow("url")
                val startTimeIndex =
                    cursor.getColumnIndexOrThrow("start_timestamp_micro")
                val durationIndex = cursor.getColumnIndexOrThrow("duration_micro")
                val isFullScreenIndex =
                    cursor.getColumnIndexOrThrow("is_full_screen")
                val vitalsIndex = cursor.getColumnIndexOrThrow("vitals_json")

                val model = WebViewCacheModel(
                    startTimeStampMicro = cursor.getLong(startTimeIndex),
                    durationMicro = cursor.getLong(durationIndex),
                    url = cursor.getString(urlIndex),
                    vitalsJsonObject = cursor.getString(vitalsIndex),
                    isFulScreen = cursor.getInt(isFullScreenIndex) == 1,
                )
                cached.add(model)
            }
            return@let cached
        }
    }
}
