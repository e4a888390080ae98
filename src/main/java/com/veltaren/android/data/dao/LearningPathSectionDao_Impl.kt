/*
 * Maps rows of the learning_path_section table to and from LearningPathSection objects for the
 * abstract LearningPathSectionDao, using Room. The constructor compiles reusable statements once:
 * an insert adapter, delete and update adapters keyed by id, and three shared DELETE statements.
 * Writes go through CoroutinesRoom.execute with the transaction flag set, and each opens its own
 * transaction, so a failure before setTransactionSuccessful rolls the work back. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, then run with a cancellation signal. They map each row
 * by looking up column indices by name, and they close the cursor and release the query in finally
 * blocks.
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
import com.veltaren.android.data.model.LearningPathSection
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class LearningPathSectionDao_Impl(__db: RoomDatabase) : LearningPathSectionDao() {
  /**
   * Used for transactions and for running the read queries, in addition to backing the adapters.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so inserting a section whose id already exists replaces that row
   * rather than failing.
   */
  private val __insertionAdapterOfLearningPathSection: EntityInsertionAdapter<LearningPathSection>

  /**
   * Matches on id alone, so every other field of the entity passed in is ignored when deleting.
   */
  private val __deletionAdapterOfLearningPathSection: EntityDeletionOrUpdateAdapter<LearningPathSection>

  /**
   * Uses UPDATE OR ABORT, so a constraint conflict aborts the statement instead of replacing
   * another row.
   */
  private val __updateAdapterOfLearningPathSection: EntityDeletionOrUpdateAdapter<LearningPathSection>

  /**
   * Shared statements are compiled once and handed out by acquire; each caller must release the
   * statement after use so it can be reused.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByLearningPathId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfLearningPathSection = object : EntityInsertionAdapter<LearningPathSection>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `learning_path_section` (`id`,`title`,`description`,`learningPathId`,`sortOrder`) VALUES (?,?,?,?,?)"

      // Parameter indexes follow the column list in the query: 1 id, 2 title, 3 description, 4
      // learningPathId, 5 sortOrder. Title and description are nullable, and they are bound as SQL
      // NULL when null because bindString needs a non-null value.
      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathSection) {
        statement.bindLong(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title!!)
        }
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        statement.bindLong(4, entity.learningPathId)
        // sortOrder is an Int widened to Long for binding; the read paths turn it back into an Int
        // with getInt.
        statement.bindLong(5, entity.sortOrder.toLong())
      }
    }
    this.__deletionAdapterOfLearningPathSection = object : EntityDeletionOrUpdateAdapter<LearningPathSection>(__db) {
      public override fun createQuery(): String = "DELETE FROM `learning_path_section` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathSection) {
        // A section whose id is not in the table matches no row, and the delete changes nothing
        // without raising an error.
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfLearningPathSection = object : EntityDeletionOrUpdateAdapter<LearningPathSection>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `learning_path_section` SET `id` = ?,`title` = ?,`description` = ?,`learningPathId` = ?,`sortOrder` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathSection) {
        // The id is bound twice: here as the new value and at index 6 as the WHERE key. Because
        // both come from the same field, the row keeps its id.
        statement.bindLong(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title!!)
        }
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        statement.bindLong(4, entity.learningPathId)
        statement.bindLong(5, entity.sortOrder.toLong())
        // The sixth placeholder is the WHERE id, so the update finds the row by the entity's own
        // id.
        statement.bindLong(6, entity.id)
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM learning_path_section WHERE id = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM learning_path_section"
    }
    // Removes every section belonging to one learning path in a single statement.
    this.__preparedStmtOfDeleteByLearningPathId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM learning_path_section WHERE learningPathId = ?"
    }
  }

  /**
   * Runs the insert inside its own transaction and returns the row id that the insert adapter
   * reports for the written row.
   */
  public override suspend fun insert(item: LearningPathSection): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfLearningPathSection.insertAndReturnId(item)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All items are inserted in one transaction, and the returned ids follow the collection's
   * iteration order. If any insert throws, setTransactionSuccessful is skipped and endTransaction
   * rolls back the whole batch.
   */
  public override suspend fun insertAll(items: Collection<LearningPathSection>): LongArray =
      CoroutinesRoom.execute(__db, true, object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val _result: LongArray = __insertionAdapterOfLearningPathSection.insertAndReturnIdsArray(items)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes by the entity's id inside a transaction; the count of affected rows is discarded.
   */
  public override suspend fun delete(entity: LearningPathSection) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfLearningPathSection.handle(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun deleteById(id: Long) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is acquired and bound before the transaction starts. It is released in
        // finally, after endTransaction, so it returns to reuse even when the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        __db.beginTransaction()
        try {
          // The number of deleted rows is ignored, so a missing id finishes silently.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteById.release(_stmt)
        }
      }
    })
  }

  public override suspend fun deleteByLearningPathId(learningPathId: Long) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Same acquire, bind, execute and release order as deleteById, but keyed on
        // learningPathId. For example, a path with five sections loses all five at once.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByLearningPathId.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, learningPathId)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteByLearningPathId.release(_stmt)
        }
      }
    })
  }

  /**
   * Looks up one section by primary key and returns null when no row matches.
   */
  public override suspend fun getById(id: Long): LearningPathSection? {
    val _sql: String = "SELECT * FROM learning_path_section WHERE id = ?"
    // The query is taken from Room's pool and bound before dispatch. It is released in the finally
    // below after the cursor closes, so it must not be reused after this call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Lets cancellation of the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<LearningPathSection?> {
      public override fun call(): LearningPathSection? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indices are resolved by name, so a missing column throws at once instead of
          // reading the wrong column.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfLearningPathId: Int = getColumnIndexOrThrow(_cursor, "learningPathId")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: LearningPathSection?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            // id, learningPathId and sortOrder are read without null checks. Only title and
            // description are tested with isNull, matching the nullable constructor parameters.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpLearningPathId: Long
            _tmpLearningPathId = _cursor.getLong(_cursorIndexOfLearningPathId)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            // Arguments are passed in the entity's constructor order: id, title, description,
            // learningPathId, sortOrder.
            _result = LearningPathSection(_tmpId, _tmpTitle, _tmpDescription, _tmpLearningPathId, _tmpSortOrder)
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
   * Returns the sections whose ids appear in the array. Ids with no row are left out, and
   * duplicate ids do not duplicate rows. There is no ORDER BY, so the result order is whatever
   * SQLite yields, not the order of the array.
   */
  public override suspend fun getByIds(ids: LongArray): List<LearningPathSection> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM learning_path_section WHERE id IN (")
    val _inputSize: Int = ids.size
    // Appends one placeholder per id, so ids [4, 9, 2] produce "... WHERE id IN (?,?,?)". The
    // placeholder count must equal the size passed to acquire below.
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    var _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binds the ids in array order to indexes 1 to n; for [4, 9, 2], index 1 gets 4, 2 gets 9 and
    // 3 gets 2.
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<LearningPathSection>> {
      public override fun call(): List<LearningPathSection> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfLearningPathId: Int = getColumnIndexOrThrow(_cursor, "learningPathId")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          // The list is presized to the cursor's row count, so adding each mapped row never
          // reallocates.
          val _result: MutableList<LearningPathSection> = ArrayList<LearningPathSection>(_cursor.getCount())
          // moveToNext starts before the first row, so an empty result skips the loop and returns
          // an empty list.
          while (_cursor.moveToNext()) {
            val _item_1: LearningPathSection
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpLearningPathId: Long
            _tmpLearningPathId = _cursor.getLong(_cursorIndexOfLearningPathId)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item_1 = LearningPathSection(_tmpId, _tmpTitle, _tmpDescription, _tmpLearningPathId, _tmpSortOrder)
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
   * Returns the sections of one path ordered by sortOrder ascending. Sections with equal sortOrder
   * come back in no fixed order, and a path with no sections gives an empty list.
   */
  public override suspend fun findByLearningPathId(learningPathId: Long):
      List<LearningPathSection> {
    val _sql: String = "SELECT * FROM learning_path_section WHERE learningPathId = ? ORDER BY sortOrder ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, learningPathId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<LearningPathSection>> {
      public override fun call(): List<LearningPathSection> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfLearningPathId: Int = getColumnIndexOrThrow(_cursor, "learningPathId")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: MutableList<LearningPathSection> = ArrayList<LearningPathSection>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: LearningPathSection
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpLearningPathId: Long
            _tmpLearningPathId = _cursor.getLong(_cursorIndexOfLearningPathId)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item = LearningPathSection(_tmpId, _tmpTitle, _tmpDescription, _tmpLearningPathId, _tmpSortOrder)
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
   * Finds the section that holds a given content id as an item of source type course_portion, or
   * null when none does.
   */
  public override suspend fun findByCoursePortionId(coursePortionId: Long): LearningPathSection? {
    // The WHERE tests columns of the joined item table, so sections with no matching item drop out
    // just as with an inner join. If the content sits in several sections, the query yields one
    // row per match, ordered by sortOrder.
    val _sql: String = "SELECT lps.* FROM learning_path_section lps LEFT JOIN learning_path_section_item lpsi ON lpsi.sectionId = lps.id WHERE lpsi.contentId = ? AND lpsi.sourceObjectType = 'course_portion' ORDER BY sortOrder ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, coursePortionId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<LearningPathSection?> {
      public override fun call(): LearningPathSection? {
        // lps.* keeps only the section's columns, so the same by-name column lookup as in getById
        // works here.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfLearningPathId: Int = getColumnIndexOrThrow(_cursor, "learningPathId")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: LearningPathSection?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpLearningPathId: Long
            _tmpLearningPathId = _cursor.getLong(_cursorIndexOfLearningPathId)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _result = LearningPathSection(_tmpId, _tmpTitle, _tmpDescription, _tmpLearningPathId, _tmpSortOrder)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the query is released, so it is done reading before the
          // query goes back to the pool.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
