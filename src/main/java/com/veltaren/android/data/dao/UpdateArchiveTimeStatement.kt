/*
 * Room's shared statement that sets one course's archiveTime. Bind the time at index 1 and the
 * course id at index 2.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateArchiveTimeStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val _query: String = "UPDATE course SET archiveTime = ? WHERE id = ?"
        return _query
    }
}
