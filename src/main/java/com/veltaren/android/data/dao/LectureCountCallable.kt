/*
 * Returns the integer in the first column of the query's first row, or 0 when there are no rows,
 * always closing the cursor and releasing the query.
 */
package com.veltaren.android.data.dao

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class LectureCountCallable(
    private val dao: LectureDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<Int> {

    override fun call(): Int {
        var _result: Int = 0
        val _cursor = query(dao.db, query, false)
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0)
            } else {
                _result = 0
            }
        } finally {
            _cursor.close()
            query.release()
        }
        return _result
    }
}
