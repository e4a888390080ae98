/*
 * Holds the SQL that sets one course's progress. The first placeholder takes the progress value
 * and the second takes the course id.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateProgressStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE course SET progress = ? WHERE id = ?"
    }
}
