/*
 * Stores and reads DrmLicense rows in the drm_license table of a Room database. Each row holds a
 * course id, an online license string and an offline license string, and each license has its own
 * expiration number. Every write uses an adapter or a reusable statement built once in the
 * constructor, and runs inside its own transaction through CoroutinesRoom.execute with the
 * transaction flag set. Every read binds its arguments to a pooled RoomSQLiteQuery and runs with a
 * cancellation signal. It maps cursor rows to DrmLicense by column name, and it always closes the
 * cursor and releases the query, even when mapping throws. Expiration filters use strict
 * comparisons, so a row whose expiration is NULL or equal to the bound never matches.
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
import com.veltaren.android.data.model.DrmLicense
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.concurrent.Callable

/**
 * Implements the abstract DrmLicenseDao on a single RoomDatabase. Each write maps a DrmLicense
 * onto the six columns in the fixed order id, courseId, onlineLicense, onlineLicenseExpiration,
 * offlineLicense, offlineLicenseExpiration, and each full-row read maps those same columns back by
 * name.
 */
@Suppress("unchecked_cast", "ArrayInDataClass", "RedundantVisibilityModifier", "RemoveRedundantBackticks", "LocalVariableName", "RedundantCompanionReference", "LiftReturnOrAssignment")
class DrmLicenseDao_Impl(
  __db: RoomDatabase
) : DrmLicenseDao() {
  /**
   * Every query, statement and transaction in this class runs against this database, and the
   * adapters below are bound to the same instance.
   */
  val __db: RoomDatabase

  /**
   * Used by insert and insertAll. Because the statement is INSERT OR REPLACE, a row that collides
   * on a unique key such as an existing id is removed and the new row is written in its place, so
   * the call does not fail.
   */
  val __insertAdapterOfDrmLicense: EntityInsertionAdapter<DrmLicense>

  /**
   * Used by delete. It matches on id alone, so the other fields of the passed license do not
   * affect which row is removed.
   */
  val __deleteAdapterOfDrmLicense: EntityDeletionOrUpdateAdapter<DrmLicense>

  /**
   * Used by update. It rewrites all six columns of the row whose id equals the license's id.
   */
  val __updateAdapterOfDrmLicense: EntityDeletionOrUpdateAdapter<DrmLicense>

  /**
   * Compiled once and reused by deleteById. Each acquire must be followed by a release so the
   * compiled statement goes back for the next caller.
   */
  val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    // Assigned first because every adapter and statement built below is constructed on this
    // database.
    this.__db = __db
    this.__insertAdapterOfDrmLicense = object : EntityInsertionAdapter<DrmLicense>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so a license built with id 0 (UNSET_ID in the
      // companion) is inserted with a NULL key rather than 0. Any other id is written as given and
      // replaces a row that already holds it.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `drm_license` (`id`,`courseId`,`onlineLicense`,`onlineLicenseExpiration`,`offlineLicense`,`offlineLicenseExpiration`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Binds by position to match the column list in the query: slot 1 is id, slot 2 is courseId,
      // slots 3 and 4 are the online license and its expiration, and slots 5 and 6 are the offline
      // pair. The four nullable fields bind SQL NULL when unset, because bindString and bindLong
      // take non-null values.
      public override fun bind(stmt: SupportSQLiteStatement, value: DrmLicense) {
        stmt.bindLong(1, value.id)
        stmt.bindLong(2, value.courseId)
        if (value.onlineLicense == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindString(3, value.onlineLicense!!)
        }
        if (value.onlineLicenseExpiration == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindLong(4, value.onlineLicenseExpiration!!)
        }
        if (value.offlineLicense == null) {
          stmt.bindNull(5)
        } else {
          stmt.bindString(5, value.offlineLicense!!)
        }
        if (value.offlineLicenseExpiration == null) {
          stmt.bindNull(6)
        } else {
          stmt.bindLong(6, value.offlineLicenseExpiration!!)
        }
      }
    }
    this.__deleteAdapterOfDrmLicense = object : EntityDeletionOrUpdateAdapter<DrmLicense>(__db) {
      public override fun createQuery(): String = "DELETE FROM `drm_license` WHERE `id` = ?"

      // Only the id is bound. handle returns the number of rows removed, and delete discards it,
      // so deleting a license that has no stored row is a silent no-op.
      public override fun bind(stmt: SupportSQLiteStatement, value: DrmLicense) {
        stmt.bindLong(1, value.id)
      }
    }
    this.__updateAdapterOfDrmLicense = object : EntityDeletionOrUpdateAdapter<DrmLicense>(__db) {
      // The id is used twice, once in SET and once in WHERE, and both come from the same license.
      // So this statement never changes a key, and a license whose id is not stored updates
      // nothing. OR ABORT makes any constraint violation throw and undoes this statement's
      // changes.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `drm_license` SET `id` = ?,`courseId` = ?,`onlineLicense` = ?,`onlineLicenseExpiration` = ?,`offlineLicense` = ?,`offlineLicenseExpiration` = ? WHERE `id` = ?"

      public override fun bind(stmt: SupportSQLiteStatement, value: DrmLicense) {
        stmt.bindLong(1, value.id)
        stmt.bindLong(2, value.courseId)
        if (value.onlineLicense == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindString(3, value.onlineLicense!!)
        }
        if (value.onlineLicenseExpiration == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindLong(4, value.onlineLicenseExpiration!!)
        }
        if (value.offlineLicense == null) {
          stmt.bindNull(5)
        } else {
          stmt.bindString(5, value.offlineLicense!!)
        }
        if (value.offlineLicenseExpiration == null) {
          stmt.bindNull(6)
        } else {
          stmt.bindLong(6, value.offlineLicenseExpiration!!)
        }
        // The seventh slot fills the WHERE clause and must stay last to match the placeholder
        // order.
        stmt.bindLong(7, value.id)
      }
    }
    // Holds the single-row delete by primary key that deleteById binds and runs.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM drm_license WHERE id = ?"
    }
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM drm_license WHERE courseId = ?"
    }
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM drm_license"
    }
  }

  /**
   * Returns the first row whose courseId matches, or null when none does. The query has no ORDER
   * BY, so if several rows share the course id, SQLite decides which one comes first.
   */
  public override suspend fun getLicense(courseId: Long): DrmLicense? {
    val sql: String = "SELECT * FROM drm_license WHERE courseId = ?"
    // Pooled query with one argument slot. It goes back to the pool only in the finally block
    // below, so it must not be touched after the callable finishes.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    // Lets cancelling the calling coroutine interrupt the query while it runs.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means no transaction is opened. The callable runs off the caller's thread, and its
    // return value becomes the result of this suspend function.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<DrmLicense?> {
      public override fun call(): DrmLicense? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name because the query selects *. A column missing from the
          // table throws here, before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfOnlineLicense: Int = getColumnIndexOrThrow(_cursor, "onlineLicense")
          val _cursorIndexOfOnlineLicenseExpiration: Int = getColumnIndexOrThrow(_cursor,
              "onlineLicenseExpiration")
          val _cursorIndexOfOfflineLicense: Int = getColumnIndexOrThrow(_cursor, "offlineLicense")
          val _cursorIndexOfOfflineLicenseExpiration: Int = getColumnIndexOrThrow(_cursor,
              "offlineLicenseExpiration")
          val _result: DrmLicense?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpOnlineLicense: String?
            if (_cursor.isNull(_cursorIndexOfOnlineLicense)) {
              _tmpOnlineLicense = null
            } else {
              _tmpOnlineLicense = _cursor.getString(_cursorIndexOfOnlineLicense)
            }
            val _tmpOnlineLicenseExpiration: Long?
            if (_cursor.isNull(_cursorIndexOfOnlineLicenseExpiration)) {
              _tmpOnlineLicenseExpiration = null
            } else {
              _tmpOnlineLicenseExpiration = _cursor.getLong(_cursorIndexOfOnlineLicenseExpiration)
            }
            val _tmpOfflineLicense: String?
            if (_cursor.isNull(_cursorIndexOfOfflineLicense)) {
              _tmpOfflineLicense = null
            } else {
              _tmpOfflineLicense = _cursor.getString(_cursorIndexOfOfflineLicense)
            }
            val _tmpOfflineLicenseExpiration: Long?
            if (_cursor.isNull(_cursorIndexOfOfflineLicenseExpiration)) {
              _tmpOfflineLicenseExpiration = null
            } else {
              _tmpOfflineLicenseExpiration = _cursor.getLong(_cursorIndexOfOfflineLicenseExpiration)
            }
            _result =
                DrmLicense(_tmpId, _tmpCourseId, _tmpOnlineLicense, _tmpOnlineLicenseExpiration, _tmpOfflineLicense, _tmpOfflineLicenseExpiration)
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
   * Returns every license whose offline expiration is strictly below nextExpDate, in no defined
   * order. For nextExpDate 1000, a row expiring at 999 is included, a row at 1000 is not, and a
   * row with a NULL offline expiration never is, because a comparison with NULL matches nothing.
   * An empty table gives an empty list.
   */
  public override suspend fun getLicenses(nextExpDate: Long): List<DrmLicense> {
    val sql: String = "SELECT * FROM drm_license WHERE offlineLicenseExpiration < ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, nextExpDate)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<DrmLicense>> {
      public override fun call(): List<DrmLicense> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfOnlineLicense: Int = getColumnIndexOrThrow(_cursor, "onlineLicense")
          val _cursorIndexOfOnlineLicenseExpiration: Int = getColumnIndexOrThrow(_cursor,
              "onlineLicenseExpiration")
          val _cursorIndexOfOfflineLicense: Int = getColumnIndexOrThrow(_cursor, "offlineLicense")
          val _cursorIndexOfOfflineLicenseExpiration: Int = getColumnIndexOrThrow(_cursor,
              "offlineLicenseExpiration")
          // Sized from the row count so the list does not have to grow while it fills.
          val _result: MutableList<DrmLicense> = ArrayList<DrmLicense>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // including the first.
          while (_cursor.moveToNext()) {
            val _item: DrmLicense
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpOnlineLicense: String?
            if (_cursor.isNull(_cursorIndexOfOnlineLicense)) {
              _tmpOnlineLicense = null
            } else {
              _tmpOnlineLicense = _cursor.getString(_cursorIndexOfOnlineLicense)
            }
            val _tmpOnlineLicenseExpiration: Long?
            if (_cursor.isNull(_cursorIndexOfOnlineLicenseExpiration)) {
              _tmpOnlineLicenseExpiration = null
            } else {
              _tmpOnlineLicenseExpiration = _cursor.getLong(_cursorIndexOfOnlineLicenseExpiration)
            }
            val _tmpOfflineLicense: String?
            if (_cursor.isNull(_cursorIndexOfOfflineLicense)) {
              _tmpOfflineLicense = null
            } else {
              _tmpOfflineLicense = _cursor.getString(_cursorIndexOfOfflineLicense)
            }
            val _tmpOfflineLicenseExpiration: Long?
            if (_cursor.isNull(_cursorIndexOfOfflineLicenseExpiration)) {
              _tmpOfflineLicenseExpiration = null
            } else {
              _tmpOfflineLicenseExpiration = _cursor.getLong(_cursorIndexOfOfflineLicenseExpiration)
            }
            _item =
                DrmLicense(_tmpId, _tmpCourseId, _tmpOnlineLicense, _tmpOnlineLicenseExpiration, _tmpOfflineLicense, _tmpOfflineLicenseExpiration)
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
   * Returns the offline license of a row for this course that has not yet expired at date. null
   * comes back both when no row qualifies and when the matching row stores a NULL license, so
   * callers cannot tell those two cases apart.
   */
  public override suspend fun getOfflineLicense(courseId: Long, date: Long): String? {
    // The comparison is strict: with date 500, an expiration of 501 qualifies and 500 does not. A
    // NULL expiration never qualifies.
    val sql: String = "SELECT offlineLicense FROM drm_license WHERE courseId = ? and offlineLicenseExpiration > ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    _argIndex = 2
    _statement.bindLong(_argIndex, date)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            // Column 0 is offlineLicense, the only selected column.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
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
   * Does the same lookup as getOfflineLicense on the online pair of columns, with the same strict
   * comparison and the same null result for no match or a stored NULL.
   */
  public override suspend fun getOnlineLicense(courseId: Long, date: Long): String? {
    val sql: String = "SELECT onlineLicense FROM drm_license WHERE courseId = ? and onlineLicenseExpiration > ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    _argIndex = 2
    _statement.bindLong(_argIndex, date)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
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
   * Inserts every item in one transaction, so if any insert throws, none of the batch is kept. The
   * returned array holds one row id per item, in the collection's iteration order. An empty
   * collection returns an empty array.
   */
  public override suspend fun insertAll(items: Collection<DrmLicense>): LongArray {
    return CoroutinesRoom.execute(__db, true, object : Callable<LongArray> {
      public override fun call(): LongArray {
        __db.beginTransaction()
        try {
          val _result: LongArray = __insertAdapterOfDrmLicense.insertAndReturnIdsArray(items)
          // Marks the batch for commit. If the inserter throws before this line, endTransaction in
          // the finally block rolls everything back.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Looks up one license by id, and returns null when no row has that id.
   */
  public override suspend fun getById(id: Long): DrmLicense? {
    val sql: String = "SELECT * FROM drm_license WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<DrmLicense?> {
      public override fun call(): DrmLicense? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfOnlineLicense: Int = getColumnIndexOrThrow(_cursor, "onlineLicense")
          val _cursorIndexOfOnlineLicenseExpiration: Int = getColumnIndexOrThrow(_cursor,
              "onlineLicenseExpiration")
          val _cursorIndexOfOfflineLicense: Int = getColumnIndexOrThrow(_cursor, "offlineLicense")
          val _cursorIndexOfOfflineLicenseExpiration: Int = getColumnIndexOrThrow(_cursor,
              "offlineLicenseExpiration")
          val _result: DrmLicense?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpOnlineLicense: String?
            if (_cursor.isNull(_cursorIndexOfOnlineLicense)) {
              _tmpOnlineLicense = null
            } else {
              _tmpOnlineLicense = _cursor.getString(_cursorIndexOfOnlineLicense)
            }
            val _tmpOnlineLicenseExpiration: Long?
            if (_cursor.isNull(_cursorIndexOfOnlineLicenseExpiration)) {
              _tmpOnlineLicenseExpiration = null
            } else {
              _tmpOnlineLicenseExpiration = _cursor.getLong(_cursorIndexOfOnlineLicenseExpiration)
            }
            val _tmpOfflineLicense: String?
            if (_cursor.isNull(_cursorIndexOfOfflineLicense)) {
              _tmpOfflineLicense = null
            } else {
              _tmpOfflineLicense = _cursor.getString(_cursorIndexOfOfflineLicense)
            }
            val _tmpOfflineLicenseExpiration: Long?
            if (_cursor.isNull(_cursorIndexOfOfflineLicenseExpiration)) {
              _tmpOfflineLicenseExpiration = null
            } else {
              _tmpOfflineLicenseExpiration = _cursor.getLong(_cursorIndexOfOfflineLicenseExpiration)
            }
            _result =
                DrmLicense(_tmpId, _tmpCourseId, _tmpOnlineLicense, _tmpOnlineLicenseExpiration, _tmpOfflineLicense, _tmpOfflineLicenseExpiration)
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
   * Builds the IN list at call time because its length depends on ids. For three ids the SQL ends
   * in IN (?,?,?), and the ids bind to slots 1 to 3 in array order. Results follow SQLite's order,
   * not the order of ids. A repeated id still yields its row once, and an id with no row is simply
   * absent. An empty array gives IN (), which SQLite accepts and which matches nothing.
   */
  public override suspend fun getByIds(ids: LongArray): List<DrmLicense> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM drm_license WHERE id IN (")
    val _inputSize: Int = ids.size
    // closes the IN clause with one placeholder per id
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    // One argument per id, because the query has no other parameters.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<DrmLicense>> {
      public override fun call(): List<DrmLicense> {
        // The statement was fully bound above, so the callable only reads and maps rows the same
        // way getLicenses does.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfOnlineLicense: Int = getColumnIndexOrThrow(_cursor, "onlineLicense")
          val _cursorIndexOfOnlineLicenseExpiration: Int = getColumnIndexOrThrow(_cursor,
              "onlineLicenseExpiration")
          val _cursorIndexOfOfflineLicense: Int = getColumnIndexOrThrow(_cursor, "offlineLicense")
          val _cursorIndexOfOfflineLicenseExpiration: Int = getColumnIndexOrThrow(_cursor,
              "offlineLicenseExpiration")
          val _result: MutableList<DrmLicense> = ArrayList<DrmLicense>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: DrmLicense
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpOnlineLicense: String?
            if (_cursor.isNull(_cursorIndexOfOnlineLicense)) {
              _tmpOnlineLicense = null
            } else {
              _tmpOnlineLicense = _cursor.getString(_cursorIndexOfOnlineLicense)
            }
            val _tmpOnlineLicenseExpiration: Long?
            if (_cursor.isNull(_cursorIndexOfOnlineLicenseExpiration)) {
              _tmpOnlineLicenseExpiration = null
            } else {
              _tmpOnlineLicenseExpiration = _cursor.getLong(_cursorIndexOfOnlineLicenseExpiration)
            }
            val _tmpOfflineLicense: String?
            if (_cursor.isNull(_cursorIndexOfOfflineLicense)) {
              _tmpOfflineLicense = null
            } else {
              _tmpOfflineLicense = _cursor.getString(_cursorIndexOfOfflineLicense)
            }
            val _tmpOfflineLicenseExpiration: Long?
            if (_cursor.isNull(_cursorIndexOfOfflineLicenseExpiration)) {
              _tmpOfflineLicenseExpiration = null
            } else {
              _tmpOfflineLicenseExpiration = _cursor.getLong(_cursorIndexOfOfflineLicenseExpiration)
            }
            _item_1 =
                DrmLicense(_tmpId, _tmpCourseId, _tmpOnlineLicense, _tmpOnlineLicenseExpiration, _tmpOfflineLicense, _tmpOfflineLicenseExpiration)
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
   * Deletes the row with this id, and does nothing when no such row exists.
   */
  public override suspend fun deleteById(id: Long): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Acquired and bound before the transaction opens, and released only after it ends, so no
        // other caller receives this instance while it is in use.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        __db.beginTransaction()
        try {
          // Returns the number of deleted rows, which is discarded here.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // The release comes after endTransaction, so the statement is handed back only after the
          // commit or rollback.
          __preparedStmtOfDeleteById.release(_stmt)
        }
      }
    })
  }

  /**
   * Removes the stored row that has the item's id, inside a transaction. The item's other fields
   * are not compared.
   */
  public override suspend fun delete(item: DrmLicense): Unit {
    val license: DrmLicense = item as DrmLicense
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deleteAdapterOfDrmLicense.handle(license)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Inserts or replaces one license and returns the row id the database reports for the written
   * row. An item with id 0 is inserted with a NULL key, and an item with an existing id replaces
   * that row.
   */
  public override suspend fun insert(item: DrmLicense): Long {
    val license: DrmLicense = item as DrmLicense
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = __insertAdapterOfDrmLicense.insertAndReturnId(license)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Overwrites the stored row that has the item's id with all of the item's fields. When no row
   * has that id, nothing changes and no error is raised.
   */
  public override suspend fun update(item: DrmLicense): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfDrmLicense.handle(item)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public companion object {
    /**
     * Equal to 0, the id value that the insert statement turns into NULL through nullif.
     */
    public const val UNSET_ID: Int = 0
  }
}
