/*
 * Stores, looks up and removes queued download entries in the download_queue SQLite table through
 * Room; each row holds an id, an assetId and a tempPath. Each write goes through
 * CoroutinesRoom.execute with the transaction flag set and runs between beginTransaction and
 * endTransaction, so an exception before setTransactionSuccessful rolls the change back. Each read
 * passes false with a cancellation signal, binds its arguments into a pooled RoomSQLiteQuery
 * before the callable runs, and closes the cursor and releases the query in finally. The adapters
 * and the shared delete statement are built once in init and reused by every call.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.DownloadQueueItem
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "FunctionName")
public class DownloadQueueDao_Impl(
  __db: RoomDatabase,
) : DownloadQueueDao() {
  /**
   * Database every adapter, statement and query in this class runs against; the callables also use
   * it to open and close transactions.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll, so both get the same replace-on-conflict and id-0 handling.
   */
  private val __insertionAdapterOfDownloadQueueItem: EntityInsertionAdapter<DownloadQueueItem>

  private val __deletionAdapterOfDownloadQueueItem: EntityDeletionOrUpdateAdapter<DownloadQueueItem>

  /**
   * Holds one compiled statement that deleteById borrows with acquire and must hand back with
   * release.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfDownloadQueueItem = object : EntityInsertionAdapter<DownloadQueueItem>(__db) {
      // nullif turns a bound id of 0 into NULL, so SQLite assigns a fresh rowid. For example, id 0
      // inserts a new row, while id 7 replaces any existing row whose id is 7 because of OR
      // REPLACE.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `download_queue` (`id`,`assetId`,`tempPath`) VALUES (nullif(?, 0),?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: DownloadQueueItem) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.assetId)
        // A null tempPath is stored as SQL NULL rather than as a string.
        if (entity.tempPath == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.tempPath)
        }
      }
    }
    this.__deletionAdapterOfDownloadQueueItem = object : EntityDeletionOrUpdateAdapter<DownloadQueueItem>(__db) {
      // Deletes by primary key only, so the assetId and tempPath of the passed entity play no part
      // in which row goes.
      public override fun createQuery(): String = "DELETE FROM `download_queue` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: DownloadQueueItem) {
        statement.bindLong(1, entity.id)
      }
    }
    // The update adapter is built but never kept.
    object : EntityDeletionOrUpdateAdapter<DownloadQueueItem>(__db) {
      public override fun createQuery(): String = "UPDATE OR ABORT `download_queue` SET `id` = ?,`assetId` = ?,`tempPath` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: DownloadQueueItem) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.assetId)
        if (entity.tempPath == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.tempPath)
        }
        statement.bindLong(4, entity.id)
      }
    }
    // Repeated deleteById calls reuse this statement instead of compiling the SQL each time.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM download_queue WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * Removes the row whose id matches entity.id; if no row matches, nothing changes and no error is
   * raised.
   */
  public override suspend fun delete(entity: DownloadQueueItem) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle binds entity.id into the delete statement and executes it inside the open
          // transaction.
          __deletionAdapterOfDownloadQueueItem.handle(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Deletes by id without needing a full DownloadQueueItem, using the shared prepared statement
   * rather than the deletion adapter.
   */
  public override suspend fun deleteById(id: Long) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The id is bound before the transaction begins; the bound value stays on the statement
        // until it is executed.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // The statement is released after endTransaction and in finally, so it goes back for
          // reuse even when the delete throws.
          __preparedStmtOfDeleteById.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns the row with the given id, or null when no row has it.
   */
  public override suspend fun getById(id: Long): DownloadQueueItem? {
    val _sql: String = "SELECT * FROM download_queue WHERE id = ?"
    // The 1 is the argument count and must match the single ? in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // false means no transaction is opened for the read; the cancellation signal lets a cancelled
    // coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<DownloadQueueItem?> {
      public override fun call(): DownloadQueueItem? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so the column order that SELECT * returns does not matter;
          // a missing column throws instead of reading the wrong slot.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAssetId: Int = getColumnIndexOrThrow(_cursor, "assetId")
          val _cursorIndexOfTempPath: Int = getColumnIndexOrThrow(_cursor, "tempPath")
          val _result: DownloadQueueItem?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAssetId: Long
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId)
            val _tmpTempPath: String?
            if (_cursor.isNull(_cursorIndexOfTempPath)) {
              _tmpTempPath = null
            } else {
              _tmpTempPath = _cursor.getString(_cursorIndexOfTempPath)
            }
            _result = DownloadQueueItem(_tmpId,_tmpAssetId,_tmpTempPath!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The query object is pooled, so it is released only after the cursor is closed and is
          // not touched again.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns one item per matching id; ids with no row are simply absent, and the query sets no
   * ORDER BY, so results need not follow the order of ids.
   */
  public override suspend fun getByIds(ids: LongArray): List<DownloadQueueItem> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM download_queue WHERE id IN (")
    val _inputSize: Int = ids.size
    // Appends one placeholder per id and the closing ")".
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    // Example: ids [4, 9] give "SELECT * FROM download_queue WHERE id IN (?,?)", an argument count
    // of 2, and binds 4 at index 1 and 9 at index 2.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<List<DownloadQueueItem>> {
      public override fun call(): List<DownloadQueueItem> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAssetId: Int = getColumnIndexOrThrow(_cursor, "assetId")
          val _cursorIndexOfTempPath: Int = getColumnIndexOrThrow(_cursor, "tempPath")
          // Sizes the list to the cursor's row count so it does not grow while rows are added.
          val _result: MutableList<DownloadQueueItem> = ArrayList<DownloadQueueItem>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: DownloadQueueItem
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAssetId: Long
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId)
            val _tmpTempPath: String?
            if (_cursor.isNull(_cursorIndexOfTempPath)) {
              _tmpTempPath = null
            } else {
              _tmpTempPath = _cursor.getString(_cursorIndexOfTempPath)
            }
            _item_1 = DownloadQueueItem(_tmpId,_tmpAssetId,_tmpTempPath!!)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the rowid of the inserted or replacing row, which for an item passed with id 0 is the
   * newly assigned id.
   */
  public override suspend fun insert(entity: DownloadQueueItem): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfDownloadQueueItem.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts the whole collection in one transaction; the returned array holds one rowid per item,
   * in the collection's iteration order, and a failure part-way rolls back all rows.
   */
  public override suspend fun insertAll(obj: Collection<DownloadQueueItem>): LongArray = CoroutinesRoom.execute(__db, true, object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val _result: LongArray = __insertionAdapterOfDownloadQueueItem.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows in the queue.
   */
  public override suspend fun count2(): Int {
    val _sql: String = "SELECT count(*) FROM download_queue"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // count(*) yields one row even for an empty table, so that row holds 0; the else branch
          // returns 0 as well if no row comes back.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every queued row in whatever order SQLite yields, since the query has no ORDER BY; an
   * empty table gives an empty list.
   */
  public override suspend fun getAll(): List<DownloadQueueItem> {
    val _sql: String = "SELECT * FROM download_queue"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<List<DownloadQueueItem>> {
      public override fun call(): List<DownloadQueueItem> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAssetId: Int = getColumnIndexOrThrow(_cursor, "assetId")
          val _cursorIndexOfTempPath: Int = getColumnIndexOrThrow(_cursor, "tempPath")
          val _result: MutableList<DownloadQueueItem> = ArrayList<DownloadQueueItem>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DownloadQueueItem
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAssetId: Long
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId)
            val _tmpTempPath: String?
            if (_cursor.isNull(_cursorIndexOfTempPath)) {
              _tmpTempPath = null
            } else {
              _tmpTempPath = _cursor.getString(_cursorIndexOfTempPath)
            }
            _item = DownloadQueueItem(_tmpId,_tmpAssetId,_tmpTempPath!!)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the row with the smallest id, or null when the queue is empty. With ids 3, 8 and 12
   * present, it returns the item with id 3.
   */
  public override suspend fun getFirst(): DownloadQueueItem? {
    val _sql: String = "SELECT * FROM download_queue ORDER BY id ASC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<DownloadQueueItem?> {
      public override fun call(): DownloadQueueItem? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAssetId: Int = getColumnIndexOrThrow(_cursor, "assetId")
          val _cursorIndexOfTempPath: Int = getColumnIndexOrThrow(_cursor, "tempPath")
          val _result: DownloadQueueItem?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAssetId: Long
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId)
            val _tmpTempPath: String?
            if (_cursor.isNull(_cursorIndexOfTempPath)) {
              _tmpTempPath = null
            } else {
              _tmpTempPath = _cursor.getString(_cursorIndexOfTempPath)
            }
            _result = DownloadQueueItem(_tmpId,_tmpAssetId,_tmpTempPath!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the row for the given assetId, or null if none exists; when several rows share an
   * assetId, the first one the cursor yields is returned, and the query fixes no order among them.
   */
  public override suspend fun getByAssetId(assetId: Long): DownloadQueueItem? {
    val _sql: String = "SELECT * FROM download_queue WHERE assetId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, assetId)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<DownloadQueueItem?> {
      public override fun call(): DownloadQueueItem? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAssetId: Int = getColumnIndexOrThrow(_cursor, "assetId")
          val _cursorIndexOfTempPath: Int = getColumnIndexOrThrow(_cursor, "tempPath")
          val _result: DownloadQueueItem?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAssetId: Long
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId)
            val _tmpTempPath: String?
            if (_cursor.isNull(_cursorIndexOfTempPath)) {
              _tmpTempPath = null
            } else {
              _tmpTempPath = _cursor.getString(_cursorIndexOfTempPath)
            }
            _result = DownloadQueueItem(_tmpId,_tmpAssetId,_tmpTempPath!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
