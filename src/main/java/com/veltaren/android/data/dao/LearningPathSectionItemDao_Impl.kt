/*
 * Stores and loads LearningPathSectionItem rows in the learning_path_section_item table through
 * Room. Writes go through an INSERT OR REPLACE adapter, a delete-by-entity adapter and a shared
 * DELETE-by-id statement, and each write runs inside its own transaction via
 * CoroutinesRoom.execute. Reads bind their arguments into a pooled RoomSQLiteQuery, walk the
 * cursor and rebuild each entity column by column. sourceObjectType is written as its toString
 * text and read back with RelatedObjectType.Companion.valueOf, and the two progress statuses pass
 * through ModelTypeConverters as nullable ints. The write binding and the read mapping must
 * therefore change together.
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
import com.veltaren.android.data.model.LearningPathSectionItem
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.model.learningpath.RelatedObjectType
import com.veltaren.android.data.model.lecture.ProgressStatus
import java.util.concurrent.Callable

/**
 * Builds every adapter and statement once, against the given database, so all later calls reuse
 * them instead of recompiling SQL.
 */
class LearningPathSectionItemDao_Impl(__db: RoomDatabase) : LearningPathSectionItemDao() {
  /**
   * The database that every adapter, shared statement, query and transaction in this class runs
   * against.
   */
  @JvmField
  public val __db: RoomDatabase

  /**
   * Used by insert and insertAll. Because its SQL is INSERT OR REPLACE, writing an item whose key
   * already exists replaces the stored row instead of failing.
   */
  @JvmField
  public val __insertionAdapterOfLearningPathSectionItem:
      EntityInsertionAdapter<LearningPathSectionItem>

  /**
   * Used by delete. It matches rows on id alone, so the entity's other fields play no part in
   * which row is removed.
   */
  @JvmField
  public val __deletionAdapterOfLearningPathSectionItem:
      EntityDeletionOrUpdateAdapter<LearningPathSectionItem>

