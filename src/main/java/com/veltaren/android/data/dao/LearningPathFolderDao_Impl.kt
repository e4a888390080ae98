/*
 * Stores LearningPathFolder rows in the learning_path_folder table through Room, mapping five
 * columns to the entity's constructor arguments and turning the descriptions list into one text
 * column and back with ModelTypeConverters. The constructor builds reusable statements: an insert,
 * a delete by entity, a delete by id and a table clear. Each suspend method passes its work to
 * CoroutinesRoom.execute, with writes marked as transactional and reads given a cancellation
 * signal. Writes sit between beginTransaction and endTransaction, so an exception skips
 * setTransactionSuccessful and rolls back. Reads find each column's position by name, build
 * entities row by row, and close the cursor and release the query in a finally block.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.LearningPathFolder
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.learningpath.LearningPathFolderDescription
import java.util.concurrent.Callable

/**
 * Room data access object for LearningPathFolder that fills in the abstract LearningPathFolderDao;
 * all of its statements are bound to the single database passed in.
 */
class LearningPathFolderDao_Impl(db: RoomDatabase) : LearningPathFolderDao() {

  /**
   * Database that every query and transaction below runs against; the adapters and shared
   * statements are tied to this same instance.
   */
  val database: RoomDatabase

  /**
   * Turns a LearningPathFolder into one INSERT OR REPLACE row; both insert and insertAll use it.
   */
  val insertAdapter: EntityInsertionAdapter<LearningPathFolder>

  /**
   * Despite its name, this adapter only deletes, matching rows by id alone, so the other fields of
   * the entity passed in have no effect.
   */
  val deleteOrUpdateAdapter: EntityDeletionOrUpdateAdapter<LearningPathFolder>

  /**
   * Reusable compiled delete-by-id statement; a caller must acquire it, bind the id and release it
   * afterwards, as deleteById does.
   */
  val deleteByIdStatement: SharedSQLiteStatement

  /**
   * Reusable compiled statement that empties the whole table; deleteAll acquires and releases it
   * around each run.
   */
  val deleteAllStatement: SharedSQLiteStatement

