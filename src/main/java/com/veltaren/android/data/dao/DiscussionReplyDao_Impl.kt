/*
 * Maps DiscussionReply objects to and from rows of the discussion_reply table through Room,
 * flattening the nested MinimalUser into four user_ columns. The write methods insert, insertAll,
 * delete and deleteById each run their work inside a database transaction via
 * CoroutinesRoom.execute. The read methods getById, getByIds and getByDiscussionId bind their
 * arguments to a pooled RoomSQLiteQuery and run it with a cancellation signal. All three reads
 * rebuild objects the same way: they find column indexes by name, restore nullable fields with
 * isNull checks, and treat a row whose four user columns are all NULL as having no user. Pooled
 * statements are released and cursors closed in finally blocks, so this happens even when a step
 * throws.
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
import com.veltaren.android.data.model.DiscussionReply
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.concurrent.Callable
import org.threeten.bp.Instant

/**
 * Builds its statement adapters once in init, and every method reuses them against the single
 * database passed in.
 */
@Suppress("UNCHECKED_CAST")
public class DiscussionReplyDao_Impl(
  __db: RoomDatabase,
) : DiscussionReplyDao() {
  /**
   * Database that every adapter, shared statement and query runs against; transactions are begun
   * and ended on it directly.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so inserting a reply whose id already exists replaces that row instead
   * of failing.
   */
  private val __insertionAdapterOfDiscussionReply: EntityInsertionAdapter<DiscussionReply>

  /**
   * Matches on the primary key only, so every field of the passed entity except id is ignored when
   * deleting.
   */
  private val __deletionAdapterOfDiscussionReply: EntityDeletionOrUpdateAdapter<DiscussionReply>

  /**
   * Compiled once and reused by deleteById; each acquire must be followed by release so later
   * calls can get it again.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    this.__db = __db
    // The eight placeholders follow the column list in order, so bind must fill positions 1 to 8
    // in that same order.
    this.__insertionAdapterOfDiscussionReply = object : EntityInsertionAdapter<DiscussionReply>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `discussion_reply` (`id`,`body`,`discussionId`,`created`,`user_id`,`user_title`,`user_initials`,`user_imageUrl`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DiscussionReply) {
        statement.bindLong(1, entity.id.toLong())
        // A null body is stored as SQL NULL, and the reads turn a NULL body back into null.
        if (entity.body == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.body!!)
        }
        statement.bindLong(3, entity.discussionId)
        // created is stored as whatever Long DataTypeConverters.fromInstant returns, and a null
        // result is stored as NULL.
        val _tmpCreated: Long? = DataTypeConverters.fromInstant(entity.created)
        if (_tmpCreated == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpCreated)
        }
        val _tmpUser: MinimalUser? = entity.user
        // A present user fills columns 5 to 8, with each missing string stored as NULL; a null
        // user leaves all four NULL.
        if (_tmpUser != null) {
          statement.bindLong(5, _tmpUser.id.toLong())
          if (_tmpUser.title == null) {
            statement.bindNull(6)
          } else {
            statement.bindString(6, _tmpUser.title)
          }
          if (_tmpUser.initials == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmpUser.initials)
          }
          if (_tmpUser.imageUrl == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpUser.imageUrl)
          }
        } else {
          // All four user columns are set to NULL here, which is the exact pattern the reads map
          // back to a null user.
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
        }
      }
    }
    this.__deletionAdapterOfDiscussionReply = object : EntityDeletionOrUpdateAdapter<DiscussionReply>(__db) {
      // Only position 1 is bound, and it gets entity.id.
      protected override fun createQuery(): String = "DELETE FROM `discussion_reply` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DiscussionReply) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // The update adapter is built but never kept or used.
    object : EntityDeletionOrUpdateAdapter<DiscussionReply>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `discussion_reply` SET `id` = ?,`body` = ?,`discussionId` = ?,`created` = ?,`user_id` = ?,`user_title` = ?,`user_initials` = ?,`user_imageUrl` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DiscussionReply) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.body == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.body!!)
        }
        statement.bindLong(3, entity.discussionId)
        val _tmpCreated: Long? = DataTypeConverters.fromInstant(entity.created)
        if (_tmpCreated == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpCreated)
        }
        val _tmpUser: MinimalUser? = entity.user
        if (_tmpUser != null) {
          statement.bindLong(5, _tmpUser.id.toLong())
          if (_tmpUser.title == null) {
            statement.bindNull(6)
          } else {
            statement.bindString(6, _tmpUser.title)
          }
          if (_tmpUser.initials == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmpUser.initials)
          }
          if (_tmpUser.imageUrl == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpUser.imageUrl)
          }
        } else {
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
        }
        statement.bindLong(9, entity.id.toLong())
      }
    }
    // Targets the same table and key column as the deletion adapter, but takes a bare id, so
    // callers need no entity.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM discussion_reply WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * Returns the id that insertAndReturnId reports for the row. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   */
  public override suspend fun insert(entity: DiscussionReply): Long = CoroutinesRoom.execute(__db, true, Callable<Long> {
        __db.beginTransaction()
        try {
          val _result: Long = __insertionAdapterOfDiscussionReply.insertAndReturnId(entity as DiscussionReply)
          __db.setTransactionSuccessful()
          return@Callable _result
        } finally {
          __db.endTransaction()
        }
      })

  /**
   * Writes all rows in one transaction, so a failure on any element rolls back the whole batch.
   * The returned array holds one id per element, in the collection's iteration order, and an empty
   * collection gives an empty array.
   */
  public override suspend fun insertAll(entity: Collection<DiscussionReply>): LongArray =
      CoroutinesRoom.execute(__db, true, Callable<LongArray> {
        __db.beginTransaction()
        try {
          val _result: LongArray = __insertionAdapterOfDiscussionReply.insertAndReturnIdsArray(entity)
          __db.setTransactionSuccessful()
          return@Callable _result
        } finally {
          __db.endTransaction()
        }
      })

  /**
   * Deletes the row whose id equals entity.id; if no row matches, nothing changes and no error is
   * raised.
   */
  public override suspend fun delete(entity: DiscussionReply) {
    CoroutinesRoom.execute(__db, true,
        Callable<Unit> {
          __db.beginTransaction()
          try {
            // The affected-row count returned by handle is discarded.
            __deletionAdapterOfDiscussionReply.handle(entity as DiscussionReply)
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        })
  }

  /**
   * Deletes by raw id without loading the entity; a missing id deletes nothing.
   */
  public override suspend fun deleteById(id: Long) {
    CoroutinesRoom.execute(__db, true,
        Callable<Unit> {
          // The statement is taken before the transaction starts and released in finally after it
          // ends, even when executeUpdateDelete throws.
          val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
          _stmt.bindLong(1, id)
          __db.beginTransaction()
          try {
            // The number of deleted rows is discarded.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteById.release(_stmt)
          }
        })
  }

  /**
   * Returns the first row whose id matches, or null when the table has no such row.
   */
  public override suspend fun getById(id: Long): DiscussionReply? {
    val _sql: String = "SELECT * FROM discussion_reply WHERE id = ?"
    // Pooled query sized for one argument; it goes back to the pool in finally, after the cursor
    // is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // The signal lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passing false runs the read without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<DiscussionReply?> {
      val _cursor: Cursor = query(__db, _statement, false)
      try {
        // Indexes are looked up by name, so the column order of SELECT * does not matter; a
        // missing column makes getColumnIndexOrThrow throw.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
        val _cursorIndexOfDiscussionId: Int = getColumnIndexOrThrow(_cursor, "discussionId")
        val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
        val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
        val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor, "user_initials")
        val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor, "user_imageUrl")
        val _result: DiscussionReply?
        if (_cursor.moveToFirst()) {
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpBody: String?
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfBody)
          }
          val _tmpDiscussionId: Long
          _tmpDiscussionId = _cursor.getLong(_cursorIndexOfDiscussionId)
          val _tmpCreated: Instant?
          val _tmp: Long?
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp = null
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreated)
          }
          // When the created column is NULL, toInstant is passed null.
          _tmpCreated = DataTypeConverters.toInstant(_tmp)
          val _tmpUser: MinimalUser?
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) &&
              _cursor.isNull(_cursorIndexOfUserInitials) && _cursor.isNull(_cursorIndexOfUserImageUrl)) {
            _tmpUser = null
          } else {
            val _tmpId_1: Long
            _tmpId_1 = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfUserTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfUserTitle)
            }
            val _tmpInitials: String?
            if (_cursor.isNull(_cursorIndexOfUserInitials)) {
              _tmpInitials = null
            } else {
              _tmpInitials = _cursor.getString(_cursorIndexOfUserInitials)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
            }
            _tmpUser = MinimalUser(_tmpId_1, _tmpTitle, _tmpInitials, _tmpImageUrl)
          }
          // Constructor arguments come in the order id, body, discussionId, created, user.
          _result = DiscussionReply(_tmpId, _tmpBody, _tmpDiscussionId, _tmpCreated, _tmpUser)
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Fetches every reply whose id appears in ids, using one IN query with one placeholder per
   * element.
   */
  public override suspend fun getByIds(ids: LongArray): List<DiscussionReply> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM discussion_reply WHERE id IN (")
    val _inputSize: Int = ids.size
    // Completes the IN clause for the given number of ids.
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    // The argument count equals ids.size. For ids [4, 9, 12], the SQL ends in IN (?,?,?) and the
    // loop below binds 4, 9 and 12 to positions 1 to 3.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Placeholder positions start at 1, so binding begins there and advances once per id.
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<DiscussionReply>> {
      val _cursor: Cursor = query(__db, _statement, false)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
        val _cursorIndexOfDiscussionId: Int = getColumnIndexOrThrow(_cursor, "discussionId")
        val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
        val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
        val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor, "user_initials")
        val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor, "user_imageUrl")
        // The list is presized to the cursor's row count, so appending rows does not grow it.
        val _result: MutableList<DiscussionReply> = ArrayList<DiscussionReply>(_cursor.getCount())
        // There is no ORDER BY, so rows need not follow the order of ids. An id with no row is
        // simply absent, and an id repeated in ids still matches its row only once.
        while (_cursor.moveToNext()) {
          val _item_1: DiscussionReply
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpBody: String?
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfBody)
          }
          val _tmpDiscussionId: Long
          _tmpDiscussionId = _cursor.getLong(_cursorIndexOfDiscussionId)
          val _tmpCreated: Instant?
          val _tmp: Long?
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp = null
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreated)
          }
          _tmpCreated = DataTypeConverters.toInstant(_tmp)
          val _tmpUser: MinimalUser?
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) &&
              _cursor.isNull(_cursorIndexOfUserInitials) && _cursor.isNull(_cursorIndexOfUserImageUrl)) {
            _tmpUser = null
          } else {
            val _tmpId_1: Long
            _tmpId_1 = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfUserTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfUserTitle)
            }
            val _tmpInitials: String?
            if (_cursor.isNull(_cursorIndexOfUserInitials)) {
              _tmpInitials = null
            } else {
              _tmpInitials = _cursor.getString(_cursorIndexOfUserInitials)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
            }
            _tmpUser = MinimalUser(_tmpId_1, _tmpTitle, _tmpInitials, _tmpImageUrl)
          }
          _item_1 = DiscussionReply(_tmpId, _tmpBody, _tmpDiscussionId, _tmpCreated, _tmpUser)
          _result.add(_item_1)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Returns all replies of one discussion, or an empty list when it has none.
   */
  public override suspend fun getByDiscussionId(discussionId: Long): List<DiscussionReply> {
    // Sorted by id descending, so replies with ids 3, 7 and 5 come back as 7, 5, 3.
    val _sql: String = "SELECT * FROM discussion_reply WHERE discussionId = ? ORDER BY id DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, discussionId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<DiscussionReply>> {
      val _cursor: Cursor = query(__db, _statement, false)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
        val _cursorIndexOfDiscussionId: Int = getColumnIndexOrThrow(_cursor, "discussionId")
        val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
        val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
        val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor, "user_initials")
        val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor, "user_imageUrl")
        // The list is presized to the number of matching rows.
        val _result: MutableList<DiscussionReply> = ArrayList<DiscussionReply>(_cursor.getCount())
        // Each row is rebuilt with the same null rules as getById, including the all-NULL test for
        // the user.
        while (_cursor.moveToNext()) {
          val _item: DiscussionReply
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpBody: String?
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfBody)
          }
          val _tmpDiscussionId: Long
          _tmpDiscussionId = _cursor.getLong(_cursorIndexOfDiscussionId)
          val _tmpCreated: Instant?
          val _tmp: Long?
          if (_cursor.isNull(_cursorIndexOfCreated)) {
            _tmp = null
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreated)
          }
          _tmpCreated = DataTypeConverters.toInstant(_tmp)
          val _tmpUser: MinimalUser?
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) &&
              _cursor.isNull(_cursorIndexOfUserInitials) && _cursor.isNull(_cursorIndexOfUserImageUrl)) {
            _tmpUser = null
          } else {
            val _tmpId_1: Long
            _tmpId_1 = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfUserTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfUserTitle)
            }
            val _tmpInitials: String?
            if (_cursor.isNull(_cursorIndexOfUserInitials)) {
              _tmpInitials = null
            } else {
              _tmpInitials = _cursor.getString(_cursorIndexOfUserInitials)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
            }
            _tmpUser = MinimalUser(_tmpId_1, _tmpTitle, _tmpInitials, _tmpImageUrl)
          }
          _item = DiscussionReply(_tmpId, _tmpBody, _tmpDiscussionId, _tmpCreated, _tmpUser)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        // The cursor is closed before the query is released to the pool, on both the normal path
        // and the exception path.
        _cursor.close()
        _statement.release()
      }
    })
  }
}
