/*
 * Keeps per-screen course metadata in the course_metadata table of a Room database, where each row
 * is looked up by a screenId and courseId pair. Reads bind their arguments to a pooled query, run
 * it through CoroutinesRoom.execute with a cancellation signal and map each cursor row to a
 * CourseMetadata. During that mapping, NULL text becomes null and the integer recorded column
 * becomes a Boolean. Writes use an insert adapter or one of two shared statements, all built once
 * in init. Each write method binds its arguments, runs them inside a transaction and releases what
 * it acquired in a finally block, so the next call can reuse it.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.CourseMetadata

class CourseMetadataDao_Impl(
  val db: RoomDatabase,
) : CourseMetadataDao() {
  /**
   * Writes rows with INSERT OR REPLACE. A row that conflicts with an existing key is replaced
   * instead of failing, which is what lets the upsert methods overwrite earlier values.
   */
  val courseMetadataInsertionAdapter: EntityInsertionAdapter<CourseMetadata>

  /**
   * Rewrites only priceTrackingId for one screen and course pair. Room shares one compiled
   * statement, so every acquire must be matched by a release.
   */
  val updatePriceTrackingIdStatement: SharedSQLiteStatement

  /**
   * Has no placeholder for the flag value, so it can only set recorded to true and never clear it.
   */
  val setRecordedStatement: SharedSQLiteStatement

  init {
    courseMetadataInsertionAdapter = object : EntityInsertionAdapter<CourseMetadata>(db) {
      // The placeholders are courseId, screenId, courseTrackingId, priceTrackingId and recorded,
      // and bind must fill indices 1 to 5 in exactly this order.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `course_metadata` (`courseId`,`screenId`,`courseTrackingId`,`priceTrackingId`,`recorded`) VALUES (?,?,?,?,?)"

      override fun bind(stmt: SupportSQLiteStatement, `value`: CourseMetadata) {
        stmt.bindLong(1, `value`.courseId)
        stmt.bindLong(2, `value`.screenId)
        // An absent tracking id is bound as SQL NULL; otherwise its text is bound.
        if (`value`.courseTrackingId == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindString(3, `value`.courseTrackingId!!)
        }
        if (`value`.priceTrackingId == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindString(4, `value`.priceTrackingId!!)
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the readers map it
        // back.
        val _tmp: Int = if (`value`.recorded) 1 else 0
        stmt.bindLong(5, _tmp.toLong())
      }
    }
    // The delete and update adapters below are created but never kept.
    object : EntityDeletionOrUpdateAdapter<CourseMetadata>(db) {
      override fun createQuery(): String = "DELETE FROM `course_metadata` WHERE `screenId` = ? AND `courseId` = ?"

      override fun bind(stmt: SupportSQLiteStatement, `value`: CourseMetadata) {
        stmt.bindLong(1, `value`.screenId)
        stmt.bindLong(2, `value`.courseId)
      }
    }
    object : EntityDeletionOrUpdateAdapter<CourseMetadata>(db) {
      override fun createQuery(): String = "UPDATE OR ABORT `course_metadata` SET `courseId` = ?,`screenId` = ?,`courseTrackingId` = ?,`priceTrackingId` = ?,`recorded` = ? WHERE `screenId` = ? AND `courseId` = ?"

      override fun bind(stmt: SupportSQLiteStatement, `value`: CourseMetadata) {
        stmt.bindLong(1, `value`.courseId)
        stmt.bindLong(2, `value`.screenId)
        if (`value`.courseTrackingId == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindString(3, `value`.courseTrackingId!!)
        }
        if (`value`.priceTrackingId == null) {
          stmt.bindNull(4)
        } else {
          stmt.bindString(4, `value`.priceTrackingId!!)
        }
        val _tmp: Int = if (`value`.recorded) 1 else 0
        stmt.bindLong(5, _tmp.toLong())
        stmt.bindLong(6, `value`.screenId)
        stmt.bindLong(7, `value`.courseId)
      }
    }
    updatePriceTrackingIdStatement = object : SharedSQLiteStatement(db) {
      override fun createQuery(): String {
        // Index 1 is the new price id, 2 the screen and 3 the course; updateCourseMetadataField
        // binds them in that order.
        val query = "UPDATE course_metadata SET priceTrackingId = ? WHERE screenId = ? AND courseId = ?"
        return query
      }
    }
    setRecordedStatement = object : SharedSQLiteStatement(db) {
      override fun createQuery(): String {
        val query = "UPDATE course_metadata SET recorded = 1 WHERE screenId = ? AND courseId = ?"
        return query
      }
    }
    object : SharedSQLiteStatement(db) {
      override fun createQuery(): String {
        val query = "DELETE FROM course_metadata"
        return query
      }
    }
  }

  /**
   * Returns every row for one screen, or an empty list when none match. The query has no ORDER BY,
   * so row order is whatever SQLite yields.
   */
  override suspend fun getCourseMetadataList(screenId: Long): List<CourseMetadata> {
    val _sql: String = "SELECT * FROM course_metadata WHERE screenId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, screenId)
    // Lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passing false runs this read without wrapping it in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal) {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Columns are found by name, so if any of these five is missing, an exception is thrown
          // before a row is read.
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfScreenId: Int = getColumnIndexOrThrow(_cursor, "screenId")
          val _cursorIndexOfCourseTrackingId: Int = getColumnIndexOrThrow(_cursor, "courseTrackingId")
          val _cursorIndexOfPriceTrackingId: Int = getColumnIndexOrThrow(_cursor, "priceTrackingId")
          val _cursorIndexOfRecorded: Int = getColumnIndexOrThrow(_cursor, "recorded")
          // The list is sized to the row count up front, so it does not need to grow while rows
          // are copied.
          val _result: MutableList<CourseMetadata> = ArrayList<CourseMetadata>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpScreenId: Long
            _tmpScreenId = _cursor.getLong(_cursorIndexOfScreenId)
            val _tmpCourseTrackingId: String?
            if (_cursor.isNull(_cursorIndexOfCourseTrackingId)) {
              _tmpCourseTrackingId = null
            } else {
              _tmpCourseTrackingId = _cursor.getString(_cursorIndexOfCourseTrackingId)
            }
            val _tmpPriceTrackingId: String?
            if (_cursor.isNull(_cursorIndexOfPriceTrackingId)) {
              _tmpPriceTrackingId = null
            } else {
              _tmpPriceTrackingId = _cursor.getString(_cursorIndexOfPriceTrackingId)
            }
            val _tmpRecorded: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfRecorded)
            // Any nonzero stored value, for example 1 or 2, reads as true; only 0 reads as false.
            _tmpRecorded = _tmp != 0
            val _item = CourseMetadata(_tmpScreenId,_tmpCourseId,_tmpCourseTrackingId,_tmpPriceTrackingId,_tmpRecorded)
            _result.add(_item)
          }
          return@execute _result
        } finally {
          // The cursor is closed and the query is returned to Room's pool even if mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
  }

  /**
   * Returns the row for the screen and course pair, or null when none exists. If several rows
   * match, only the first the cursor yields is used.
   */
  override suspend fun getMetadata(screenId: Long, courseId: Long): CourseMetadata? {
    val _sql: String = "SELECT * FROM course_metadata WHERE screenId = ? AND courseId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, screenId)
    _argIndex = 2
    _statement.bindLong(_argIndex, courseId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal) {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfScreenId: Int = getColumnIndexOrThrow(_cursor, "screenId")
          val _cursorIndexOfCourseTrackingId: Int = getColumnIndexOrThrow(_cursor, "courseTrackingId")
          val _cursorIndexOfPriceTrackingId: Int = getColumnIndexOrThrow(_cursor, "priceTrackingId")
          val _cursorIndexOfRecorded: Int = getColumnIndexOrThrow(_cursor, "recorded")
          val _result: CourseMetadata?
          if (_cursor.moveToFirst()) {
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpScreenId: Long
            _tmpScreenId = _cursor.getLong(_cursorIndexOfScreenId)
            val _tmpCourseTrackingId: String?
            if (_cursor.isNull(_cursorIndexOfCourseTrackingId)) {
              _tmpCourseTrackingId = null
            } else {
              _tmpCourseTrackingId = _cursor.getString(_cursorIndexOfCourseTrackingId)
            }
            val _tmpPriceTrackingId: String?
            if (_cursor.isNull(_cursorIndexOfPriceTrackingId)) {
              _tmpPriceTrackingId = null
            } else {
              _tmpPriceTrackingId = _cursor.getString(_cursorIndexOfPriceTrackingId)
            }
            val _tmpRecorded: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfRecorded)
            _tmpRecorded = _tmp != 0
            _result = CourseMetadata(_tmpScreenId,_tmpCourseId,_tmpCourseTrackingId,_tmpPriceTrackingId,_tmpRecorded)
          } else {
            _result = null
          }
          return@execute _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
  }

  /**
   * Inserts or replaces one row in its own transaction. Because of the REPLACE rule, two calls
   * with the same key values leave one row holding the second call's values.
   */
  override suspend fun upsertCourseMetadata(courseMetadata: CourseMetadata): Unit {
    CoroutinesRoom.execute(db, true) {
        db.beginTransaction()
        try {
          courseMetadataInsertionAdapter.insert(courseMetadata)
          // Without this call, endTransaction would roll the insert back.
          db.setTransactionSuccessful()
          return@execute Unit
        } finally {
          db.endTransaction()
        }
      }
  }

  /**
   * All items share one transaction, so if any insert throws, the whole batch is rolled back; an
   * empty list writes nothing.
   */
  override suspend fun upsertAllCourseMetadata(courseMetadata: List<CourseMetadata>): Unit {
    CoroutinesRoom.execute(db, true) {
        db.beginTransaction()
        try {
          courseMetadataInsertionAdapter.insert(courseMetadata)
          db.setTransactionSuccessful()
          return@execute Unit
        } finally {
          db.endTransaction()
        }
      }
  }

  /**
   * Sets recorded for the matching row. A pair with no row updates nothing and raises no error.
   */
  override suspend fun markRecorded(screenId: Long, courseId: Long): Unit {
    CoroutinesRoom.execute(db, true) {
        // Arguments are bound before the transaction opens. The release in finally must run even
        // on failure, or the shared statement stays held.
        val _stmt: SupportSQLiteStatement = setRecordedStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, screenId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, courseId)
        db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return@execute Unit
        } finally {
          db.endTransaction()
          setRecordedStatement.release(_stmt)
        }
      }
  }

  /**
   * Changes only priceTrackingId and returns how many rows changed, for example 0 when no row has
   * this screen and course. Passing null clears the stored id.
   */
  override suspend fun updateCourseMetadataField(
    screenId: Long,
    courseId: Long,
    priceTrackingId: String?,
  ): Int = CoroutinesRoom.execute(db, true) {
        val _stmt: SupportSQLiteStatement = updatePriceTrackingIdStatement.acquire()
        var _argIndex: Int = 1
        if (priceTrackingId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, priceTrackingId)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, screenId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, courseId)
        db.beginTransaction()
        try {
          // The count is kept before commit and returned once endTransaction and the release have
          // run in finally.
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return@execute _result
        } finally {
          db.endTransaction()
          updatePriceTrackingIdStatement.release(_stmt)
        }
      }
}