  /**
   * A single compiled DELETE-by-id statement shared across deleteById calls. Each use must pair
   * acquire with release so the statement goes back for the next caller.
   */
  @JvmField
  public val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfLearningPathSectionItem = object :
        EntityInsertionAdapter<LearningPathSectionItem>(__db) {
      // The column order here fixes the placeholder indexes 1 to 12 that bind fills. Adding or
      // moving a column means updating both this list and every bind index below.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `learning_path_section_item` (`id`,`title`,`description`,`sourceObjectType`,`contentId`,`sectionId`,`sortOrder`,`progressStatusServer`,`progressStatusLocal`,`url`,`typeLabel`,`estimatedContentLength`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable text fields are bound as SQL NULL when absent. The id, contentId, sectionId,
      // sortOrder and estimatedContentLength fields are bound directly as longs, with no null
      // branch.
      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathSectionItem) {
        statement.bindLong(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title!!)
        }
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description!!)
        }
        // The enum is stored as its toString text. The readers parse it back with
        // RelatedObjectType.Companion.valueOf, so any text written here must be accepted there.
        val _tmp: String? = entity.sourceObjectType?.toString()
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        statement.bindLong(5, entity.contentId)
        statement.bindLong(6, entity.sectionId)
        statement.bindLong(7, entity.sortOrder.toLong())
        // The converter returns Int?. A null result is stored as NULL, and any other value is
        // widened to long; for example, a returned 2 is bound as 2L.
        val _tmp_1: Int? = ModelTypeConverters.progressStatusToDb(entity.progressStatusServer)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_1.toLong())
        }
        // The local status is converted the same way as the server status, but into its own column
        // 9, so the two statuses are kept apart.
        val _tmp_2: Int? = ModelTypeConverters.progressStatusToDb(entity.progressStatusLocal)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_2.toLong())
        }
        if (entity.url == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.url!!)
        }
        if (entity.typeLabel == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.typeLabel!!)
        }
        // The Int length is widened to long, the only integer binding SQLite statements take, and
        // it always occupies the last placeholder.
        statement.bindLong(12, entity.estimatedContentLength.toLong())
      }
    }
    this.__deletionAdapterOfLearningPathSectionItem = object :
        EntityDeletionOrUpdateAdapter<LearningPathSectionItem>(__db) {
      // Only the id placeholder exists, so deleting an entity whose id has no row removes nothing
      // and raises no error.
      public override fun createQuery(): String = "DELETE FROM `learning_path_section_item` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathSectionItem) {
        // Binds the entity's id to the single placeholder, the only value this statement needs.
        statement.bindLong(1, entity.id)
      }
    }
    // Update adapter is built but never kept or used.
    object : EntityDeletionOrUpdateAdapter<LearningPathSectionItem>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `learning_path_section_item` SET `id` = ?,`title` = ?,`description` = ?,`sourceObjectType` = ?,`contentId` = ?,`sectionId` = ?,`sortOrder` = ?,`progressStatusServer` = ?,`progressStatusLocal` = ?,`url` = ?,`typeLabel` = ?,`estimatedContentLength` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: LearningPathSectionItem) {
        statement.bindLong(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title!!)
        }
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description!!)
        }
        val _tmp: String? = entity.sourceObjectType?.toString()
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        statement.bindLong(5, entity.contentId)
        statement.bindLong(6, entity.sectionId)
        statement.bindLong(7, entity.sortOrder.toLong())
        val _tmp_1: Int? = ModelTypeConverters.progressStatusToDb(entity.progressStatusServer)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_1.toLong())
        }
        val _tmp_2: Int? = ModelTypeConverters.progressStatusToDb(entity.progressStatusLocal)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_2.toLong())
        }
        if (entity.url == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.url!!)
        }
        if (entity.typeLabel == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.typeLabel!!)
        }
        statement.bindLong(12, entity.estimatedContentLength.toLong())
        statement.bindLong(13, entity.id)
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      // Targets the same table as the adapters and relies on the id column for matching, like the
      // delete adapter.
      public override fun createQuery(): String = "DELETE FROM learning_path_section_item WHERE id = ?"
    }
    // Delete-all statement is built but never kept or used.
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM learning_path_section_item"
    }
  }

  /**
   * Returns the row id reported by the insertion adapter for the single written row.
   */
  public override suspend fun insert(obj: LearningPathSectionItem): Long {
    val _entity: LearningPathSectionItem = obj as LearningPathSectionItem
    // Passing true runs the block as a transaction on Room's coroutine path, so the caller
    // suspends until the write finishes.
    return CoroutinesRoom.execute(__db, true, Callable<Long> {
      __db.beginTransaction()
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
        // the insert back.
        val _result: Long = __insertionAdapterOfLearningPathSectionItem.insertAndReturnId(_entity)
        __db.setTransactionSuccessful()
        _result
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * All elements are written in one transaction, so a failure on any element rolls back the whole
   * batch.
   */
  public override suspend fun insertAll(obj: Collection<LearningPathSectionItem>): LongArray {
    return CoroutinesRoom.execute(__db, true, Callable<LongArray> {
      __db.beginTransaction()
      try {
        // The returned array holds one id per element, in the collection's iteration order. Index
        // i belongs to the i-th element iterated.
        val _result: LongArray = __insertionAdapterOfLearningPathSectionItem.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        _result
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Removes the row matching the entity's id. The affected-row count from handle is discarded, so
   * callers cannot tell whether a row existed.
   */
  public override suspend fun delete(obj: LearningPathSectionItem) {
    val _entity: LearningPathSectionItem = obj as LearningPathSectionItem
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        // Executes the adapter's DELETE for this entity inside the transaction opened just above.
        __deletionAdapterOfLearningPathSectionItem.handle(_entity)
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Deletes the row with this id, if any. An unknown id changes nothing and is not reported,
   * because the update count is ignored.
   */
  public override suspend fun deleteById(id: Long) {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      // The statement is taken and bound before __db.beginTransaction(), so index 1 matches the single ? in the
      // shared SQL.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      __db.beginTransaction()
      try {
        // The returned count of deleted rows is not used. Only an exception marks a failed delete.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        Unit
      } finally {
        // __db.endTransaction() runs before the statement is handed back. Both calls sit in finally, so they
        // still run if executeUpdateDelete throws.
        __db.endTransaction()
        __preparedStmtOfDeleteById.release(_stmt)
      }
    })
  }

  /**
   * Returns every item of one section, ordered by sortOrder ascending. Items with equal sortOrder
   * come back in whatever order SQLite yields, and a section with no items gives an empty list.
   */
  public override suspend fun getBySectionId(sectionId: Long): List<LearningPathSectionItem> {
    val _sql: String = "SELECT * FROM learning_path_section_item WHERE sectionId = ? ORDER BY sortOrder ASC"
    // The pooled query is sized for exactly one argument, matching the single ? in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, sectionId)
    // The signal lets cancelling the calling coroutine abort the running read.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passing false runs the read without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<LearningPathSectionItem>> {
      val _cursor: Cursor = query(this@LearningPathSectionItemDao_Impl.__db, _statement, false, null)
      try {
        // Indexes are resolved by name once, before the row loop. If the table lacks a column the
        // entity expects, getColumnIndexOrThrow throws before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfSourceObjectType: Int = getColumnIndexOrThrow(_cursor, "sourceObjectType")
        val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
        val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "sectionId")
        val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
        val _cursorIndexOfProgressStatusServer: Int = getColumnIndexOrThrow(_cursor, "progressStatusServer")
        val _cursorIndexOfProgressStatusLocal: Int = getColumnIndexOrThrow(_cursor, "progressStatusLocal")
        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
        val _cursorIndexOfTypeLabel: Int = getColumnIndexOrThrow(_cursor, "typeLabel")
        val _cursorIndexOfEstimatedContentLength: Int = getColumnIndexOrThrow(_cursor, "estimatedContentLength")
        // The list is pre-sized from the cursor's row count, so adding rows does not force
        // regrowth.
        val _result: MutableList<LearningPathSectionItem> = ArrayList<LearningPathSectionItem>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: LearningPathSectionItem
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
          val _tmpSourceObjectType: RelatedObjectType?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfSourceObjectType)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSourceObjectType)
          }
          // Stored text is parsed back into the enum, and a NULL column stays null without calling
          // valueOf.
          _tmpSourceObjectType = if (_tmp != null) RelatedObjectType.Companion.valueOf(_tmp) else null
          val _tmpContentId: Long
          _tmpContentId = _cursor.getLong(_cursorIndexOfContentId)
          val _tmpSectionId: Long
          _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId)
          val _tmpSortOrder: Int
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
          val _tmpProgressStatusServer: ProgressStatus?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfProgressStatusServer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfProgressStatusServer)
          }
          // A NULL column short-circuits to null, so dbToProgressStatus is only ever called with a
          // real stored int.
          _tmpProgressStatusServer = if (_tmp_1 == null) null else ModelTypeConverters.dbToProgressStatus(_tmp_1)
          val _tmpProgressStatusLocal: ProgressStatus?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfProgressStatusLocal)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfProgressStatusLocal)
          }
          _tmpProgressStatusLocal = if (_tmp_2 == null) null else ModelTypeConverters.dbToProgressStatus(_tmp_2)
          val _tmpUrl: String?
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          }
          val _tmpTypeLabel: String?
          if (_cursor.isNull(_cursorIndexOfTypeLabel)) {
            _tmpTypeLabel = null
          } else {
            _tmpTypeLabel = _cursor.getString(_cursorIndexOfTypeLabel)
          }
          val _tmpEstimatedContentLength: Int
          _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
          // The arguments are positional and must follow the LearningPathSectionItem constructor's
          // order, which matches the column order of the insert SQL.
          _item =
              LearningPathSectionItem(_tmpId,_tmpTitle,_tmpDescription,_tmpSourceObjectType,_tmpContentId,_tmpSectionId,_tmpSortOrder,_tmpProgressStatusServer,_tmpProgressStatusLocal,_tmpUrl,_tmpTypeLabel,_tmpEstimatedContentLength)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        // The cursor is closed and the pooled query is released even if mapping a row throws, so
        // neither leaks on a bad value.
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Looks up one item by id and returns null when no row matches.
   */
  public override suspend fun getById(id: Long): LearningPathSectionItem? {
    val _sql: String = "SELECT * FROM learning_path_section_item WHERE id = ?"
    // The statement is acquired and bound outside the Callable, and it is released inside the
    // Callable's finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<LearningPathSectionItem?> {
      val _cursor: Cursor = query(this@LearningPathSectionItemDao_Impl.__db, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfSourceObjectType: Int = getColumnIndexOrThrow(_cursor, "sourceObjectType")
        val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
        val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "sectionId")
        val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
        val _cursorIndexOfProgressStatusServer: Int = getColumnIndexOrThrow(_cursor, "progressStatusServer")
        val _cursorIndexOfProgressStatusLocal: Int = getColumnIndexOrThrow(_cursor, "progressStatusLocal")
        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
        val _cursorIndexOfTypeLabel: Int = getColumnIndexOrThrow(_cursor, "typeLabel")
        val _cursorIndexOfEstimatedContentLength: Int = getColumnIndexOrThrow(_cursor, "estimatedContentLength")
        val _result: LearningPathSectionItem?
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
          val _tmpSourceObjectType: RelatedObjectType?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfSourceObjectType)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSourceObjectType)
          }
          // Uses the same enum parsing as getBySectionId, so a text that valueOf rejects fails
          // here too.
          _tmpSourceObjectType = if (_tmp != null) RelatedObjectType.Companion.valueOf(_tmp) else null
          val _tmpContentId: Long
          _tmpContentId = _cursor.getLong(_cursorIndexOfContentId)
          val _tmpSectionId: Long
          _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId)
          val _tmpSortOrder: Int
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
          val _tmpProgressStatusServer: ProgressStatus?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfProgressStatusServer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfProgressStatusServer)
          }
          // Same null short-circuit as the list readers, so both status columns may legitimately
          // be null in the returned item.
          _tmpProgressStatusServer = if (_tmp_1 == null) null else ModelTypeConverters.dbToProgressStatus(_tmp_1)
          val _tmpProgressStatusLocal: ProgressStatus?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfProgressStatusLocal)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfProgressStatusLocal)
          }
          _tmpProgressStatusLocal = if (_tmp_2 == null) null else ModelTypeConverters.dbToProgressStatus(_tmp_2)
          val _tmpUrl: String?
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          }
          val _tmpTypeLabel: String?
          if (_cursor.isNull(_cursorIndexOfTypeLabel)) {
            _tmpTypeLabel = null
          } else {
            _tmpTypeLabel = _cursor.getString(_cursorIndexOfTypeLabel)
          }
          val _tmpEstimatedContentLength: Int
          _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
          // Built from the single row at the cursor's first position.
          _result =
              LearningPathSectionItem(_tmpId,_tmpTitle,_tmpDescription,_tmpSourceObjectType,_tmpContentId,_tmpSectionId,_tmpSortOrder,_tmpProgressStatusServer,_tmpProgressStatusLocal,_tmpUrl,_tmpTypeLabel,_tmpEstimatedContentLength)
        } else {
          _result = null
        }
        // Returns either the mapped item or null, after which finally closes the cursor.
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Fetches all items whose id appears in ids. With no ORDER BY, the result order is not tied to
   * the array order, and an id repeated in the array still matches its row only once.
   */
  public override suspend fun getByIds(ids: LongArray): List<LearningPathSectionItem> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM learning_path_section_item WHERE id IN (")
    val _inputSize: Int = ids.size
    // Appends one placeholder per id plus the closing text and returns the finished SQL.
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    // The argument count equals ids.size, because the IN list supplies the query's only
    // placeholders.
    val _argCount: Int = _inputSize + 0
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Binding starts at 1 because SQLite placeholder indexes are 1-based. In the [4, 9, 7]
    // example, 4 goes to index 1, 9 to index 2 and 7 to index 3.
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<LearningPathSectionItem>> {
      // Runs the finished IN query. Every bound id has already been placed into the pooled
      // statement before the Callable starts.
      val _cursor: Cursor = query(this@LearningPathSectionItemDao_Impl.__db, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfSourceObjectType: Int = getColumnIndexOrThrow(_cursor, "sourceObjectType")
        val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "contentId")
        val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "sectionId")
        val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
        val _cursorIndexOfProgressStatusServer: Int = getColumnIndexOrThrow(_cursor, "progressStatusServer")
        val _cursorIndexOfProgressStatusLocal: Int = getColumnIndexOrThrow(_cursor, "progressStatusLocal")
        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
        val _cursorIndexOfTypeLabel: Int = getColumnIndexOrThrow(_cursor, "typeLabel")
        val _cursorIndexOfEstimatedContentLength: Int = getColumnIndexOrThrow(_cursor, "estimatedContentLength")
        // The capacity comes from the number of matched rows, which can be smaller than ids.size
        // when some ids have no row.
        val _result: MutableList<LearningPathSectionItem> = ArrayList<LearningPathSectionItem>(_cursor.getCount())
        // Each matched row is mapped with the same column handling as getBySectionId and getById.
        while (_cursor.moveToNext()) {
          val _item_1: LearningPathSectionItem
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
          val _tmpSourceObjectType: RelatedObjectType?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfSourceObjectType)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSourceObjectType)
          }
          // A NULL source type stays null. Any stored text is handed to valueOf, exactly as in the
          // other two readers.
          _tmpSourceObjectType = if (_tmp != null) RelatedObjectType.Companion.valueOf(_tmp) else null
          val _tmpContentId: Long
          _tmpContentId = _cursor.getLong(_cursorIndexOfContentId)
          val _tmpSectionId: Long
          _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId)
          val _tmpSortOrder: Int
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
          val _tmpProgressStatusServer: ProgressStatus?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfProgressStatusServer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfProgressStatusServer)
          }
          _tmpProgressStatusServer = if (_tmp_1 == null) null else ModelTypeConverters.dbToProgressStatus(_tmp_1)
          val _tmpProgressStatusLocal: ProgressStatus?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfProgressStatusLocal)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfProgressStatusLocal)
          }
          // The local status is decoded independently of the server status, so either can be null
          // while the other holds a value.
          _tmpProgressStatusLocal = if (_tmp_2 == null) null else ModelTypeConverters.dbToProgressStatus(_tmp_2)
          val _tmpUrl: String?
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          }
          val _tmpTypeLabel: String?
          if (_cursor.isNull(_cursorIndexOfTypeLabel)) {
            _tmpTypeLabel = null
          } else {
            _tmpTypeLabel = _cursor.getString(_cursorIndexOfTypeLabel)
          }
          val _tmpEstimatedContentLength: Int
          _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
          // Same positional constructor call as the other readers. A new column must be added in
          // all three places.
          _item_1 =
              LearningPathSectionItem(_tmpId,_tmpTitle,_tmpDescription,_tmpSourceObjectType,_tmpContentId,_tmpSectionId,_tmpSortOrder,_tmpProgressStatusServer,_tmpProgressStatusLocal,_tmpUrl,_tmpTypeLabel,_tmpEstimatedContentLength)
          _result.add(_item_1)
        }
        // Returns the list in cursor order. It is empty when no id matched.
        return@Callable _result
      } finally {
        // Closing the cursor and releasing the query happen in finally, so a failed mapping still
        // returns the statement to Room's pool.
        _cursor.close()
        _statement.release()
      }
    })
  }
}
