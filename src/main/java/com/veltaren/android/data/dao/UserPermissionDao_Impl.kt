/*
 * Implements UserPermissionDao on a Room database for the user_permission table. The adapters and
 * shared statements are built once in init, and each suspend method passes a Callable to
 * CoroutinesRoom.execute: true as the second argument for writes, and false plus a cancellation
 * signal for reads. Reads bind their arguments to a pooled RoomSQLiteQuery, turn each cursor row
 * into a UserPermission column by column, and close the cursor and release the query in finally.
 * Writes either hand the entity to an adapter or run a shared DELETE statement, each inside a
 * transaction.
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
import com.veltaren.android.data.model.UserPermission
import java.util.concurrent.Callable

/**
 * Room DAO for the user_permission table. Each write runs between __db.beginTransaction() and __db.endTransaction(). __db.endTransaction()
 * sits in finally, so it runs even when the write throws. __db.setTransactionSuccessful() is reached only when the write
 * returns normally.
 */
class UserPermissionDao_Impl(val __db: RoomDatabase) : UserPermissionDao() {
  /**
   * Its INSERT OR REPLACE replaces a row whose id already exists instead of failing, so insert and
   * insertAll both work as upserts keyed on id.
   */
  val __insertionAdapterOfUserPermission: EntityInsertionAdapter<UserPermission>

  /**
   * Matches rows on the entity's id alone, so the other fields of the object passed to delete play
   * no part in which row goes.
   */
  val __deletionAdapterOfUserPermission: EntityDeletionOrUpdateAdapter<UserPermission>

