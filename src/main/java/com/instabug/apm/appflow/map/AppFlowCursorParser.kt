/*
 * Turns a cursor of joined flow and event rows into a list of AppFlowEvent, one entry per run of
 * identical ids. Each flow's key/value rows are gathered into that entry's map.
 */
package com.instabug.apm.appflow.map

import android.database.Cursor
import com.instabug.apm.appflow.model.AppFlowEvent
import com.instabug.library.parse.Parser

internal class AppFlowCursorParser : Parser<Cursor?, List<AppFlowEvent>?> {
    /**
     * A null or empty cursor gives null rather than an empty list.
     */
    override fun parse(cursor: Cursor?): ArrayList<AppFlowEvent>? = cursor
        ?.takeIf { it.moveToFirst() }
        ?.let { c ->
            val eventsList = arrayListOf<AppFlowEvent>()
            // getColumnIndexOrThrow makes a missing column throw IllegalArgumentException before
            // any row is read.
            val idIndex = c.getColumnIndexOrThrow("id")
            val flowNameIndex = c.getColumnIndexOrThrow("name")
            val startTimestampIndex =
                c.getColumnIndexOrThrow("start_time_stamp_mu")
            val startTimeIndex = c.getColumnIndexOrThrow("start_time_mu")
            val endTimeIndex = c.getColumnIndexOrThrow("end_time_mu")
            val endReasonIndex = c.getColumnIndexOrThrow("end_reason")
            val isCompletedIndex = c.getColumnIndexOrThrow("is_background")
            val parentIdIndex = c.getColumnIndexOrThrow("first_core_session_id")
            val eventKeyIndex = c.getColumnIndexOrThrow("key")
            val eventValueIndex = c.getColumnIndexOrThrow("value")

            // The sentinel makes the first row start a new flow unless its id is -1; in that case
            // no flow is created, and the null map drops that row's pair.
            var currentFlowId: Long = -1L
            var flowEventsMap: HashMap<String, String>? = null
            do {
                val flowId = c.getLong(idIndex)
                // A new entry starts only when the id changes from the previous row, so rows must
                // be grouped by id. For example, ids 1,1,2 yield two flows, but 1,2,1 yields
                // three.
                if (currentFlowId != flowId) {
                    flowEventsMap = HashMap()
                    // A NULL end time becomes null, and is_background becomes true only when it
                    // equals 1.
                    eventsList.add(
                        AppFlowEvent(
                            c.getString(flowNameIndex),
                            c.getLong(startTimeIndex),
                            c.getLong(startTimestampIndex),
                            if (c.isNull(endTimeIndex)) null else c.getLong(endTimeIndex),
                            c.getInt(endReasonIndex),
                            c.getInt(isCompletedIndex) == 1,
                            c.getString(parentIdIndex),
                            flowEventsMap
                        )
                    )
                    currentFlowId = flowId
                }
                // Rows with a null key or value add nothing, so a flow without events keeps an
                // empty map.
                val key = c.getString(eventKeyIndex)
                if(key != null) {
                    val value = c.getString(eventValueIndex)
                    if (value != null) {
                        flowEventsMap?.put(key, value)
                    }
                }
            } while (c.moveToNext())
            eventsList
        }
}
