/*
 * Stores, reads and deletes OfflineProgress rows in the `offline_progress` table through Room. The
 * init block builds the insert, delete and update adapters and one shared delete-by-id statement
 * once per DAO instance, and the suspend methods reuse them. Each write runs through
 * CoroutinesRoom.execute inside its own transaction, which is committed only if the work finishes
 * without throwing. Each read binds its arguments to a pooled RoomSQLiteQuery and reads every
 * cursor row into an OfflineProgress. The cursor and the query are released in a finally block.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.OfflineProgress
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class OfflineProgressDao_Impl(
  private val `__db`: RoomDatabase
) : OfflineProgressDao() {
  /**
   * Writes with INSERT OR REPLACE, so inserting an id that already exists replaces the stored row
   * instead of failing.
   */
  private val __insertionAdapterOfOfflineProgress: EntityInsertionAdapter<OfflineProgress>

  private val __deletionAdapterOfOfflineProgress: EntityDeletionOrUpdateAdapter<OfflineProgress>

  private val __updateAdapterOfOfflineProgress: EntityDeletionOrUpdateAdapter<OfflineProgress>

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfOfflineProgress = object : EntityInsertionAdapter<OfflineProgress>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite pick a new rowid. For example,
      // id 0 inserts a new row under a fresh id, while id 7 overwrites row 7 if it exists.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `offline_progress` (`id`,`progressData`,`tryCount`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(stmt: SupportSQLiteStatement, value: OfflineProgress) {
        // The bind indexes follow the column list of the query: 1 is id, 2 is progressData and 3
        // is tryCount.
        stmt.bindLong(1, value.id)
        if (value.progressData == null) {
          stmt.bindNull(2)
        } else {
          stmt.bindString(2, value.progressData)
        }
        // tryCount is an Int, widened to Long because SQLite integers are bound through bindLong.
        stmt.bindLong(3, value.tryCount.toLong())
      }
    }
    this.__deletionAdapterOfOfflineProgress = object : EntityDeletionOrUpdateAdapter<OfflineProgress>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `offline_progress` WHERE `id` = ?"

      protected override fun bind(stmt: SupportSQLiteStatement, value: OfflineProgress) {
        stmt.bindLong(1, value.id)
      }
    }
    this.__updateAdapterOfOfflineProgress = object : EntityDeletionOrUpdateAdapter<OfflineProgress>(__db) {
      // The id is bound twice. Index 4 in the WHERE clause picks the row and index 1 writes the
      // same value back. OR ABORT makes a constraint violation fail the statement.
      protected override fun createQuery(): String = "UPDATE OR ABORT `offline_progress` SET `id` = ?,`progressData` = ?,`tryCount` = ? WHERE `id` = ?"

      protected override fun bind(stmt: SupportSQLiteStatement, value: OfflineProgress) {
        stmt.bindLong(1, value.id)
        if (value.progressData == null) {
          stmt.bindNull(2)
        } else {
          stmt.bindString(2, value.progressData)
        }
        stmt.bindLong(3, value.tryCount.toLong())
        stmt.bindLong(4, value.id)
      }
    }
    // One compiled statement is shared by every deleteById call, so each acquire must be matched
    // by a release.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM offline_progress WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * The returned value is the rowid of the written row, which is the newly assigned id when the
   * object's id was 0.
   */
  public override suspend fun insert(obj: OfflineProgress): Long = CoroutinesRoom.execute(__db, true, Callable<Long> {
        __db.beginTransaction()
        try {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // write back.
          val _result: Long = __insertionAdapterOfOfflineProgress.insertAndReturnId(obj as OfflineProgress)
          __db.setTransactionSuccessful()
          _result
        } finally {
          __db.endTransaction()
        }
      })

  public override suspend fun deleteById(key: Long) = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    // The statement is bound before the transaction starts. It is released in the finally block
    // after endTransaction, so a failed delete still returns it.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
    _stmt.bindLong(1, key)
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteById.release(_stmt)
    }
  })

  public override suspend fun getById(key: Long): OfflineProgress? {
    // The query is taken from Room's pool with room for one argument, and it must be released
    // after the read, as it is at the end of this method.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM offline_progress WHERE id = ?", 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, key)
    // The signal lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<OfflineProgress?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Column positions are looked up once per cursor, and the lookup throws if a column is
        // absent.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfProgressData: Int = getColumnIndexOrThrow(_cursor, "progressData")
        val _cursorIndexOfTryCount: Int = getColumnIndexOrThrow(_cursor, "tryCount")
        val _result: OfflineProgress?
        if (_cursor.moveToFirst()) {
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpProgressData: String?
          if (_cursor.isNull(_cursorIndexOfProgressData)) {
            _tmpProgressData = null
          } else {
            _tmpProgressData = _cursor.getString(_cursorIndexOfProgressData)
          }
          val _tmpTryCount: Int
          _tmpTryCount = _cursor.getInt(_cursorIndexOfTryCount)
          _result = OfflineProgress(_tmpId,_tmpProgressData!!,_tmpTryCount)
        } else {
          _result = null
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun getByIds(ids: LongArray): List<OfflineProgress> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM offline_progress WHERE id IN (")
    val _inputSize: Int = ids.size
    // One placeholder is added per id, so three ids give "IN (?,?,?)", bound to indexes 1 to 3 in
    // array order.
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<OfflineProgress>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfProgressData: Int = getColumnIndexOrThrow(_cursor, "progressData")
        val _cursorIndexOfTryCount: Int = getColumnIndexOrThrow(_cursor, "tryCount")
        // The list is sized to the row count. The query has no ORDER BY, so the result order is
        // not tied to the order of ids.
        val _result: MutableList<OfflineProgress> = ArrayList<OfflineProgress>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item_1: OfflineProgress
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpProgressData: String?
          if (_cursor.isNull(_cursorIndexOfProgressData)) {
            _tmpProgressData = null
          } else {
            _tmpProgressData = _cursor.getString(_cursorIndexOfProgressData)
          }
          val _tmpTryCount: Int
          _tmpTryCount = _cursor.getInt(_cursorIndexOfTryCount)
          _item_1 = OfflineProgress(_tmpId,_tmpProgressData!!,_tmpTryCount)
          _result.add(_item_1)
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * The deletion adapter matches on id alone, so the other fields of obj have no effect on which
   * row is removed.
   */
  public override suspend fun delete(obj: OfflineProgress) = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        __db.beginTransaction()
        try {
          __deletionAdapterOfOfflineProgress.handle(obj as OfflineProgress)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      })

  /**
   * All rows are written in one transaction, so a failure in any row rolls back the whole batch.
   * The returned ids follow the collection's iteration order.
   */
  public override suspend fun insertAll(list: Collection<OfflineProgress>): LongArray = CoroutinesRoom.execute(__db, true,
      Callable<LongArray> {
        __db.beginTransaction()
        try {
          val _result: LongArray = __insertionAdapterOfOfflineProgress.insertAndReturnIdsArray(list)
          __db.setTransactionSuccessful()
          _result
        } finally {
          __db.endTransaction()
        }
      })

  public override suspend fun getAll(): List<OfflineProgress> {
    // No arguments are needed. Rows are returned in ascending id order.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM offline_progress ORDER BY id ASC", 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<OfflineProgress>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfProgressData: Int = getColumnIndexOrThrow(_cursor, "progressData")
        val _cursorIndexOfTryCount: Int = getColumnIndexOrThrow(_cursor, "tryCount")
        val _result: MutableList<OfflineProgress> = ArrayList<OfflineProgress>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: OfflineProgress
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpProgressData: String?
          if (_cursor.isNull(_cursorIndexOfProgressData)) {
            _tmpProgressData = null
          } else {
            _tmpProgressData = _cursor.getString(_cursorIndexOfProgressData)
          }
          val _tmpTryCount: Int
          _tmpTryCount = _cursor.getInt(_cursorIndexOfTryCount)
          _item = OfflineProgress(_tmpId,_tmpProgressData!!,_tmpTryCount)
          _result.add(_item)
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }
}
