/*
 * Holds the SQL that stores one course's sentCompletedLectureCount. The count is bound to the
 * first placeholder and the course id to the second.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateSentCompletedLectureCountStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE course SET sentCompletedLectureCount = ? WHERE id = ?"
    }
}
