/*
 * Holds the SQL that clears local progress fields for every lecture of one course. Callers bind
 * the timestamp first and the course id second, in placeholder order.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ResetLectureProgressStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        return "\n       UPDATE lecture \n       SET progressStatusLocal = null, startPositionLocal = 0, startPositionLocalTimestamp = ? \n       WHERE lecture.courseId = ? \n    "
    }
}
