/*
 * Shared statement that sets a lecture's local start position and its timestamp, binding the
 * position, the timestamp and then the uniqueId.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateStartPositionLocalStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        val query = """
        UPDATE lecture 
        SET startPositionLocal = ?, startPositionLocalTimestamp = ? 
        WHERE uniqueId = ?
    """
        return query
    }
}
