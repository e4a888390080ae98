/*
 * Holds the SQL that updates one course's lastAccessedTime and sortOrder. Callers bind the time,
 * then the sort order, then the id, in placeholder order.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateLastAccessedTimeAndSortOrderStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE course SET lastAccessedTime = ?, sortOrder = ? WHERE id = ?"
    }
}
