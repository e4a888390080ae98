/*
 * Stores and loads Announcement rows in an SQLite table through Room, flattening each
 * announcement's optional MinimalUser into four user_ columns on write and rebuilding it on read.
 * Writes go through CoroutinesRoom.execute with the transaction flag set, and each also opens its
 * own transaction on _databaseImpl that is marked successful only when the statement returns
 * without throwing. Reads acquire a pooled RoomSQLiteQuery, bind their arguments before switching
 * threads, and map cursor rows back to Announcement by column name. Shared statements and adapters
 * are built once in init and reused by every call, so init must finish before any method runs.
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
import com.veltaren.android.data.model.Announcement
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.concurrent.Callable
import org.threeten.bp.Instant

/**
 * Holds one RoomDatabase and the compiled statements for it; every suspend method below dispatches
 * its work through CoroutinesRoom.execute on that database.
 */
public class AnnouncementDao_Impl(
  database: RoomDatabase,
) : AnnouncementDao() {
  /**
   * Every query, transaction and shared statement in this class runs against this one database, so
   * begin, setTransactionSuccessful and end calls always pair on the same object.
   */
  val _databaseImpl: RoomDatabase

  /**
   * Used by insert and insertAll; because its SQL is INSERT OR REPLACE, a new row that clashes
   * with an existing row on a unique or primary key constraint replaces that row instead of
   * failing.
   */
  val insertionAdapterOfAnnouncement: EntityInsertionAdapter<Announcement>

  /**
   * Used only by delete; it matches rows on id alone, so every other field of the passed
   * Announcement is ignored.
   */
  val deletionOrUpdateAdapterOfAnnouncement: EntityDeletionOrUpdateAdapter<Announcement>

  /**
   * Compiled once and handed out by acquire; each caller must release it in a finally block so the
   * next caller can reuse it.
   */
  val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * Same acquire and release contract as the delete-by-id statement, but it removes every row of
   * one course.
   */
  val __preparedStmtOfDeleteByCourseId: SharedSQLiteStatement

  init {
    this._databaseImpl = database
    this.insertionAdapterOfAnnouncement = object : EntityInsertionAdapter<Announcement>(database) {
      // The nine column names fix the bind order: indices 1 to 9 in bind below must follow this
      // list exactly, or values land in the wrong columns.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `Announcement` (`id`,`courseId`,`content`,`title`,`created`,`user_id`,`user_title`,`user_initials`,`user_imageUrl`) VALUES (?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: Announcement) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.courseId.toLong())
        // bindString takes a non-null String, so a null field is bound as SQL NULL instead, and
        // the read methods turn that NULL back into null.
        if (entity.content == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.content!!)
        }
        if (entity.title == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.title!!)
        }
        // created is stored as a Long produced by DataTypeConverters.fromInstant; when the
        // converter returns null the column is written as NULL.
        val _tmp: Long? = DataTypeConverters.fromInstant(entity.created)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        // The embedded user is flattened into columns 6 to 9; a null user writes NULL into all
        // four, which is the exact pattern the readers use to decide that a row has no user.
        val _tmpUser: MinimalUser? = entity.user
        if (_tmpUser != null) {
          statement.bindLong(6, _tmpUser.id.toLong())
          if (_tmpUser.title == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmpUser.title)
          }
          if (_tmpUser.initials == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpUser.initials)
          }
          if (_tmpUser.imageUrl == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpUser.imageUrl)
          }
        } else {
          // All four user columns must be NULL together here; leaving any of them set would make
          // the readers build a MinimalUser for this row.
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
      }
    }
    this.deletionOrUpdateAdapterOfAnnouncement = object :
        EntityDeletionOrUpdateAdapter<Announcement>(database) {
      // Only the id placeholder is bound, so deleting an announcement that is not stored changes
      // no rows and raises no error.
      override fun createQuery(): String = "DELETE FROM `Announcement` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Announcement) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // The update adapter is created but not kept.
    object : EntityDeletionOrUpdateAdapter<Announcement>(database) {
      override fun createQuery(): String = "UPDATE OR ABORT `Announcement` SET `id` = ?,`courseId` = ?,`content` = ?,`title` = ?,`created` = ?,`user_id` = ?,`user_title` = ?,`user_initials` = ?,`user_imageUrl` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Announcement) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.courseId.toLong())
        if (entity.content == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.content!!)
        }
        if (entity.title == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.title!!)
        }
        val _tmp: Long? = DataTypeConverters.fromInstant(entity.created)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        val _tmpUser: MinimalUser? = entity.user
        if (_tmpUser != null) {
          statement.bindLong(6, _tmpUser.id.toLong())
          if (_tmpUser.title == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmpUser.title)
          }
          if (_tmpUser.initials == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpUser.initials)
          }
          if (_tmpUser.imageUrl == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpUser.imageUrl)
          }
        } else {
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
        statement.bindLong(10, entity.id.toLong())
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(database) {
      override fun createQuery(): String {
        // The table name is written in lower case here while the adapters quote it as
        // `Announcement`; SQLite matches table names without regard to case, so both refer to the
        // same table.
        val _query: String = "DELETE FROM announcement WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByCourseId = object : SharedSQLiteStatement(database) {
      override fun createQuery(): String {
        // Removes every announcement of the course in a single statement; a course with no rows
        // gives a zero-row delete, not an error.
        val _query: String = "DELETE FROM announcement WHERE courseId=?"
        return _query
      }
    }
  }

  /**
   * The explicit transaction wraps the adapter call so that if handle throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls back.
   */
  override suspend fun delete(announcement: Announcement): Unit = CoroutinesRoom.execute(_databaseImpl, true,
      object : Callable<Unit> {
    override fun call() {
      _databaseImpl.beginTransaction()
      try {
        // handle returns the number of deleted rows, which this method drops, so callers cannot
        // tell whether a row was actually removed.
        deletionOrUpdateAdapterOfAnnouncement.handle(announcement as Announcement)
        _databaseImpl.setTransactionSuccessful()
      } finally {
        _databaseImpl.endTransaction()
      }
    }
  })

  override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(_databaseImpl, true, object :
      Callable<Unit> {
    override fun call() {
      // The statement is acquired and bound before the transaction starts, and it is released in
      // the finally block after endTransaction, so it goes back to the shared slot even when the
      // delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      _stmt.bindLong(1, id)
      _databaseImpl.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        _databaseImpl.setTransactionSuccessful()
      } finally {
        _databaseImpl.endTransaction()
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Looks up one row by id on a non-transaction read; the cancellation signal lets a cancelled
   * coroutine abort the running query.
   */
  override suspend fun getById(id: Long): Announcement? {
    val _sql: String = "SELECT * FROM announcement WHERE id = ?"
    // The second argument is the number of bind slots, so it must equal the count of ? marks in
    // _sql, which is one here.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(_databaseImpl, false, _cancellationSignal, object : Callable<Announcement?> {
      override fun call(): Announcement? {
        val _cursor: Cursor = query(_databaseImpl, _statement, false, null)
        try {
          // Indices are looked up by name instead of position because the query uses SELECT *; a
          // missing column throws, so a table without the expected columns fails loudly instead of
          // reading wrong data.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
          val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor, "user_initials")
          val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor, "user_imageUrl")
          val _result: Announcement?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpCreated: Instant?
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated)
            }
            // toInstant receives null when created is NULL, so it gets the same null that
            // fromInstant produced on write.
            _tmpCreated = DataTypeConverters.toInstant(_tmp)
            val _tmpUser: MinimalUser?
            if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) && _cursor.isNull(_cursorIndexOfUserInitials) && _cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpUser = null
            } else {
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_cursorIndexOfUserId)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfUserTitle)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfUserTitle)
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
              // Argument order here must match the MinimalUser constructor: id, title, initials,
              // image URL.
              _tmpUser = MinimalUser(_tmpId_1, _tmpTitle_1, _tmpInitials, _tmpImageUrl)
            }
            _result = Announcement(_tmpId, _tmpCourseId, _tmpContent, _tmpTitle, _tmpCreated,
                _tmpUser)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query in finally returns the pooled statement
          // even when mapping throws; _statement must not be used after release.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The SQL text is built for each call because the IN list needs one placeholder per id; for ids
   * of length 3 it becomes SELECT * FROM announcement WHERE id IN (?,?,?) with three bind slots.
   */
  override suspend fun getByIds(ids: LongArray): List<Announcement> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM announcement WHERE id IN (")
    val _inputSize: Int = ids.size
    // Adds one placeholder per id and closes the IN clause.
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    // The slot count must equal the number of placeholders appended above, which is exactly
    // ids.size because the query has no other arguments.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Bind indices start at 1, and each id takes the next slot in array order.
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The result order is whatever SQLite returns, because the query has no ORDER BY; it need not
    // follow the order of ids, and a requested id with no row is simply missing from the list.
    return CoroutinesRoom.execute(_databaseImpl, false, _cancellationSignal, object : Callable<List<Announcement>> {
      override fun call(): List<Announcement> {
        val _cursor: Cursor = query(_databaseImpl, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
          val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor, "user_initials")
          val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor, "user_imageUrl")
          // The list is sized from the cursor's row count so adding rows does not force it to
          // grow.
          val _result: MutableList<Announcement> = ArrayList<Announcement>(_cursor.count)
          // A fresh cursor sits before the first row, so moveToNext visits every row once and the
          // loop ends after the last.
          while (_cursor.moveToNext()) {
            val _item_1: Announcement
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpCreated: Instant?
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated)
            }
            _tmpCreated = DataTypeConverters.toInstant(_tmp)
            val _tmpUser: MinimalUser?
            if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) && _cursor.isNull(_cursorIndexOfUserInitials) && _cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpUser = null
            } else {
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_cursorIndexOfUserId)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfUserTitle)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfUserTitle)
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
              _tmpUser = MinimalUser(_tmpId_1, _tmpTitle_1, _tmpInitials, _tmpImageUrl)
            }
            _item_1 = Announcement(_tmpId, _tmpCourseId, _tmpContent, _tmpTitle, _tmpCreated, _tmpUser)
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
   * The insert and its returned row id run in one transaction; insertAndReturnId gives the rowid
   * of the row written by INSERT OR REPLACE.
   */
  override suspend fun insert(announcement: Announcement): Long = CoroutinesRoom.execute(_databaseImpl, true,
      object : Callable<Long> {
    override fun call(): Long {
      _databaseImpl.beginTransaction()
      try {
        val _result: Long = insertionAdapterOfAnnouncement.insertAndReturnId(announcement as Announcement)
        _databaseImpl.setTransactionSuccessful()
        return _result
      } finally {
        _databaseImpl.endTransaction()
      }
    }
  })

  /**
   * The whole collection is inserted in one transaction, so if any row throws, the finally block
   * ends the transaction without success and none of the rows are kept.
   */
  override suspend fun insertAll(items: Collection<Announcement>): LongArray = CoroutinesRoom.execute(_databaseImpl, true,
      object : Callable<LongArray> {
    override fun call(): LongArray {
      _databaseImpl.beginTransaction()
      try {
        // The returned ids follow the iteration order of items, one entry per element.
        val _result: LongArray = insertionAdapterOfAnnouncement.insertAndReturnIdsArray(items)
        _databaseImpl.setTransactionSuccessful()
        return _result
      } finally {
        _databaseImpl.endTransaction()
      }
    }
  })

  override suspend fun deleteByCourseId(courseId: Long): Unit = CoroutinesRoom.execute(_databaseImpl, true,
      object : Callable<Unit> {
    override fun call() {
      // Same ordering as deleteById: bind before the transaction begins, release only after it
      // ends.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByCourseId.acquire()
      _stmt.bindLong(1, courseId)
      _databaseImpl.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        _databaseImpl.setTransactionSuccessful()
      } finally {
        _databaseImpl.endTransaction()
        __preparedStmtOfDeleteByCourseId.release(_stmt)
      }
    }
  })

  /**
   * Returns one page of a course's announcements, newest first; the page size is fixed at 20 and
   * offset counts rows, so offset 0 yields rows 1 to 20 and offset 40 yields rows 41 to 60.
   */
  override suspend fun getByCourseId(courseId: Long, offset: Int): List<Announcement> {
    // In SQLite a NULL created sorts below every value, so in DESC order rows without a timestamp
    // come after all dated rows; rows with equal created values have no fixed order between them.
    val _sql: String = "SELECT * FROM announcement WHERE courseId=? ORDER BY created DESC LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    _argIndex = 2
    // The page size is bound as a constant 20 rather than taken from the caller, so callers
    // stepping through pages must advance offset by 20.
    _statement.bindLong(_argIndex, 20)
    _argIndex = 3
    // offset is widened to Long for binding; any value the caller passes is handed to SQLite
    // unchanged.
    _statement.bindLong(_argIndex, offset.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(_databaseImpl, false, _cancellationSignal, object :
        Callable<List<Announcement>> {
      override fun call(): List<Announcement> {
        val _cursor: Cursor = query(_databaseImpl, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
          val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor, "user_initials")
          val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor, "user_imageUrl")
          // Capacity comes from the cursor count, which is at most 20 because of the LIMIT.
          val _result: MutableList<Announcement> = ArrayList<Announcement>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: Announcement
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpCreated: Instant?
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated)
            }
            _tmpCreated = DataTypeConverters.toInstant(_tmp)
            val _tmpUser: MinimalUser?
            if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) && _cursor.isNull(_cursorIndexOfUserInitials) && _cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpUser = null
            } else {
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_cursorIndexOfUserId)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfUserTitle)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfUserTitle)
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
              _tmpUser = MinimalUser(_tmpId_1, _tmpTitle_1, _tmpInitials, _tmpImageUrl)
            }
            _item = Announcement(_tmpId, _tmpCourseId, _tmpContent, _tmpTitle, _tmpCreated, _tmpUser)
            _result.add(_item)
          }
          return _result
        } finally {
          // Releasing the query in finally returns it to Room's pool even when a row fails to map.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