  init {
    this.database = db
    this.insertAdapter = object : EntityInsertionAdapter<LearningPathFolder>(db) {
      public override fun createQuery(): String
      {
        // OR REPLACE means a new row whose key clashes with an existing one replaces that row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `learning_path_folder` (`id`,`type`,`title`,`descriptions`,`sortOrder`) VALUES (?,?,?,?,?)"
      }

      // Parameter positions are 1-based and follow the column list in createQuery, so reordering
      // the columns there means renumbering every bind here.
      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathFolder)
      {
        statement.bindLong(1,
            entity.id)
        // A null value has to be bound with bindNull, because bindString takes a non-null String;
        // this is also why the !! below cannot fail.
        if (entity.type == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2,
              entity.type!!)
        }
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3,
              entity.title!!)
        }
        // The descriptions list is stored as one string; if the converter returns null, the column
        // is written as SQL NULL.
        val _tmp = ModelTypeConverters.learningPathFolderDescriptionsToDb(entity.descriptions)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4,
              _tmp)
        }
        // SQLite binds integers as Long, so the Int sortOrder is widened here; getInt narrows it
        // again on read.
        statement.bindLong(5,
            entity.sortOrder.toLong())
      }
    }
    this.deleteOrUpdateAdapter = object : EntityDeletionOrUpdateAdapter<LearningPathFolder>(db) {
      public override fun createQuery(): String
      {
        return "DELETE FROM `learning_path_folder` WHERE `id` = ?"
      }

      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathFolder)
      {
        // Only the id is bound because the DELETE in createQuery matches on id alone.
        statement.bindLong(1,
            entity.id)
      }
    }
    // Update adapter: created here but not kept.
    object : EntityDeletionOrUpdateAdapter<LearningPathFolder>(db) {
      public override fun createQuery(): String
      {
        return "UPDATE OR ABORT `learning_path_folder` SET `id` = ?,`type` = ?,`title` = ?,`descriptions` = ?,`sortOrder` = ? WHERE `id` = ?"
      }

      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathFolder)
      {
        statement.bindLong(1,
            entity.id)
        if (entity.type == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2,
              entity.type!!)
        }
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3,
              entity.title!!)
        }
        val _tmp = ModelTypeConverters.learningPathFolderDescriptionsToDb(entity.descriptions)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4,
              _tmp)
        }
        statement.bindLong(5,
            entity.sortOrder.toLong())
        statement.bindLong(6,
            entity.id)
      }
    }
    this.deleteByIdStatement = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String
      {
        val _query = "DELETE FROM learning_path_folder WHERE id = ?"
        return _query
      }
    }
    this.deleteAllStatement = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String
      {
        val _query = "DELETE FROM learning_path_folder"
        return _query
      }
    }
  }

  /**
   * Returns the rowid that SQLite reports for the inserted or replaced row; true marks the work as
   * a write transaction for CoroutinesRoom.
   */
  public override suspend fun insert(entity: LearningPathFolder): Long =
      CoroutinesRoom.execute(database, true, object: Callable<Long> {
    public override fun call(): Long
    {
      database.beginTransaction()
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
        // the insert back.
        val _result = insertAdapter.insertAndReturnId(entity)
        database.setTransactionSuccessful()
        return _result
      } finally {
        database.endTransaction()
      }
    }
  })

  /**
   * Inserts every entity in one transaction, so a failure on any element rolls back all of them;
   * the returned ids follow the collection's iteration order.
   */
  public override suspend fun insertAll(entities: Collection<LearningPathFolder>): LongArray =
      CoroutinesRoom.execute(database, true, object: Callable<LongArray> {
    public override fun call(): LongArray
    {
      database.beginTransaction()
      try {
        val _result = insertAdapter.insertAndReturnIdsArray(entities)
        database.setTransactionSuccessful()
        return _result
      } finally {
        database.endTransaction()
      }
    }
  })

  /**
   * Deletes the row whose id matches the entity; a missing row is simply not found and raises no
   * error.
   */
  public override suspend fun delete(entity: LearningPathFolder): Unit =
      CoroutinesRoom.execute(database, true, object: Callable<Unit> {
    public override fun call()
    {
      database.beginTransaction()
      try {
        deleteOrUpdateAdapter.handle(entity)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  /**
   * Returns every folder sorted by sortOrder ascending; an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<LearningPathFolder> {
    val _sql = "SELECT * FROM learning_path_folder ORDER BY sortOrder ASC"
    // The 0 is the number of bind arguments, since this query has no placeholders.
    val _statement = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, object: Callable<List<LearningPathFolder>> {
      public override fun call(): List<LearningPathFolder>
      {
        // The false asks query not to copy the cursor into memory first; rows are read directly
        // while the cursor is open.
        val _cursor = query(database, _statement, false, null)
        try {
          // Column positions are found once by name before the loop; a column missing from the
          // result throws IllegalArgumentException at once instead of failing row by row.
          val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescriptions = getColumnIndexOrThrow(_cursor, "descriptions")
          val _cursorIndexOfSortOrder = getColumnIndexOrThrow(_cursor, "sortOrder")
          // Capacity is presized to the row count, so adding items does not need to grow the list.
          val _result_1 = ArrayList<LearningPathFolder>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: LearningPathFolder
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescriptions: String?
            if (_cursor.isNull(_cursorIndexOfDescriptions)) {
              _tmpDescriptions = null
            } else {
              _tmpDescriptions = _cursor.getString(_cursorIndexOfDescriptions)
            }
            val _tmpDescriptions_1: List<LearningPathFolderDescription>
            // The stored text is passed to the converter even when the column is NULL; its result
            // must be a non-null list, or the whole read fails.
            val _tmp = ModelTypeConverters.dbToLearningPathFolderDescriptions(_tmpDescriptions)
            if (_tmp == null) {
              // One row that decodes to null aborts the entire call; no partial list is returned
              // and the row is not skipped.
              throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.learningpath.LearningPathFolderDescription>, but it was null.")
            } else {
              _tmpDescriptions_1 = _tmp
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item = LearningPathFolder(_tmpId, _tmpType, _tmpTitle, _tmpDescriptions_1, _tmpSortOrder)
            _result_1.add(_item)
          }
          return _result_1
        } finally {
          // Both cleanups run even on exception; after release the RoomSQLiteQuery goes back to a
          // shared pool and must not be used again.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Looks up a single folder by id and gives null when no row matches.
   */
  public override suspend fun getById(id: Long): LearningPathFolder? {
    val _sql = "SELECT * FROM learning_path_folder WHERE id = ?"
    val _statement = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, object: Callable<LearningPathFolder?> {
      public override fun call(): LearningPathFolder?
      {
        val _cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescriptions = getColumnIndexOrThrow(_cursor, "descriptions")
          val _cursorIndexOfSortOrder = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result_1: LearningPathFolder?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescriptions: String?
            if (_cursor.isNull(_cursorIndexOfDescriptions)) {
              _tmpDescriptions = null
            } else {
              _tmpDescriptions = _cursor.getString(_cursorIndexOfDescriptions)
            }
            val _tmpDescriptions_1: List<LearningPathFolderDescription>
            val _tmp = ModelTypeConverters.dbToLearningPathFolderDescriptions(_tmpDescriptions)
            if (_tmp == null) {
              throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.learningpath.LearningPathFolderDescription>, but it was null.")
            } else {
              _tmpDescriptions_1 = _tmp
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _result_1 = LearningPathFolder(_tmpId, _tmpType, _tmpTitle, _tmpDescriptions_1, _tmpSortOrder)
          } else {
            _result_1 = null
          }
          return _result_1
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Fetches all folders whose id is in ids; ids with no row are skipped, and with no ORDER BY the
   * result order need not match the array.
   */
  public override suspend fun getByIds(ids: LongArray): List<LearningPathFolder> {
    val _stringBuilder = StringBuilder("SELECT * FROM learning_path_folder WHERE id IN (")
    val _inputSize = ids.size
    val _argCount = 0 + _inputSize
    // One placeholder is added per id, so for ids of size 3 the SQL ends in "id IN (?,?,?)" and
    // _argCount is 3.
    val _sql = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    val _statement = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex = 1
    // Arguments are bound in array order starting at position 1, one per placeholder built above.
    for (_item in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, object: Callable<List<LearningPathFolder>> {
      public override fun call(): List<LearningPathFolder>
      {
        val _cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescriptions = getColumnIndexOrThrow(_cursor, "descriptions")
          val _cursorIndexOfSortOrder = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result_1 = ArrayList<LearningPathFolder>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item_1: LearningPathFolder
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescriptions: String?
            if (_cursor.isNull(_cursorIndexOfDescriptions)) {
              _tmpDescriptions = null
            } else {
              _tmpDescriptions = _cursor.getString(_cursorIndexOfDescriptions)
            }
            val _tmpDescriptions_1: List<LearningPathFolderDescription>
            val _tmp = ModelTypeConverters.dbToLearningPathFolderDescriptions(_tmpDescriptions)
            if (_tmp == null) {
              throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.learningpath.LearningPathFolderDescription>, but it was null.")
            } else {
              _tmpDescriptions_1 = _tmp
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item_1 = LearningPathFolder(_tmpId, _tmpType, _tmpTitle, _tmpDescriptions_1, _tmpSortOrder)
            _result_1.add(_item_1)
          }
          return _result_1
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Deletes by primary id without needing a full entity; an id with no row affects zero rows and
   * raises no error.
   */
  public override suspend fun deleteById(id: Long): Unit =
      CoroutinesRoom.execute(database, true, object: Callable<Unit> {
    public override fun call()
    {
      // The shared statement is acquired and bound before the transaction starts, and it is
      // released only after endTransaction in the finally.
      val _stmt = deleteByIdStatement.acquire()
      var _argIndex = 1
      _stmt.bindLong(_argIndex, id)
      database.beginTransaction()
      try {
        // The affected-row count is returned by executeUpdateDelete but discarded here, so callers
        // cannot tell whether anything was deleted.
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        deleteByIdStatement.release(_stmt)
      }
    }
  })

  /**
   * Removes every row of the table in one transaction; the order set by sortOrder plays no part.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true,
      object: Callable<Unit> {
    public override fun call()
    {
      val _stmt = deleteAllStatement.acquire()
      database.beginTransaction()
      try {
        // A failure here leaves the table unchanged, because setTransactionSuccessful is skipped
        // and endTransaction rolls back.
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        deleteAllStatement.release(_stmt)
      }
    }
  })
}
