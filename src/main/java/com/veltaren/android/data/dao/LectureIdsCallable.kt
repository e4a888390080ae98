/*
 * Collects the first column of every result row as a long, in cursor order, into an array sized
 * from the cursor's row count, so an empty result gives an empty array. The cursor is closed and
 * the query released afterwards.
 */
package com.veltaren.android.data.dao

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class LectureIdsCallable(
    private val dao: LectureDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<LongArray> {

    override fun call(): LongArray {
        var _result: LongArray
        val _cursor = query(dao.db, query, false)
        try {
            val _tmpResult = LongArray(_cursor.count)
            var _index = 0
            while (_cursor.moveToNext()) {
                _tmpResult[_index] = _cursor.getLong(0)
                _index++
            }
            _result = _tmpResult
        } finally {
            _cursor.close()
            query.release()
        }
        return _result
    }
}
