/*
 * Runs a prepared Room count query on the DAO's database and returns the first column of the first
 * row as an Int, or 0 when the query yields no rows.
 */
package com.veltaren.android.data.dao

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

internal class CountLecturesCallable(
    private val dao: LectureDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<Int> {
  override fun call(): Int {
    val cursor = query(this@CountLecturesCallable.dao.db, this@CountLecturesCallable.query, false)
    try {
      val _result: Int
      if (cursor.moveToFirst()) {
        _result = cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    }
    finally {
      cursor.close()
      // The query is released even when reading throws, so this callable cannot be run twice.
      this@CountLecturesCallable.query.release()
    }
  }
}
