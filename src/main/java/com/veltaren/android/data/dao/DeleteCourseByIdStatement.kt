/*
 * Supplies Room's shared, reusable statement that deletes the course row whose id is bound to its
 * single placeholder.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteCourseByIdStatement internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val _query: String = "DELETE FROM course WHERE id = ?"
        return _query
    }
}
