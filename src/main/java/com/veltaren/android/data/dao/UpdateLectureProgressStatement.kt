/*
 * Shared statement that stores a lecture's server progress status, server start position and its
 * timestamp by uniqueId, and clears the local progress status to null.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateLectureProgressStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        val query = """
       UPDATE lecture 
       SET progressStatusServer = ?, progressStatusLocal = null, startPositionServer = ?, 
            startPositionServerTimestamp = ? 
       WHERE uniqueId = ?
    """
        return query
    }
}
