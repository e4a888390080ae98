/*
 * Stores and loads LearningPath rows in the learning_path SQLite table through Room, implementing
 * LearningPathDao's suspend methods. Three entity adapters built once in init turn a path into
 * bound parameters for insert-or-replace, delete-by-id and update-by-id, and two shared statements
 * serve delete-by-id and delete-all. Every write runs through CoroutinesRoom.execute with its
 * transaction flag set and wraps its work in begin, setTransactionSuccessful and end, so a thrown
 * error rolls it back. Every read binds its arguments to a pooled RoomSQLiteQuery, maps each
 * cursor row into a LearningPath by column name, and closes the cursor and releases the query in a
 * finally block. The embedded owner is flattened into four owner_ columns on write and rebuilt
 * from them on read.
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
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.concurrent.Callable
import org.threeten.bp.LocalDate

/**
 * Each field below is created once in init and reused for every call, so the SQL of every
 * statement is fixed for the life of this object, and all database work goes through the single
 * RoomDatabase passed to the constructor.
 */
@Suppress("UNCHECKED_CAST")
public class LearningPathDao_Impl(
  __db: RoomDatabase,
) : LearningPathDao() {
  /**
   * The database that every adapter, shared statement, transaction and query in this class is
   * bound to; init copies the constructor parameter of the same name into it.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole entities with INSERT OR REPLACE; insert and insertAll use it and return the
   * rowids it reports.
   */
  private val __insertionAdapterOfLearningPath: EntityInsertionAdapter<LearningPath>

  /**
   * Deletes the row whose id equals the entity's id; only the id is bound, so the entity's other
   * fields play no part.
   */
  private val __deletionOrUpdateAdapterOfLearningPath: EntityDeletionOrUpdateAdapter<LearningPath>

  /**
   * Rewrites every column of the row whose id equals the entity's id; update runs it inside a
   * transaction.
   */
  private val __updateAdapterOfLearningPath: EntityDeletionOrUpdateAdapter<LearningPath>

  /**
   * Compiled DELETE-by-id statement that deleteById acquires, binds and must release so the next
   * call can use it again.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * DELETE with no WHERE clause, used by deleteAll to empty the whole table.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    // The SQL from createQuery and the indexes used in bind must stay in step: adding, removing or
    // reordering a column means changing both together.
    this.__insertionAdapterOfLearningPath = object : EntityInsertionAdapter<LearningPath>(__db) {
      // With OR REPLACE, a row that conflicts on a unique or primary key is removed and the new
      // row inserted, so if id is the key, inserting a path whose id is already stored overwrites
      // all sixteen columns rather than merging them.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `learning_path` (`id`,`title`,`description`,`isPublic`,`isUserEnrolled`,`estimatedContentLength`,`totalSteps`,`completedSteps`,`folderIds`,`dueDate`,`isAssigned`,`sortOrder`,`owner_id`,`owner_title`,`owner_initials`,`owner_imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes are 1-based and follow the column list: 1 is id, 2 and 3 the nullable texts, 4 to
      // 12 the flags, counts, folderIds, dueDate and sortOrder, and 13 to 16 the owner's four
      // fields.
      protected override fun bind(statement: SupportSQLiteStatement, entity: LearningPath) {
        statement.bindLong(1, entity.id)
        // A null title is written as SQL NULL, not as text, so the readers' isNull check restores
        // it as null.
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
        // Booleans are stored as 1 or 0; the readers turn any non-zero value back into true, and
        // the enrolled and public queries filter on the literal 1.
        val _tmp: Int = if (entity.isPublic) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isUserEnrolled) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        // The three counts are Ints widened to Long for binding and read back with getInt, so
        // values within Int range survive the round trip unchanged.
        statement.bindLong(6, entity.estimatedContentLength.toLong())
        statement.bindLong(7, entity.totalSteps.toLong())
        statement.bindLong(8, entity.completedSteps.toLong())
        // folderIds is stored as the text that ModelTypeConverters.longsToDb returns; when it
        // returns null the column becomes NULL, and the readers later pass that NULL back to
        // dbToLongs as null.
        val _tmp_2: String? = ModelTypeConverters.longsToDb(entity.folderIds)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_2)
        }
        // dueDate is stored as the Long that DataTypeConverters.fromLocalDate returns, or NULL
        // when it returns null; the readers convert the same column back with toLocalDate.
        val _tmp_3: Long? = DataTypeConverters.fromLocalDate(entity.dueDate)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_3)
        }
        val _tmp_4: Int = if (entity.isAssigned) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        statement.bindLong(12, entity.sortOrder.toLong())
        // The owner is read once into a local so the null check and the four binds see the same
        // object; its fields go to owner_id, owner_title, owner_initials and owner_imageUrl.
        val _tmpOwner: MinimalUser? = entity.owner
        if (_tmpOwner != null) {
          // owner_id is bound with bindLong, so a present owner always writes a non-null owner_id,
          // which is what lets the readers tell a present owner from an absent one.
          statement.bindLong(13, _tmpOwner.id)
          if (_tmpOwner.title == null) {
            statement.bindNull(14)
          } else {
            statement.bindString(14, _tmpOwner.title)
          }
          if (_tmpOwner.initials == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpOwner.initials)
          }
          if (_tmpOwner.imageUrl == null) {
            statement.bindNull(16)
          } else {
            statement.bindString(16, _tmpOwner.imageUrl)
          }
        } else {
          // Without an owner all four owner columns become NULL, which is exactly the state the
          // readers map back to a null owner.
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
        }
      }
    }
    // Delete adapter: the row is chosen by id alone, bound at the single placeholder.
    this.__deletionOrUpdateAdapterOfLearningPath = object :
        EntityDeletionOrUpdateAdapter<LearningPath>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `learning_path` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LearningPath) {
        statement.bindLong(1, entity.id)
      }
    }
    // The update adapter is kept for update().
    this.__updateAdapterOfLearningPath = object : EntityDeletionOrUpdateAdapter<LearningPath>(__db) {
      // OR ABORT makes a constraint violation fail this statement with an exception; in update
      // that exception skips setTransactionSuccessful, so the transaction rolls back.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `learning_path` SET `id` = ?,`title` = ?,`description` = ?,`isPublic` = ?,`isUserEnrolled` = ?,`estimatedContentLength` = ?,`totalSteps` = ?,`completedSteps` = ?,`folderIds` = ?,`dueDate` = ?,`isAssigned` = ?,`sortOrder` = ?,`owner_id` = ?,`owner_title` = ?,`owner_initials` = ?,`owner_imageUrl` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LearningPath) {
        // Positions 1 to 16 mirror the insert binding exactly; position 1 sets id to the value it
        // already has, because that same id is the WHERE key at position 17.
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
        val _tmp: Int = if (entity.isPublic) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isUserEnrolled) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.estimatedContentLength.toLong())
        statement.bindLong(7, entity.totalSteps.toLong())
        statement.bindLong(8, entity.completedSteps.toLong())
        val _tmp_2: String? = ModelTypeConverters.longsToDb(entity.folderIds)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_2)
        }
        val _tmp_3: Long? = DataTypeConverters.fromLocalDate(entity.dueDate)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_3)
        }
        val _tmp_4: Int = if (entity.isAssigned) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        statement.bindLong(12, entity.sortOrder.toLong())
        val _tmpOwner: MinimalUser? = entity.owner
        if (_tmpOwner != null) {
          statement.bindLong(13, _tmpOwner.id)
          if (_tmpOwner.title == null) {
            statement.bindNull(14)
          } else {
            statement.bindString(14, _tmpOwner.title)
          }
          if (_tmpOwner.initials == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpOwner.initials)
          }
          if (_tmpOwner.imageUrl == null) {
            statement.bindNull(16)
          } else {
            statement.bindString(16, _tmpOwner.imageUrl)
          }
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
        }
        // The seventeenth placeholder is the WHERE id; if no stored row has this id the UPDATE
        // changes nothing and raises no error.
        statement.bindLong(17, entity.id)
      }
    }
    // Shared statement: acquire hands out the compiled statement and the id placeholder is bound
    // afresh on each use.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM learning_path WHERE id = ?"
    }
    // Has no parameters, so nothing needs binding between acquire and execution.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM learning_path"
    }
  }

  /**
   * Runs the update adapter for one path in a transaction on Room's transaction executor; the
   * changed-row count from handle is not returned, so an id with no stored row completes normally.
   */
  public override suspend fun update(learningPath: LearningPath) {
    val _entity: LearningPath = learningPath as LearningPath
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the change back.
        __db.beginTransaction()
        try {
          __updateAdapterOfLearningPath.handle(_entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Deletes the row with this id in a transaction; an id that is not stored deletes no rows and
   * returns normally.
   */
  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true, object
      : Callable<Unit> {
    public override fun call() {
      // The acquired statement must be handed back by release in the finally, even when the delete
      // throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      // The id is bound before the transaction starts; binding only fills the statement and does
      // not touch the table.
      _stmt.bindLong(_argIndex, id)
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the number of deleted rows, which is discarded here.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        // endTransaction commits or rolls back first, and release follows so the statement is
        // returned on both paths.
        __db.endTransaction()
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Returns the path with this id or null; the query is acquired and bound on the calling thread
   * and read inside the callable on Room's query executor.
   */
  public override suspend fun getById(id: Long): LearningPath? {
    val _sql: String = "SELECT * FROM learning_path WHERE id = ?"
    // Takes a pooled query with room for one argument; the finally inside call hands it back with
    // release once the cursor is done.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // The signal goes to CoroutinesRoom.execute, which cancels it when the awaiting coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means this read opens no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<LearningPath?> {
      public override fun call(): LearningPath? {
        // Runs the bound SELECT and returns a cursor that must be closed, which the finally below
        // does.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so the order in which SELECT * returns them does not
          // matter; a column missing from the table makes getColumnIndexOrThrow throw before any
          // row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfIsPublic: Int = getColumnIndexOrThrow(_cursor, "isPublic")
          val _cursorIndexOfIsUserEnrolled: Int = getColumnIndexOrThrow(_cursor, "isUserEnrolled")
          val _cursorIndexOfEstimatedContentLength: Int = getColumnIndexOrThrow(_cursor, "estimatedContentLength")
          val _cursorIndexOfTotalSteps: Int = getColumnIndexOrThrow(_cursor, "totalSteps")
          val _cursorIndexOfCompletedSteps: Int = getColumnIndexOrThrow(_cursor, "completedSteps")
          val _cursorIndexOfFolderIds: Int = getColumnIndexOrThrow(_cursor, "folderIds")
          val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
          val _cursorIndexOfIsAssigned: Int = getColumnIndexOrThrow(_cursor, "isAssigned")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfTitle_1: Int = getColumnIndexOrThrow(_cursor, "owner_title")
          val _cursorIndexOfInitials: Int = getColumnIndexOrThrow(_cursor, "owner_initials")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "owner_imageUrl")
          // Only the first row is mapped; when the cursor is empty moveToFirst is false and the
          // result is null.
          val _result: LearningPath?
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
            val _tmpIsPublic: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsPublic)
            // Any non-zero value reads as true: 1 gives true, 0 gives false, and a 2 written by
            // other SQL would also give true.
            _tmpIsPublic = _tmp != 0
            val _tmpIsUserEnrolled: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEnrolled)
            _tmpIsUserEnrolled = _tmp_1 != 0
            val _tmpEstimatedContentLength: Int
            _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
            val _tmpTotalSteps: Int
            _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps)
            val _tmpCompletedSteps: Int
            _tmpCompletedSteps = _cursor.getInt(_cursorIndexOfCompletedSteps)
            val _tmpFolderIds: LongArray
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfFolderIds)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFolderIds)
            }
            // The column reaches dbToLongs even when NULL; if the converter returns null, error
            // throws IllegalStateException with this message, the finally still closes the cursor,
            // and the caller gets the exception instead of a path.
            _tmpFolderIds = ModelTypeConverters.dbToLongs(_tmp_2) ?:
                error("Expected non-null long[], but it was null.")
            val _tmpDueDate: LocalDate?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDueDate)
            }
            // A NULL dueDate column is passed to toLocalDate as null, and whatever it returns,
            // null included, becomes the path's dueDate.
            _tmpDueDate = DataTypeConverters.toLocalDate(_tmp_3)
            val _tmpIsAssigned: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAssigned)
            _tmpIsAssigned = _tmp_4 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            // Owner rule: the owner is null only when all four owner columns are NULL; if any one
            // holds a value a MinimalUser is built, so a path stored with an owner whose title,
            // initials and imageUrl are null still gets that owner back through its stored
            // owner_id.
            val _tmpOwner: MinimalUser?
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) &&
                _cursor.isNull(_cursorIndexOfInitials) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              val _tmpId_1: Long
              // owner_id is read with getLong without a null check of its own, while title,
              // initials and imageUrl each keep NULL as null.
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1)
              }
              val _tmpInitials: String?
              if (_cursor.isNull(_cursorIndexOfInitials)) {
                _tmpInitials = null
              } else {
                _tmpInitials = _cursor.getString(_cursorIndexOfInitials)
              }
              val _tmpImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
              }
              _tmpOwner = MinimalUser(_tmpId_1,_tmpTitle_1,_tmpInitials,_tmpImageUrl)
            } else {
              _tmpOwner = null
            }
            // The constructor's argument order differs from the column order: owner comes fourth,
            // right after description, although its columns come last in the table.
            _result =
                LearningPath(_tmpId,_tmpTitle,_tmpDescription,_tmpOwner,_tmpIsPublic,_tmpIsUserEnrolled,_tmpEstimatedContentLength,_tmpTotalSteps,_tmpCompletedSteps,_tmpFolderIds,_tmpDueDate,_tmpIsAssigned,_tmpSortOrder)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor and releasing the pooled query run whether mapping succeeded or
          // threw, so a converter error leaks neither.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Loads every path whose id is in ids; the SQL is built per call because the number of
   * placeholders depends on ids.size.
   */
  public override suspend fun getByIds(ids: LongArray): List<LearningPath> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM learning_path WHERE id IN (")
    val _inputSize: Int = ids.size
    // One placeholder per id, then the closing parenthesis.
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    // For ids of size 3 the SQL ends in IN (?,?,?) and the query is acquired with 3 argument
    // slots.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Arguments are bound in array order: [7, 9, 12] binds 7 at 1, 9 at 2 and 12 at 3. A repeated
    // id still matches its row once, so the result can be shorter than ids.
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<LearningPath>> {
      public override fun call(): List<LearningPath> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfIsPublic: Int = getColumnIndexOrThrow(_cursor, "isPublic")
          val _cursorIndexOfIsUserEnrolled: Int = getColumnIndexOrThrow(_cursor, "isUserEnrolled")
          val _cursorIndexOfEstimatedContentLength: Int = getColumnIndexOrThrow(_cursor, "estimatedContentLength")
          val _cursorIndexOfTotalSteps: Int = getColumnIndexOrThrow(_cursor, "totalSteps")
          val _cursorIndexOfCompletedSteps: Int = getColumnIndexOrThrow(_cursor, "completedSteps")
          val _cursorIndexOfFolderIds: Int = getColumnIndexOrThrow(_cursor, "folderIds")
          val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
          val _cursorIndexOfIsAssigned: Int = getColumnIndexOrThrow(_cursor, "isAssigned")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfTitle_1: Int = getColumnIndexOrThrow(_cursor, "owner_title")
          val _cursorIndexOfInitials: Int = getColumnIndexOrThrow(_cursor, "owner_initials")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "owner_imageUrl")
          // Sized from the cursor's row count; with no ORDER BY the list follows the order SQLite
          // returns rows in, not the order of ids.
          val _result: MutableList<LearningPath> = ArrayList<LearningPath>(_cursor.count)
          // moveToNext starts before the first row, so an empty cursor leaves the list empty; each
          // row is mapped exactly as in getById.
          while (_cursor.moveToNext()) {
            val _item_1: LearningPath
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
            val _tmpIsPublic: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsPublic)
            _tmpIsPublic = _tmp != 0
            val _tmpIsUserEnrolled: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEnrolled)
            _tmpIsUserEnrolled = _tmp_1 != 0
            val _tmpEstimatedContentLength: Int
            _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
            val _tmpTotalSteps: Int
            _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps)
            val _tmpCompletedSteps: Int
            _tmpCompletedSteps = _cursor.getInt(_cursorIndexOfCompletedSteps)
            val _tmpFolderIds: LongArray
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfFolderIds)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFolderIds)
            }
            // A null from dbToLongs on any one row throws and discards the rows already mapped,
            // because the list is returned only after the loop ends.
            _tmpFolderIds = ModelTypeConverters.dbToLongs(_tmp_2) ?:
                error("Expected non-null long[], but it was null.")
            val _tmpDueDate: LocalDate?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDueDate)
            }
            _tmpDueDate = DataTypeConverters.toLocalDate(_tmp_3)
            val _tmpIsAssigned: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAssigned)
            _tmpIsAssigned = _tmp_4 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            // Same owner rule as getById: the owner is null only when all four owner columns are
            // NULL.
            val _tmpOwner: MinimalUser?
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) &&
                _cursor.isNull(_cursorIndexOfInitials) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1)
              }
              val _tmpInitials: String?
              if (_cursor.isNull(_cursorIndexOfInitials)) {
                _tmpInitials = null
              } else {
                _tmpInitials = _cursor.getString(_cursorIndexOfInitials)
              }
              val _tmpImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
              }
              _tmpOwner = MinimalUser(_tmpId_1,_tmpTitle_1,_tmpInitials,_tmpImageUrl)
            } else {
              _tmpOwner = null
            }
            _item_1 =
                LearningPath(_tmpId,_tmpTitle,_tmpDescription,_tmpOwner,_tmpIsPublic,_tmpIsUserEnrolled,_tmpEstimatedContentLength,_tmpTotalSteps,_tmpCompletedSteps,_tmpFolderIds,_tmpDueDate,_tmpIsAssigned,_tmpSortOrder)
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
   * Inserts or replaces one path in a transaction and returns the rowid that insertAndReturnId
   * reports.
   */
  public override suspend fun insert(learningPath: LearningPath): Long {
    val _entity: LearningPath = learningPath as LearningPath
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          // Under REPLACE a conflicting row is removed before the new one is written, so the
          // returned rowid belongs to the newly written row.
          val _result: Long = __insertionAdapterOfLearningPath.insertAndReturnId(_entity)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Writes every path in one transaction and returns one rowid per path, in the collection's
   * iteration order; an empty collection writes nothing and yields an empty array.
   */
  public override suspend fun insertAll(learningPaths: Collection<LearningPath>): LongArray =
      CoroutinesRoom.execute(__db, true, object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        // The insert statement is bound and executed once per path, each time with the REPLACE
        // behaviour described at the adapter.
        val _result: LongArray = __insertionAdapterOfLearningPath.insertAndReturnIdsArray(learningPaths)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // If any single insert throws, setTransactionSuccessful is never reached and
        // endTransaction rolls back the paths already written, so the table never keeps part of a
        // batch.
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes every row in one transaction; on an empty table it deletes nothing and returns
   * normally.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        // The number of deleted rows from executeUpdateDelete is not used.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * All enrolled paths in ascending sortOrder, loaded into memory at once with no limit.
   */
  public override suspend fun getEnrolledPaths(): List<LearningPath> {
    // isUserEnrolled = 1 matches the 1 that bind writes for true; rows with equal sortOrder have
    // no defined order among themselves.
    val _sql: String = "SELECT * FROM learning_path WHERE isUserEnrolled = 1 ORDER by sortOrder ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<LearningPath>> {
      public override fun call(): List<LearningPath> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfIsPublic: Int = getColumnIndexOrThrow(_cursor, "isPublic")
          val _cursorIndexOfIsUserEnrolled: Int = getColumnIndexOrThrow(_cursor, "isUserEnrolled")
          val _cursorIndexOfEstimatedContentLength: Int = getColumnIndexOrThrow(_cursor, "estimatedContentLength")
          val _cursorIndexOfTotalSteps: Int = getColumnIndexOrThrow(_cursor, "totalSteps")
          val _cursorIndexOfCompletedSteps: Int = getColumnIndexOrThrow(_cursor, "completedSteps")
          val _cursorIndexOfFolderIds: Int = getColumnIndexOrThrow(_cursor, "folderIds")
          val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
          val _cursorIndexOfIsAssigned: Int = getColumnIndexOrThrow(_cursor, "isAssigned")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfTitle_1: Int = getColumnIndexOrThrow(_cursor, "owner_title")
          val _cursorIndexOfInitials: Int = getColumnIndexOrThrow(_cursor, "owner_initials")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "owner_imageUrl")
          // Rows are appended in cursor order, so the list keeps the sortOrder sequence of the
          // ORDER BY.
          val _result: MutableList<LearningPath> = ArrayList<LearningPath>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: LearningPath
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
            val _tmpIsPublic: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsPublic)
            _tmpIsPublic = _tmp != 0
            val _tmpIsUserEnrolled: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEnrolled)
            _tmpIsUserEnrolled = _tmp_1 != 0
            val _tmpEstimatedContentLength: Int
            _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
            val _tmpTotalSteps: Int
            _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps)
            val _tmpCompletedSteps: Int
            _tmpCompletedSteps = _cursor.getInt(_cursorIndexOfCompletedSteps)
            val _tmpFolderIds: LongArray
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfFolderIds)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFolderIds)
            }
            // As in the other readers, a null from dbToLongs aborts the whole call rather than
            // skipping the row.
            _tmpFolderIds = ModelTypeConverters.dbToLongs(_tmp_2) ?:
                error("Expected non-null long[], but it was null.")
            val _tmpDueDate: LocalDate?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDueDate)
            }
            _tmpDueDate = DataTypeConverters.toLocalDate(_tmp_3)
            val _tmpIsAssigned: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAssigned)
            _tmpIsAssigned = _tmp_4 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            // The owner is rebuilt under the same all-four-NULL rule as in getById.
            val _tmpOwner: MinimalUser?
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) &&
                _cursor.isNull(_cursorIndexOfInitials) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1)
              }
              val _tmpInitials: String?
              if (_cursor.isNull(_cursorIndexOfInitials)) {
                _tmpInitials = null
              } else {
                _tmpInitials = _cursor.getString(_cursorIndexOfInitials)
              }
              val _tmpImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
              }
              _tmpOwner = MinimalUser(_tmpId_1,_tmpTitle_1,_tmpInitials,_tmpImageUrl)
            } else {
              _tmpOwner = null
            }
            _item =
                LearningPath(_tmpId,_tmpTitle,_tmpDescription,_tmpOwner,_tmpIsPublic,_tmpIsUserEnrolled,_tmpEstimatedContentLength,_tmpTotalSteps,_tmpCompletedSteps,_tmpFolderIds,_tmpDueDate,_tmpIsAssigned,_tmpSortOrder)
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
   * First page of enrolled paths in sortOrder order, holding at most limit rows.
   */
  public override suspend fun getEnrolledPage(limit: Int): List<LearningPath> {
    val _sql: String =
        "SELECT * FROM learning_path WHERE isUserEnrolled = 1 ORDER by sortOrder ASC LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // limit is bound as given: 5 yields at most the five lowest-sortOrder enrolled rows, 0 yields
    // an empty list, and a negative value removes SQLite's upper bound so every enrolled path
    // comes back.
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 2
    // The offset is always bound to 0.
    _statement.bindLong(_argIndex, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<LearningPath>> {
      public override fun call(): List<LearningPath> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfIsPublic: Int = getColumnIndexOrThrow(_cursor, "isPublic")
          val _cursorIndexOfIsUserEnrolled: Int = getColumnIndexOrThrow(_cursor, "isUserEnrolled")
          val _cursorIndexOfEstimatedContentLength: Int = getColumnIndexOrThrow(_cursor, "estimatedContentLength")
          val _cursorIndexOfTotalSteps: Int = getColumnIndexOrThrow(_cursor, "totalSteps")
          val _cursorIndexOfCompletedSteps: Int = getColumnIndexOrThrow(_cursor, "completedSteps")
          val _cursorIndexOfFolderIds: Int = getColumnIndexOrThrow(_cursor, "folderIds")
          val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
          val _cursorIndexOfIsAssigned: Int = getColumnIndexOrThrow(_cursor, "isAssigned")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfTitle_1: Int = getColumnIndexOrThrow(_cursor, "owner_title")
          val _cursorIndexOfInitials: Int = getColumnIndexOrThrow(_cursor, "owner_initials")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "owner_imageUrl")
          // Presized from the cursor count, which here never exceeds limit when limit is not
          // negative.
          val _result: MutableList<LearningPath> = ArrayList<LearningPath>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: LearningPath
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
            val _tmpIsPublic: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsPublic)
            _tmpIsPublic = _tmp != 0
            val _tmpIsUserEnrolled: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEnrolled)
            _tmpIsUserEnrolled = _tmp_1 != 0
            val _tmpEstimatedContentLength: Int
            _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
            val _tmpTotalSteps: Int
            _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps)
            val _tmpCompletedSteps: Int
            _tmpCompletedSteps = _cursor.getInt(_cursorIndexOfCompletedSteps)
            val _tmpFolderIds: LongArray
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfFolderIds)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFolderIds)
            }
            // A row whose folderIds converts to null throws here, and no page is returned.
            _tmpFolderIds = ModelTypeConverters.dbToLongs(_tmp_2) ?:
                error("Expected non-null long[], but it was null.")
            val _tmpDueDate: LocalDate?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDueDate)
            }
            _tmpDueDate = DataTypeConverters.toLocalDate(_tmp_3)
            val _tmpIsAssigned: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAssigned)
            _tmpIsAssigned = _tmp_4 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            // Owner rebuilt only when at least one of the four owner columns holds a value.
            val _tmpOwner: MinimalUser?
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) &&
                _cursor.isNull(_cursorIndexOfInitials) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1)
              }
              val _tmpInitials: String?
              if (_cursor.isNull(_cursorIndexOfInitials)) {
                _tmpInitials = null
              } else {
                _tmpInitials = _cursor.getString(_cursorIndexOfInitials)
              }
              val _tmpImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
              }
              _tmpOwner = MinimalUser(_tmpId_1,_tmpTitle_1,_tmpInitials,_tmpImageUrl)
            } else {
              _tmpOwner = null
            }
            // Mapped into LearningPath with owner as the fourth argument, as in the other readers.
            _item =
                LearningPath(_tmpId,_tmpTitle,_tmpDescription,_tmpOwner,_tmpIsPublic,_tmpIsUserEnrolled,_tmpEstimatedContentLength,_tmpTotalSteps,_tmpCompletedSteps,_tmpFolderIds,_tmpDueDate,_tmpIsAssigned,_tmpSortOrder)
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
   * The stored public paths, newest (highest id) first; at most [limit] of them.
   */
  public override suspend fun getPublishedPage(limit: Int): List<LearningPath> {
    // isPublic = 1 matches the 1 written for true, and ORDER BY is applied before LIMIT: with
    // limit 3 and public ids 4, 9, 15 and 20, the result is 20, 15, 9.
    val _sql: String = "SELECT * FROM learning_path WHERE isPublic = 1 ORDER BY id DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A limit of 0 returns no rows, and a negative limit removes SQLite's upper bound so every
    // public path is returned.
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<LearningPath>> {
      public override fun call(): List<LearningPath> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfIsPublic: Int = getColumnIndexOrThrow(_cursor, "isPublic")
          val _cursorIndexOfIsUserEnrolled: Int = getColumnIndexOrThrow(_cursor, "isUserEnrolled")
          val _cursorIndexOfEstimatedContentLength: Int = getColumnIndexOrThrow(_cursor, "estimatedContentLength")
          val _cursorIndexOfTotalSteps: Int = getColumnIndexOrThrow(_cursor, "totalSteps")
          val _cursorIndexOfCompletedSteps: Int = getColumnIndexOrThrow(_cursor, "completedSteps")
          val _cursorIndexOfFolderIds: Int = getColumnIndexOrThrow(_cursor, "folderIds")
          val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
          val _cursorIndexOfIsAssigned: Int = getColumnIndexOrThrow(_cursor, "isAssigned")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfTitle_1: Int = getColumnIndexOrThrow(_cursor, "owner_title")
          val _cursorIndexOfInitials: Int = getColumnIndexOrThrow(_cursor, "owner_initials")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "owner_imageUrl")
          // Rows are appended as the cursor yields them, keeping descending id order.
          val _result: MutableList<LearningPath> = ArrayList<LearningPath>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: LearningPath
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
            val _tmpIsPublic: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsPublic)
            _tmpIsPublic = _tmp != 0
            val _tmpIsUserEnrolled: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEnrolled)
            _tmpIsUserEnrolled = _tmp_1 != 0
            val _tmpEstimatedContentLength: Int
            _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
            val _tmpTotalSteps: Int
            _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps)
            val _tmpCompletedSteps: Int
            _tmpCompletedSteps = _cursor.getInt(_cursorIndexOfCompletedSteps)
            val _tmpFolderIds: LongArray
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfFolderIds)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFolderIds)
            }
            // A null from dbToLongs for any public row throws and ends the whole call.
            _tmpFolderIds = ModelTypeConverters.dbToLongs(_tmp_2) ?:
                error("Expected non-null long[], but it was null.")
            val _tmpDueDate: LocalDate?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDueDate)
            }
            _tmpDueDate = DataTypeConverters.toLocalDate(_tmp_3)
            val _tmpIsAssigned: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAssigned)
            _tmpIsAssigned = _tmp_4 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            // Same all-four-NULL owner rule as the other readers.
            val _tmpOwner: MinimalUser?
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) &&
                _cursor.isNull(_cursorIndexOfInitials) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1)
              }
              val _tmpInitials: String?
              if (_cursor.isNull(_cursorIndexOfInitials)) {
                _tmpInitials = null
              } else {
                _tmpInitials = _cursor.getString(_cursorIndexOfInitials)
              }
              val _tmpImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
              }
              _tmpOwner = MinimalUser(_tmpId_1,_tmpTitle_1,_tmpInitials,_tmpImageUrl)
            } else {
              _tmpOwner = null
            }
            // Constructor arguments follow the same order as in getById, with owner fourth.
            _item =
                LearningPath(_tmpId,_tmpTitle,_tmpDescription,_tmpOwner,_tmpIsPublic,_tmpIsUserEnrolled,_tmpEstimatedContentLength,_tmpTotalSteps,_tmpCompletedSteps,_tmpFolderIds,_tmpDueDate,_tmpIsAssigned,_tmpSortOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          // Cursor and pooled query are released on every exit from call, including the error
          // thrown for a null folderIds.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
