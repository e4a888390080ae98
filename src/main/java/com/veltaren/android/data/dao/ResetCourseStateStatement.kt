/*
 * Holds the same reset as the all-courses statement, limited by the WHERE clause to the one course
 * whose id is bound to the only placeholder.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ResetCourseStateStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "UPDATE course SET isUserSubscribed = 0, isWishlisted = 0, lastAccessedLectureId = -1, progress = 0 WHERE id = ?"
    }
}
