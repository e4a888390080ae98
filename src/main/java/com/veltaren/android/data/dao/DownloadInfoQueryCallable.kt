/*
 * Runs a prepared Room query and turns each row into a CourseDownloadInfo, returning them in
 * cursor order, or an empty list when there are no rows. The cursor is closed and the query
 * released in finally, even if reading fails, so an instance can be called only once.
 */
package com.veltaren.android.data.dao

import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.veltaren.android.data.model.course.CourseDownloadInfo
import java.util.concurrent.Callable

class DownloadInfoQueryCallable(
    private val courseDao: CourseDao_Impl,
    private val statement: RoomSQLiteQuery
): Callable<List<CourseDownloadInfo>> {
    @Suppress("DEPRECATION")
    public override fun call(): List<CourseDownloadInfo> {
        val _cursor: Cursor = query(courseDao.database, this.statement, false)
        try {
            val _result: MutableList<CourseDownloadInfo> = ArrayList<CourseDownloadInfo>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: CourseDownloadInfo
                val _tmpId: Long
                // Columns are read by position, not by name. The SELECT must therefore return id,
                // course type, pricing type and the subscription flag in exactly this order, and
                // no column is null-checked.
                _tmpId = _cursor.getLong(0)
                val _tmpCourseType: Int
                _tmpCourseType = _cursor.getInt(1)
                val _tmpPricingType: Int
                _tmpPricingType = _cursor.getInt(2)
                val _tmpIsUserSubscribed: Int
                _tmpIsUserSubscribed = _cursor.getInt(3)
                _item = CourseDownloadInfo(_tmpId, _tmpCourseType, _tmpPricingType, _tmpIsUserSubscribed)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            statement.release()
        }
    }
}