  /**
   * Shared statement for a delete by id; acquire() hands out the compiled statement, and
   * deleteById gives it back with release() in finally.
   */
  val __preparedStmtOfDeleteById: SharedSQLiteStatement

  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Returns the row id that insertAndReturnId reports for the written row.
   */
  override suspend fun insert(obj: UserPermission): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfUserPermission.insertAndReturnId(obj)
        // An exception from the write skips this call, and only __db.endTransaction() in finally runs.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun delete(obj: UserPermission): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle() returns the number of affected rows, and it is dropped here; deleting an
          // entity whose id is not in the table removes nothing and does not throw.
          __deletionAdapterOfUserPermission.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * One id per element, in the collection's iteration order; all elements share one transaction,
   * so a failure on any element leaves none of them written.
   */
  override suspend fun insertAll(obj: Collection<UserPermission>): LongArray = CoroutinesRoom.execute(__db, true, object
      : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val _result: LongArray = __insertionAdapterOfUserPermission.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun deleteById(id: Long): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is acquired and bound before the transaction opens; release() follows
        // endTransaction in finally, so it is returned even when the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        // Index 1 is the only placeholder in the DELETE ... WHERE id = ? query.
        _stmt.bindLong(1, id)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteById.release(_stmt)
        }
      }
    })
  }

  /**
   * Removes every row in the table with a single shared statement that takes no arguments.
   */
  override suspend fun deleteAll(): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns null when no row has this id; if several rows matched, only the first would be read.
   */
  override suspend fun getById(id: Long): UserPermission? {
    val _sql: String = "SELECT * FROM user_permission WHERE id = ?"
    // Pooled query sized for one argument; it is released in the callable's finally, so it cannot
    // be used once the read has finished.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<UserPermission?> {
      public override fun call(): UserPermission? {
        // The read runs on the cursor that query() returns, and the cursor is closed in finally on
        // both the normal and the failing path.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // getColumnIndexOrThrow throws when a column is missing from the result, so a schema
          // that does not match fails here, before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPermission: Int = getColumnIndexOrThrow(_cursor, "permission")
          val _cursorIndexOfRelatedObjectType: Int = getColumnIndexOrThrow(_cursor, "relatedObjectType")
          val _cursorIndexOfRelatedObjectId: Int = getColumnIndexOrThrow(_cursor, "relatedObjectId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _result: UserPermission?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpPermission: String?
            if (_cursor.isNull(_cursorIndexOfPermission)) {
              _tmpPermission = null
            }
            else {
              _tmpPermission = _cursor.getString(_cursorIndexOfPermission)
            }
            val _tmpRelatedObjectType: String?
            if (_cursor.isNull(_cursorIndexOfRelatedObjectType)) {
              _tmpRelatedObjectType = null
            }
            else {
              _tmpRelatedObjectType = _cursor.getString(_cursorIndexOfRelatedObjectType)
            }
            // isNull is checked first so that a NULL relatedObjectId stays null in the entity
            // rather than going through getLong.
            val _tmpRelatedObjectId: Long?
            if (_cursor.isNull(_cursorIndexOfRelatedObjectId)) {
              _tmpRelatedObjectId = null
            }
            else {
              _tmpRelatedObjectId = _cursor.getLong(_cursorIndexOfRelatedObjectId)
            }
            val _tmpUserId: Long = _cursor.getLong(_cursorIndexOfUserId)
            _result = UserPermission(_tmpId,_tmpPermission,_tmpRelatedObjectType,_tmpRelatedObjectId,_tmpUserId)
          }
          else {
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
   * One placeholder per id, for example three ids give "WHERE id IN (?,?,?)" bound at 1, 2 and 3;
   * duplicate ids still return each matching row once, and with no ORDER BY the rows follow the
   * cursor's order, not the array's.
   */
  override suspend fun getByIds(ids: LongArray): List<UserPermission> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM user_permission WHERE id IN (")
    val _inputSize: Int = ids.size
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    // The IN list is the only source of arguments, so the argument count equals ids.size.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // SQLite argument indexes are 1-based, so binding starts at 1 and moves up one per id.
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<UserPermission>> {
      public override fun call(): List<UserPermission> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPermission: Int = getColumnIndexOrThrow(_cursor, "permission")
          val _cursorIndexOfRelatedObjectType: Int = getColumnIndexOrThrow(_cursor, "relatedObjectType")
          val _cursorIndexOfRelatedObjectId: Int = getColumnIndexOrThrow(_cursor, "relatedObjectId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          // The list is presized to the cursor's row count, which is also the final size of the
          // list.
          val _result: MutableList<UserPermission> = ArrayList<UserPermission>(_cursor.getCount())
          // moveToNext starts before the first row and visits each row once; an empty cursor
          // returns an empty list.
          while (_cursor.moveToNext()) {
            val _item_1: UserPermission
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpPermission: String?
            if (_cursor.isNull(_cursorIndexOfPermission)) {
              _tmpPermission = null
            }
            else {
              _tmpPermission = _cursor.getString(_cursorIndexOfPermission)
            }
            val _tmpRelatedObjectType: String?
            if (_cursor.isNull(_cursorIndexOfRelatedObjectType)) {
              _tmpRelatedObjectType = null
            }
            else {
              _tmpRelatedObjectType = _cursor.getString(_cursorIndexOfRelatedObjectType)
            }
            val _tmpRelatedObjectId: Long?
            if (_cursor.isNull(_cursorIndexOfRelatedObjectId)) {
              _tmpRelatedObjectId = null
            }
            else {
              _tmpRelatedObjectId = _cursor.getLong(_cursorIndexOfRelatedObjectId)
            }
            val _tmpUserId: Long = _cursor.getLong(_cursorIndexOfUserId)
            _item_1 = UserPermission(_tmpId,_tmpPermission,_tmpRelatedObjectType,_tmpRelatedObjectId,_tmpUserId)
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
   * Returns every row for this userId, or an empty list when there are none; the query has no
   * ORDER BY, so the order of rows is not fixed.
   */
  override suspend fun findByUserId(userId: Long): List<UserPermission> {
    val _sql: String = "SELECT * FROM user_permission WHERE userId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, userId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<UserPermission>> {
      public override fun call(): List<UserPermission> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPermission: Int = getColumnIndexOrThrow(_cursor, "permission")
          val _cursorIndexOfRelatedObjectType: Int = getColumnIndexOrThrow(_cursor, "relatedObjectType")
          val _cursorIndexOfRelatedObjectId: Int = getColumnIndexOrThrow(_cursor, "relatedObjectId")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          // The list is presized to the number of matching rows.
          val _result: MutableList<UserPermission> = ArrayList<UserPermission>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UserPermission
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpPermission: String?
            if (_cursor.isNull(_cursorIndexOfPermission)) {
              _tmpPermission = null
            }
            else {
              _tmpPermission = _cursor.getString(_cursorIndexOfPermission)
            }
            val _tmpRelatedObjectType: String?
            if (_cursor.isNull(_cursorIndexOfRelatedObjectType)) {
              _tmpRelatedObjectType = null
            }
            else {
              _tmpRelatedObjectType = _cursor.getString(_cursorIndexOfRelatedObjectType)
            }
            val _tmpRelatedObjectId: Long?
            if (_cursor.isNull(_cursorIndexOfRelatedObjectId)) {
              _tmpRelatedObjectId = null
            }
            else {
              _tmpRelatedObjectId = _cursor.getLong(_cursorIndexOfRelatedObjectId)
            }
            val _tmpUserId: Long = _cursor.getLong(_cursorIndexOfUserId)
            _item = UserPermission(_tmpId,_tmpPermission,_tmpRelatedObjectType,_tmpRelatedObjectId,_tmpUserId)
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
   * Assigns the adapter and statement fields that the write methods use; they are created here
   * with __db but only run when a method calls them.
   */
  init {
    this.__insertionAdapterOfUserPermission = object : EntityInsertionAdapter<UserPermission>(__db)
        {
      // The column order in this statement fixes the bind positions 1 to 5 used in bind() below.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `user_permission` (`id`,`permission`,`relatedObjectType`,`relatedObjectId`,`userId`) VALUES (?,?,?,?,?)"

      // Each nullable field is bound with bindNull when it is null; otherwise the !! only follows
      // the null check. The non-null id and userId are bound directly.
      public override fun bind(stmt: SupportSQLiteStatement, value: UserPermission): Unit {
        stmt.bindLong(1, value.id)
        if (value.permission == null) {
          stmt.bindNull(2)
        }
        else {
          stmt.bindString(2, value.permission!!)
        }
        if (value.relatedObjectType == null) {
          stmt.bindNull(3)
        }
        else {
          stmt.bindString(3, value.relatedObjectType!!)
        }
        if (value.relatedObjectId == null) {
          stmt.bindNull(4)
        }
        else {
          stmt.bindLong(4, value.relatedObjectId!!)
        }
        stmt.bindLong(5, value.userId)
      }
    }
    this.__deletionAdapterOfUserPermission = object : EntityDeletionOrUpdateAdapter<UserPermission>(__db)
        {
      // Only position 1 (id) is bound, which matches the single placeholder.
      public override fun createQuery(): String = "DELETE FROM `user_permission` WHERE `id` = ?"

      public override fun bind(stmt: SupportSQLiteStatement, value: UserPermission): Unit {
        stmt.bindLong(1, value.id)
      }
    }
    // The update adapter is constructed but never kept.
    val updateAdapter = object : EntityDeletionOrUpdateAdapter<UserPermission>(__db)
        {
      public override fun createQuery(): String = "UPDATE OR ABORT `user_permission` SET `id` = ?,`permission` = ?,`relatedObjectType` = ?,`relatedObjectId` = ?,`userId` = ? WHERE `id` = ?"

      public override fun bind(stmt: SupportSQLiteStatement, value: UserPermission): Unit {
        stmt.bindLong(1, value.id)
        if (value.permission == null) {
          stmt.bindNull(2)
        }
        else {
          stmt.bindString(2, value.permission!!)
        }
        if (value.relatedObjectType == null) {
          stmt.bindNull(3)
        }
        else {
          stmt.bindString(3, value.relatedObjectType!!)
        }
        if (value.relatedObjectId == null) {
          stmt.bindNull(4)
        }
        else {
          stmt.bindLong(4, value.relatedObjectId!!)
        }
        stmt.bindLong(5, value.userId)
        stmt.bindLong(6, value.id)
      }
    }
    // Its SQL has one placeholder; deleteById binds the id to it after each acquire().
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM user_permission WHERE id = ?"
        return _query
      }
    }
    // The SQL has no WHERE clause, so one run empties the table.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM user_permission"
        return _query
      }
    }
  }
}
