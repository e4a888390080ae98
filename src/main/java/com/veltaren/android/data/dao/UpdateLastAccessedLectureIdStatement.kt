/*
 * Room's shared statement that sets lastAccessedLectureId for one course. Bind the lecture id at
 * index 1 and the course id at index 2.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateLastAccessedLectureIdStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val _query: String = "UPDATE course SET lastAccessedLectureId = ? WHERE id = ?"
        return _query
    }
}
