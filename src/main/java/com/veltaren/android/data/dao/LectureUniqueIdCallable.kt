/*
 * Reads the first column of the first row and converts it to a LectureUniqueId. It returns null
 * when there is no row or the value is NULL, and unlike the lecture mappers it returns a
 * converter's null instead of throwing.
 */
package com.veltaren.android.data.dao

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.lecture.LectureUniqueId
import java.util.concurrent.Callable

internal class LectureUniqueIdCallable(
    private val dao: LectureDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<LectureUniqueId?> {

    override fun call(): LectureUniqueId? {
        var _result: LectureUniqueId? = null
        val _cursor = query(dao.db, query, false)
        try {
            if (_cursor.moveToFirst()) {
                val _tmp: Long?
                if (_cursor.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getLong(0)
                }
                if (_tmp != null) {
                    _result = ModelTypeConverters.dbToUniqueId(_tmp)
                }
            }
        } finally {
            _cursor.close()
            query.release()
        }
        return _result
    }
}
