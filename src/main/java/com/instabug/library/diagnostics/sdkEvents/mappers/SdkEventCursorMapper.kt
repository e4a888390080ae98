package com.instabug.library.diagnostics.sdkEvents.mappers

import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor

/**
 * mapper used to map result from db to SdkEvent object
 */
class SdkEventCursorMapper {

    /**
     * maps cursor returned from db to a list of SdkEvent objects
     * @param cursor IBGCursor
     * @return {ArrayList of SdkEvent}, or null when the cursor has no rows
     */
    fun fromCursor(cursor: IBGCursor): ArrayList<SdkEvent>? {
        // The cursor is always closed, even when a column lookup throws, so callers must not reuse
        // it.
        try {
            val sdkEvents = arrayListOf<SdkEvent>()
            // Reads from the cursor's current position, so rows already passed are skipped.
            while (cursor.moveToNext()) {
                val key = cursor.getString(cursor.getColumnIndexOrThrow("key"))
                val count = cursor.getInt(cursor.getColumnIndexOrThrow("count"))
                val sdkEvent = SdkEvent(key, count)
                sdkEvents.add(sdkEvent)
            }
            // An empty result gives null, not an empty list.
            return if (sdkEvents.isEmpty()) null else sdkEvents
        } finally {
            cursor.close()
        }
    }
}
