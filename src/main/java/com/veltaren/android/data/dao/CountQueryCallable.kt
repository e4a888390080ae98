/*
 * Runs a prepared Room count query on the course DAO's database and returns column 0 of its first
 * row as an Int.
 */
package com.veltaren.android.data.dao

import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

class CountQueryCallable(
    private val courseDao: CourseDao_Impl,
    private val statement: RoomSQLiteQuery
): Callable<Int> {
    @Suppress("DEPRECATION")
    public override fun call(): Int {
        val _cursor: Cursor = query(courseDao.database, this.statement, false)
        try {
            val _result: Int
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp
            } else {
                // A result with no rows yields 0 instead of an error.
                _result = 0
            }
            return _result
        } finally {
            _cursor.close()
            // This hands the query back to Room's pool, so each instance is meant for a single
            // call.
            statement.release()
        }
    }
}
