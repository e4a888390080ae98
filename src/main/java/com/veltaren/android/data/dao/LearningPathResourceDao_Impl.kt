/*
 * Implements data access for the learning_path_resource table on top of Room. The constructor
 * prepares the write statements once, and the methods reuse them. Each suspend method hands its
 * work to CoroutinesRoom.execute so that it runs off the caller's thread. Each write opens a
 * transaction and marks it successful only after its statement returns, so a thrown exception ends
 * the transaction and undoes the change. Each read binds a pooled query first, then maps each
 * row's id, url and image columns into a LearningPathResource, and closes the cursor and releases
 * the query in finally.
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
import com.veltaren.android.data.model.LearningPathResource
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class LearningPathResourceDao_Impl(
  database: RoomDatabase
) : LearningPathResourceDao() {
  /**
   * Every adapter, statement and query runs against this one database, and it also opens and ends
   * the transactions in each method.
   */
  private val database: RoomDatabase

  /**
   * Shared by insert and insertAll, it binds id, url and image to placeholders 1 to 3 in that
   * order.
   */
  private val insertionAdapter: EntityInsertionAdapter<LearningPathResource>

  private val deletionOrUpdateAdapter: EntityDeletionOrUpdateAdapter<LearningPathResource>

  private val updateAdapter: EntityDeletionOrUpdateAdapter<LearningPathResource>

  /**
   * A single compiled statement that deleteById reuses; each acquire must be matched by a release
   * so that later calls can take it again.
   */
  private val deleteByIdStatement: SharedSQLiteStatement

  init {
    this.database = database
    this.insertionAdapter = object : EntityInsertionAdapter<LearningPathResource>(database) {
      // With OR REPLACE, a row whose id already exists is replaced instead of causing a conflict
      // error, so inserting an existing id overwrites its url and image.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `learning_path_resource` (`id`,`url`,`image`) VALUES (?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathResource) {
        statement.bindLong(1, entity.id)
        // bindString cannot take a null, so each nullable column is bound with bindNull when it is
        // empty.
        if (entity.url == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.url!!)
        }
        if (entity.image == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.image!!)
        }
      }
    }
    this.deletionOrUpdateAdapter = object : EntityDeletionOrUpdateAdapter<LearningPathResource>(database) {
      public override fun createQuery(): String = "DELETE FROM `learning_path_resource` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathResource) {
        statement.bindLong(1, entity.id)
      }
    }
    this.updateAdapter = object : EntityDeletionOrUpdateAdapter<LearningPathResource>(database) {
      // With OR ABORT, a constraint failure throws and undoes this statement, so the error reaches
      // the caller of update.
      public override fun createQuery(): String = "UPDATE OR ABORT `learning_path_resource` SET `id` = ?,`url` = ?,`image` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathResource) {
        statement.bindLong(1, entity.id)
        if (entity.url == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.url!!)
        }
        if (entity.image == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.image!!)
        }
        // Placeholder 4 is the WHERE key, and binding the entity's own id there means the row is
        // found by id while its id stays the same.
        statement.bindLong(4, entity.id)
      }
    }
    this.deleteByIdStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM learning_path_resource WHERE id = ?"
    }
    // Built but never kept or used
    object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM learning_path_resource"
    }
  }

  /**
   * Returns the row id that SQLite reports for the written row, and the true flag tells Room that
   * this work is a write transaction.
   */
  public override suspend fun insert(entity: LearningPathResource): Long =
      CoroutinesRoom.execute(database, true, object : Callable<Long> {
    public override fun call(): Long {
      database.beginTransaction()
      try {
        val _result: Long = insertionAdapter.insertAndReturnId(entity)
        // This line runs only if the insert did not throw; without it, endTransaction would roll
        // the write back.
        database.setTransactionSuccessful()
        return@call _result
      } finally {
        database.endTransaction()
      }
    }
  })

  /**
   * The returned ids follow the order in which the collection iterates, and all rows commit
   * together or none do.
   */
  public override suspend fun insertAll(entities: Collection<LearningPathResource>): LongArray =
      CoroutinesRoom.execute(database, true, object : Callable<LongArray> {
    public override fun call(): LongArray {
      database.beginTransaction()
      try {
        val _result: LongArray = insertionAdapter.insertAndReturnIdsArray(entities)
        database.setTransactionSuccessful()
        return@call _result
      } finally {
        database.endTransaction()
      }
    }
  })

  public override suspend fun update(entity: LearningPathResource): Unit =
      CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    public override fun call() {
      database.beginTransaction()
      try {
        // handle returns the number of changed rows, and this method ignores it, so updating an id
        // that has no row does nothing and raises no error.
        updateAdapter.handle(entity)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(database, true, object :
      Callable<Unit> {
    public override fun call() {
      // The statement is acquired and bound before the transaction opens, and releasing it in
      // finally frees it for reuse even when the delete throws.
      val _stmt: SupportSQLiteStatement = deleteByIdStatement.acquire()
      _stmt.bindLong(1, id)
      database.beginTransaction()
      try {
        // Deleting an id that has no row changes nothing and does not throw.
        _stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
        deleteByIdStatement.release(_stmt)
      }
    }
  })

  public override suspend fun getById(id: Long): LearningPathResource? {
    val _sql: String = "SELECT * FROM learning_path_resource WHERE id = ?"
    // A pooled query sized for one argument, which goes back to the pool in finally once the
    // cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Lets the running query be cancelled together with the calling coroutine.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<LearningPathResource?> {
      public override fun call(): LearningPathResource? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          // Each column lookup throws if the result has no column by that name, and the lookups
          // run once, before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          val _result: LearningPathResource?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            _result = LearningPathResource(_tmpId,_tmpUrl,_tmpImage)
          } else {
            _result = null
          }
          return@call _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getByIds(ids: LongArray): List<LearningPathResource> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM learning_path_resource WHERE id IN (")
    val _inputSize: Int = ids.size
    // appendPlaceholders writes one ? for each id; for example, ids [4, 9] give "... WHERE id IN
    // (?,?)", and the loop below binds 4 at index 1 and 9 at index 2.
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    var _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<List<LearningPathResource>> {
      public override fun call(): List<LearningPathResource> {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
          // The list is sized by the cursor's row count, rows come back in the order the query
          // returns them rather than the order of ids, and an id with no row is simply left out.
          val _result: MutableList<LearningPathResource> = ArrayList<LearningPathResource>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: LearningPathResource
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpImage: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage)
            }
            _item_1 = LearningPathResource(_tmpId,_tmpUrl,_tmpImage)
            _result.add(_item_1)
          }
          return@call _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
