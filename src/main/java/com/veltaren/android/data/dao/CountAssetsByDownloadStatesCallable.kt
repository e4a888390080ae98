/*
 * Runs the COUNT(*) query built by countByDownloadStates and returns its single integer. The
 * cursor is closed and the pooled query released in finally.
 */
package com.veltaren.android.data.dao

import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class CountAssetsByDownloadStatesCallable internal constructor(
  private val _dao: AssetDao_Impl,
  private val `$_statement`: RoomSQLiteQuery,
) : Callable<Int> {
  public override fun call(): Int {
    val _db: RoomDatabase = _dao.database
    val _cursor: Cursor = query(_db, `$_statement`, false, null)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        // COUNT(*) returns one row even when nothing matches, so this 0 is used only if the cursor
        // has no row at all.
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      `$_statement`.release()
    }
  }
}
