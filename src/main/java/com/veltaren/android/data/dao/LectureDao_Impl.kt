/*
 * Reads and writes rows of the lecture table in a Room database to implement LectureDao, turning
 * Lecture objects into bound SQL parameters and turning cursor rows back into Lecture objects.
 * Writes go through one of three routes: an insertion adapter that replaces conflicting rows,
 * shared compiled statements, or statements compiled per call. Each write runs inside
 * CoroutinesRoom.execute with an explicit transaction. Reads acquire a pooled RoomSQLiteQuery, run
 * it with a cancellation signal and release it in a finally block. Every row-returning query goes
 * through mapCursorToLecture, so its column names must stay in step with the SELECT lists and the
 * insert column list. Several queries take the local progress status as the effective status,
 * falling back to the server status when the local value is NULL or -1.
 */
package com.veltaren.android.data.dao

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
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.lecture.LectureSubType
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus
import java.util.concurrent.Callable

/**
 * Holds the RoomDatabase it was built with and prepares every adapter and shared statement once in
 * init, so methods with fixed SQL reuse them instead of compiling the same text again on each
 * call.
 */
class LectureDao_Impl(
  @JvmField
  val db: RoomDatabase
) : LectureDao() {
  /**
   * Writes all 26 Lecture columns with INSERT OR REPLACE, so a conflicting row is replaced instead
   * of making the insert fail; insert, insertAll and update all go through it.
   */
  internal val insertAdapter: EntityInsertionAdapter<Lecture>

  /**
   * Deletes one row matched on the converted uniqueId of the Lecture passed to it.
   */
  private val deleteOrUpdateAdapter: EntityDeletionOrUpdateAdapter<Lecture>

  /**
   * Shared DELETE keyed on a raw uniqueId value; deleteById acquires it and must release it so the
   * next caller can acquire it again.
   */
  private val deleteStatement: SharedSQLiteStatement

  /**
   * Shared UPDATE that sets the three server-side progress columns of one row; updateLectureStatus
   * binds it.
   */
  internal val resetStatement: SharedSQLiteStatement

  /**
   * Shared UPDATE that sets only the local start position and its timestamp; updateLectureProgress
   * binds it.
   */
  internal val updateStatement: SharedSQLiteStatement

  init {
    this.insertAdapter = object : EntityInsertionAdapter<Lecture>(db) {
      // The order of this column list fixes the 1-based indexes used in bind below, so adding or
      // moving a column means renumbering every bind call after it.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Lecture` (`uniqueId`,`lectureId`,`courseId`,`assetId`,`type`,`title`,`description`,`contextInfo`,`sortOrder`,`isFree`,`progressStatusServer`,`progressStatusLocal`,`startPositionServer`,`startPositionServerTimestamp`,`startPositionLocal`,`startPositionLocalTimestamp`,`hasCaption`,`numSupplementaryAssets`,`numSourceCodeAssets`,`objectIndex`,`url`,`subType`,`numNotes`,`chapterIndex`,`isDownloaded`,`needsOfflineMarkAsCompleteSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each field is bound at its list position. uniqueId is stored as a Long through the
      // converter, and nullable text binds SQL NULL when absent. Booleans are written as 1 or 0,
      // so isFree = true binds 1 at index 10.
      protected override fun bind(statement: SupportSQLiteStatement, value: Lecture) {
        statement.bindLong(1, ModelTypeConverters.uniqueIdToDb(value.uniqueId))
        statement.bindLong(2, value.id)
        statement.bindLong(3, value.courseId)
        statement.bindLong(4, value.assetId)
        statement.bindLong(5, ModelTypeConverters.lectureTypeToDb(value.type).toLong())
        val _tmpTitle: String? = value.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpTitle)
        }
        val _tmpDescription: String? = value.description
        if (_tmpDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpDescription)
        }
        val _tmpContextInfo: String? = value.contextInfo
        if (_tmpContextInfo == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpContextInfo)
        }
        statement.bindLong(9, value.sortOrder.toLong())
        val _tmp: Int = if (value.isFree) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // progressStatusToDb can return null, in which case column 11 is stored as NULL rather
        // than a number; the local status at index 12 follows the same rule.
        val _tmp_1: Int? = ModelTypeConverters.progressStatusToDb(value.progressStatusServer)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_1.toLong())
        }
        val _tmp_2: Int? = ModelTypeConverters.progressStatusToDb(value.progressStatusLocal)
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_2.toLong())
        }
        statement.bindLong(13, value.startPositionServer.toLong())
        statement.bindLong(14, value.startPositionServerTimestamp)
        statement.bindLong(15, value.startPositionLocal.toLong())
        statement.bindLong(16, value.startPositionLocalTimestamp)
        val _tmp_3: Int = if (value.hasCaption) 1 else 0
        statement.bindLong(17, _tmp_3.toLong())
        statement.bindLong(18, value.numSupplementaryAssets.toLong())
        statement.bindLong(19, value.numSourceCodeAssets.toLong())
        statement.bindLong(20, value.objectIndex.toLong())
        val _tmpUrl: String? = value.url
        if (_tmpUrl == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, _tmpUrl)
        }
        // subType is converted with quizTypeToDb, and a null result stores NULL at index 22.
        val _tmp_4: Int? = ModelTypeConverters.quizTypeToDb(value.subType)
        if (_tmp_4 == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmp_4.toLong())
        }
        statement.bindLong(23, value.numNotes.toLong())
        statement.bindLong(24, value.chapterIndex.toLong())
        val _tmp_5: Int = if (value.isDownloaded) 1 else 0
        statement.bindLong(25, _tmp_5.toLong())
        val _tmp_6: Int = if (value.needsOfflineMarkAsCompleteSync) 1 else 0
        statement.bindLong(26, _tmp_6.toLong())
      }
    }
    this.deleteOrUpdateAdapter = object : EntityDeletionOrUpdateAdapter<Lecture>(db) {
      protected override fun createQuery(): String = "DELETE FROM `Lecture` WHERE `uniqueId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, value: Lecture) {
        statement.bindLong(1, ModelTypeConverters.uniqueIdToDb(value.uniqueId))
      }
    }
    this.deleteStatement = object : SharedSQLiteStatement(db) {
      protected override fun createQuery(): String = "DELETE FROM lecture WHERE uniqueId = ?"
    }
    this.resetStatement = object : SharedSQLiteStatement(db) {
      protected override fun createQuery(): String =
          "UPDATE lecture SET progressStatusServer = ?, startPositionServer = ?, startPositionServerTimestamp = ? WHERE uniqueId = ?"
    }
    this.updateStatement = object : SharedSQLiteStatement(db) {
      protected override fun createQuery(): String =
          "UPDATE lecture SET startPositionLocal = ?, startPositionLocalTimestamp = ? WHERE uniqueId = ?"
    }
  }

  public override suspend fun insert(entity: Lecture): Long {
    // The write runs inside Room's transaction-aware execute and an explicit transaction; the
    // returned value is the SQLite row id of the inserted or replacing row.
    return CoroutinesRoom.execute(db, true, Callable<Long> {
      db.beginTransaction()
      try {
        val _result: Long = insertAdapter.insertAndReturnId(entity)
        db.setTransactionSuccessful()
        _result
      } finally {
        db.endTransaction()
      }
    })
  }

  public override suspend fun deleteById(id: Long): Unit {
    return CoroutinesRoom.execute(db, true, Callable<Unit> {
      // The shared statement is bound before the transaction opens and released in finally even
      // when the delete throws, so it never stays checked out.
      val _stmt: SupportSQLiteStatement = deleteStatement.acquire()
      _stmt.bindLong(1, id)
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
        deleteStatement.release(_stmt)
      }
    })
  }

  public override suspend fun getById(id: Long): Lecture? {
    // Returns the first matching row, or null when none matches; the pooled query is released only
    // after the cursor is closed.
    val _sql: String = "SELECT * FROM lecture WHERE uniqueId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Passed to execute so the running query can be cancelled when the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<Lecture?> {
      val _cursor: Cursor = query(db, _statement, false, null)
      try {
        return@Callable if(_cursor.moveToFirst()) {
          val _tmpLecture: Lecture = mapCursorToLecture(_cursor)
          _tmpLecture
        } else {
          null
        }
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun getByIds(ids: LongArray): List<Lecture> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM lecture WHERE uniqueId IN (")
    val _inputSize: Int = ids.size
    // For ids = [5, 9, 12] the SQL ends in IN (?,?,?), and the loop binds 5, 9 and 12 at indexes 1
    // to 3. There are no fixed arguments, hence 0 + size for the argument count.
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<List<Lecture>> {
      val _cursor: Cursor = query(db, _statement, false, null)
      try {
        // The list is presized from cursor.count. Rows come back in the order the database returns
        // them, not the order of ids, and ids with no stored row are simply missing from the
        // result.
        val _result: MutableList<Lecture> = ArrayList<Lecture>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item_1: Lecture
          _item_1 = mapCursorToLecture(_cursor)
          _result += _item_1
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Writes the whole Lecture through the INSERT OR REPLACE adapter rather than an UPDATE
   * statement, so a lecture with no stored row gets inserted; the row id is not returned.
   */
  public suspend fun update(lecture: Lecture): Unit = CoroutinesRoom.execute(db, true,
      Callable<Unit> {
    db.beginTransaction()
    try {
      insertAdapter.insert(lecture)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  })

  public override suspend fun insertAll(lectures: Collection<Lecture>): LongArray
      = CoroutinesRoom.execute(db, true, Callable<LongArray> {
    db.beginTransaction()
    try {
      // Returns one row id per lecture, in the collection's iteration order. All rows are written
      // in one transaction, so an exception ends it without success and none of them is kept.
      val _result: LongArray = insertAdapter.insertAndReturnIdsArray(lectures)
      db.setTransactionSuccessful()
      _result
    } finally {
      db.endTransaction()
    }
  })

  public override suspend fun deleteLecturesByIds(courseId: Long, invalidIds: LongArray): Unit {
    return CoroutinesRoom.execute(db, true, Callable<Unit> {
      // Matches on courseId and lectureId, not uniqueId. courseId takes index 1 and the ids start
      // at 2, so courseId 7 with invalidIds [3, 4] binds 7, 3 and 4 at indexes 1, 2 and 3.
      val _stringBuilder: StringBuilder =
          StringBuilder("DELETE FROM lecture WHERE courseId = ? AND lectureId IN (")
      val _inputSize: Int = invalidIds.size
      val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
      // Compiled on every call because the number of placeholders depends on the size of the
      // input.
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      _stmt.bindLong(1, courseId)
      var _argIndex: Int = 2
      for (_item: Long in invalidIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    })
  }

  /**
   * Runs a query built by the caller. That query is not pooled, so only the cursor is closed here.
   * Its result must include the uniqueId and type columns, or mapping fails.
   */
  public override suspend fun queryLectures(query: SimpleSQLiteQuery): List<Lecture> {
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<List<Lecture>> {
      val _cursor: Cursor = query(db, query, false, null)
      try {
        val _result: MutableList<Lecture> = ArrayList<Lecture>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: Lecture
          _item = mapCursorToLecture(_cursor)
          _result += _item
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  public override suspend fun getAllLectures(): List<Lecture> {
    // Returns only rows whose needsOfflineMarkAsCompleteSync is 1; the query has no bind
    // arguments.
    val _sql: String = "SELECT * FROM lecture WHERE needsOfflineMarkAsCompleteSync = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<List<Lecture>> {
      val _cursor: Cursor = query(db, _statement, false, null)
      try {
        val _result: MutableList<Lecture> = ArrayList<Lecture>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: Lecture
          _item = mapCursorToLecture(_cursor)
          _result += _item
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun findLecture(courseId: Long, lectureId: Long): Lecture? {
    // Matches the course and lecture id pair rather than uniqueId; if several rows share that
    // pair, only the first row the cursor returns is mapped.
    val _sql: String = "SELECT * FROM lecture WHERE courseId = ? AND lectureId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    _argIndex = 2
    _statement.bindLong(_argIndex, lectureId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<Lecture?> {
      val _cursor: Cursor = query(db, _statement, false, null)
      try {
        return@Callable if(_cursor.moveToFirst()) {
          val _tmpLecture: Lecture = mapCursorToLecture(_cursor)
          _tmpLecture
        } else {
          null
        }
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun countLectures(courseId: Long): Int {
    // Counts the course's rows whose effective status equals 2, excluding types 1 and 4. Local -1
    // with server 2 gives COALESCE(NULL, 2) = 2 and is counted. Local 3 with server 2 gives 3 and
    // is not counted.
    val _sql: String =
        "\n       SELECT COUNT(*) \n       FROM lecture \n       WHERE courseId = ? AND COALESCE(NULLIF(progressStatusLocal, -1), progressStatusServer) = 2 AND \n       (type != 1 and type != 4)\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<Int> {
      val _cursor: Cursor = query(db, _statement, false, null)
      try {
        val _result: Int
        // COUNT(*) without GROUP BY yields exactly one row, so the 0 branch only covers a cursor
        // that has no first row.
        if(_cursor.moveToFirst()) {
          val _tmp: Int
          _tmp = _cursor.getInt(0)
          _result = _tmp
        } else {
          _result = 0
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun getLectureById(courseId: Long): Lecture? {
    // Takes a course id and returns one lecture of that course. The course must have
    // isUserSubscribed = 1, and the lecture's asset must have downloadState 2 and
    // adaptiveDownloadType 1. SELECT lecture.* keeps the mapper's column names, and LIMIT 1
    // without ORDER BY leaves the choice of row to the database.
    val _sql: String =
        "\n        SELECT lecture.*\n        FROM course JOIN lecture ON (course.id = lecture.courseId) JOIN asset ON (lecture.assetId = asset.id)\n        WHERE isUserSubscribed = 1 AND course.id = ? AND asset.downloadState = 2 AND asset.adaptiveDownloadType = 1\n        LIMIT 1\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<Lecture?> {
      val _cursor: Cursor = query(db, _statement, false, null)
      try {
        return@Callable if(_cursor.moveToFirst()) {
          val _tmpLecture: Lecture = mapCursorToLecture(_cursor)
          _tmpLecture
        } else {
          null
        }
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun getLecturesByCourseId(courseId: Long): List<Lecture> {
    // Returns only the course's rows with isDownloaded = 1, not every lecture of the course.
    val _sql: String = "SELECT * FROM lecture WHERE courseId = ? AND isDownloaded = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<List<Lecture>> {
      val _cursor: Cursor = query(db, _statement, false, null)
      try {
        val _result: MutableList<Lecture> = ArrayList<Lecture>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: Lecture
          _item = mapCursorToLecture(_cursor)
          _result += _item
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun findInvalidLectureIds(courseId: Long, validIds: LongArray):
      LongArray {
    // Returns the course's lectureId values that are absent from validIds. courseId 7 with
    // validIds [10, 11] builds NOT IN (?,?) with three arguments, binding 7, 10 and 11. Stored
    // lectureIds 10, 11 and 12 then yield [12], in the same courseId and lectureId terms that
    // deleteLecturesByIds takes.
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT lectureId FROM lecture WHERE courseId = ? AND lectureId NOT IN (")
    val _inputSize: Int = validIds.size
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    _argIndex = 2
    for (_item: Long in validIds) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<LongArray> {
      val _cursor: Cursor = query(db, _statement, false, null)
      try {
        val _result: LongArray
        val _tmp: LongArray
        // The array is sized from cursor.count and filled in cursor order, so its length equals
        // the number of rows found.
        _tmp = LongArray(_cursor.count)
        var _index: Int = 0
        while (_cursor.moveToNext()) {
          val _item_1: Long
          _item_1 = _cursor.getLong(0)
          _tmp[_index] = _item_1
          _index++
        }
        _result = _tmp
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun countLecturesByStatus(courseId: Long, status: Int): Int {
    val _sql: String =
        "\n       SELECT COUNT(*) \n       FROM lecture \n       WHERE courseId = ? AND COALESCE(NULLIF(progressStatusLocal, -1), progressStatusServer) = ?\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    _argIndex = 2
    _statement.bindLong(_argIndex, status.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<Int> {
      val _cursor: Cursor = query(db, _statement, false, null)
      try {
        val _result: Int
        if(_cursor.moveToFirst()) {
          val _tmp: Int
          _tmp = _cursor.getInt(0)
          _result = _tmp
        } else {
          _result = 0
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun getLectureUniqueId(courseId: Long): LectureUniqueId? {
    // Picks the lowest-objectIndex row of the course whose effective status is not 2, skipping
    // types 1 and 4. A row whose effective status is NULL makes the != test NULL and is skipped as
    // well.
    val _sql: String =
        "\n        SELECT uniqueId\n        FROM lecture\n        WHERE courseId = ? AND COALESCE(NULLIF(progressStatusLocal, -1), progressStatusServer) != 2 AND\n        (type != 1 and type != 4)\n        ORDER BY objectIndex ASC\n        LIMIT 1\n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<LectureUniqueId?> {
      val _cursor: Cursor = query(db, _statement, false, null)
      try {
        val _result: LectureUniqueId?
        if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
          val _tmp: Long
          _tmp = _cursor.getLong(0)
          _result = ModelTypeConverters.dbToUniqueId(_tmp)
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

  public override suspend fun updateLecturesStatus(uniqueIds: ArrayList<LectureUniqueId>, status: ProgressStatus):
      Unit {
    return CoroutinesRoom.execute(db, true, Callable<Unit> {
      // Writes only progressStatusLocal and leaves the server status as it is. The status takes
      // index 1 and the ids follow from index 2, so two ids give IN (?,?) bound at 2 and 3. Each
      // id binds its value field directly instead of going through uniqueIdToDb.
      val _stringBuilder: StringBuilder =
          StringBuilder("UPDATE lecture SET progressStatusLocal = ? WHERE uniqueId IN (")
      val _inputSize: Int = uniqueIds.size
      val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      val _tmp: Int? = ModelTypeConverters.progressStatusToDb(status)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, _tmp.toLong())
      }
      var _argIndex: Int = 2
      for (_item: LectureUniqueId in uniqueIds) {
        _stmt.bindLong(_argIndex, _item.value)
        _argIndex++
      }
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    })
  }

  public override suspend fun updateLectureProgress(
    uniqueId: LectureUniqueId,
    startPositionLocal: Int,
    startPositionLocalTimestamp: Long
  ): Unit {
    return CoroutinesRoom.execute(db, true, Callable<Unit> {
      // Touches only the local position and timestamp. The bind order (position at 1, timestamp at
      // 2, uniqueId at 3) follows the placeholder order in updateStatement's SQL.
      val _stmt: SupportSQLiteStatement = updateStatement.acquire()
      _stmt.bindLong(1, startPositionLocal.toLong())
      _stmt.bindLong(2, startPositionLocalTimestamp)
      _stmt.bindLong(3, ModelTypeConverters.uniqueIdToDb(uniqueId))
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
        updateStatement.release(_stmt)
      }
    })
  }

  public override suspend fun updateLectureStatus(
    uniqueId: LectureUniqueId,
    status: ProgressStatus,
    startPositionServer: Int,
    startPositionServerTimestamp: Long
  ): Unit {
    return CoroutinesRoom.execute(db, true, Callable<Unit> {
      // Replaces the server status, position and timestamp of one row. progressStatusLocal is
      // untouched, so any local value other than NULL or -1 still takes precedence in the status
      // queries.
      val _stmt: SupportSQLiteStatement = resetStatement.acquire()
      val _tmp: Int? = ModelTypeConverters.progressStatusToDb(status)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, _tmp.toLong())
      }
      _stmt.bindLong(2, startPositionServer.toLong())
      _stmt.bindLong(3, startPositionServerTimestamp)
      _stmt.bindLong(4, ModelTypeConverters.uniqueIdToDb(uniqueId))
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
        resetStatement.release(_stmt)
      }
    })
  }

  // Columns missing from the cursor fall back to null/zero/false or are left unset.
  private fun mapCursorToLecture(cursor: Cursor): Lecture {
    // Columns are looked up by name rather than position, so the same mapping serves SELECT *,
    // SELECT lecture.* and the caller queries passed to queryLectures.
    val _cursorIndexOfUniqueId: Int = cursor.getColumnIndex("uniqueId")
    val _cursorIndexOfId: Int = cursor.getColumnIndex("lectureId")
    val _cursorIndexOfCourseId: Int = cursor.getColumnIndex("courseId")
    val _cursorIndexOfAssetId: Int = cursor.getColumnIndex("assetId")
    val _cursorIndexOfType: Int = cursor.getColumnIndex("type")
    val _cursorIndexOfTitle: Int = cursor.getColumnIndex("title")
    val _cursorIndexOfDescription: Int = cursor.getColumnIndex("description")
    val _cursorIndexOfContextInfo: Int = cursor.getColumnIndex("contextInfo")
    val _cursorIndexOfSortOrder: Int = cursor.getColumnIndex("sortOrder")
    val _cursorIndexOfIsFree: Int = cursor.getColumnIndex("isFree")
    val _cursorIndexOfProgressStatusServer: Int = cursor.getColumnIndex("progressStatusServer")
    val _cursorIndexOfProgressStatusLocal: Int = cursor.getColumnIndex("progressStatusLocal")
    val _cursorIndexOfStartPositionServer: Int = cursor.getColumnIndex("startPositionServer")
    val _cursorIndexOfStartPositionServerTimestamp: Int =
        cursor.getColumnIndex("startPositionServerTimestamp")
    val _cursorIndexOfStartPositionLocal: Int = cursor.getColumnIndex("startPositionLocal")
    val _cursorIndexOfStartPositionLocalTimestamp: Int =
        cursor.getColumnIndex("startPositionLocalTimestamp")
    val _cursorIndexOfHasCaption: Int = cursor.getColumnIndex("hasCaption")
    val _cursorIndexOfNumSupplementaryAssets: Int = cursor.getColumnIndex("numSupplementaryAssets")
    val _cursorIndexOfNumSourceCodeAssets: Int = cursor.getColumnIndex("numSourceCodeAssets")
    val _cursorIndexOfObjectIndex: Int = cursor.getColumnIndex("objectIndex")
    val _cursorIndexOfUrl: Int = cursor.getColumnIndex("url")
    val _cursorIndexOfSubType: Int = cursor.getColumnIndex("subType")
    val _cursorIndexOfNumNotes: Int = cursor.getColumnIndex("numNotes")
    val _cursorIndexOfChapterIndex: Int = cursor.getColumnIndex("chapterIndex")
    val _cursorIndexOfIsDownloaded: Int = cursor.getColumnIndex("isDownloaded")
    val _cursorIndexOfNeedsOfflineMarkAsCompleteSync: Int =
        cursor.getColumnIndex("needsOfflineMarkAsCompleteSync")
    val _result: Lecture
    val _tmpUniqueId: LectureUniqueId?
    if(_cursorIndexOfUniqueId == -1) {
      _tmpUniqueId = null
    } else {
      val _tmp: Long
      _tmp = cursor.getLong(_cursorIndexOfUniqueId)
      _tmpUniqueId = ModelTypeConverters.dbToUniqueId(_tmp)
          ?: throw IllegalStateException("Expected non-null com.veltaren.android.data.model.lecture.LectureUniqueId, but it was null.")
    }
    val _tmpCourseId: Long
    if(_cursorIndexOfCourseId == -1) {
      _tmpCourseId = 0
    } else {
      _tmpCourseId = cursor.getLong(_cursorIndexOfCourseId)
    }
    val _tmpAssetId: Long
    if(_cursorIndexOfAssetId == -1) {
      _tmpAssetId = 0
    } else {
      _tmpAssetId = cursor.getLong(_cursorIndexOfAssetId)
    }
    val _tmpType: LectureType?
    if(_cursorIndexOfType == -1) {
      _tmpType = null
    } else {
      val _tmp_1: Int
      _tmp_1 = cursor.getInt(_cursorIndexOfType)
      _tmpType = ModelTypeConverters.dbToLectureType(_tmp_1)
          ?: throw IllegalStateException("Expected non-null com.veltaren.android.data.model.lecture.LectureType, but it was null.")
    }
    val _tmpTitle: String?
    if(_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle)
    }
    val _tmpDescription: String?
    if(_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription)
    }
    val _tmpContextInfo: String?
    if(_cursorIndexOfContextInfo == -1 || cursor.isNull(_cursorIndexOfContextInfo)) {
      _tmpContextInfo = null
    } else {
      _tmpContextInfo = cursor.getString(_cursorIndexOfContextInfo)
    }
    val _tmpSortOrder: Int
    if(_cursorIndexOfSortOrder == -1) {
      _tmpSortOrder = 0
    } else {
      _tmpSortOrder = cursor.getInt(_cursorIndexOfSortOrder)
    }
    val _tmpIsFree: Boolean
    if(_cursorIndexOfIsFree == -1) {
      _tmpIsFree = false
    } else {
      val _tmp_2: Int
      _tmp_2 = cursor.getInt(_cursorIndexOfIsFree)
      _tmpIsFree = _tmp_2 != 0
    }
    val _tmpProgressStatusServer: ProgressStatus?
    if(_cursorIndexOfProgressStatusServer != -1) {
      val _tmp_3: Int?
      if(cursor.isNull(_cursorIndexOfProgressStatusServer)) {
        _tmp_3 = null
      } else {
        _tmp_3 = cursor.getInt(_cursorIndexOfProgressStatusServer)
      }
      if(_tmp_3 != null) {
        _tmpProgressStatusServer = ModelTypeConverters.dbToProgressStatus(_tmp_3)
      } else {
        _tmpProgressStatusServer = null
      }
    } else {
      _tmpProgressStatusServer = null
    }
    val _tmpStartPositionServer: Int
    if(_cursorIndexOfStartPositionServer == -1) {
      _tmpStartPositionServer = 0
    } else {
      _tmpStartPositionServer = cursor.getInt(_cursorIndexOfStartPositionServer)
    }
    val _tmpStartPositionServerTimestamp: Long
    if(_cursorIndexOfStartPositionServerTimestamp == -1) {
      _tmpStartPositionServerTimestamp = 0
    } else {
      _tmpStartPositionServerTimestamp =
          cursor.getLong(_cursorIndexOfStartPositionServerTimestamp)
    }
    val _tmpHasCaption: Boolean
    if(_cursorIndexOfHasCaption == -1) {
      _tmpHasCaption = false
    } else {
      val _tmp_4: Int
      _tmp_4 = cursor.getInt(_cursorIndexOfHasCaption)
      _tmpHasCaption = _tmp_4 != 0
    }
    val _tmpNumSupplementaryAssets: Int
    if(_cursorIndexOfNumSupplementaryAssets == -1) {
      _tmpNumSupplementaryAssets = 0
    } else {
      _tmpNumSupplementaryAssets = cursor.getInt(_cursorIndexOfNumSupplementaryAssets)
    }
    val _tmpNumSourceCodeAssets: Int
    if(_cursorIndexOfNumSourceCodeAssets == -1) {
      _tmpNumSourceCodeAssets = 0
    } else {
      _tmpNumSourceCodeAssets = cursor.getInt(_cursorIndexOfNumSourceCodeAssets)
    }
    val _tmpObjectIndex: Int
    if(_cursorIndexOfObjectIndex == -1) {
      _tmpObjectIndex = 0
    } else {
      _tmpObjectIndex = cursor.getInt(_cursorIndexOfObjectIndex)
    }
    val _tmpUrl: String?
    if(_cursorIndexOfUrl == -1 || cursor.isNull(_cursorIndexOfUrl)) {
      _tmpUrl = null
    } else {
      _tmpUrl = cursor.getString(_cursorIndexOfUrl)
    }
    val _tmpSubType: LectureSubType?
    if(_cursorIndexOfSubType == -1) {
      _tmpSubType = null
    } else {
      val _tmp_5: Int?
      if(cursor.isNull(_cursorIndexOfSubType)) {
        _tmp_5 = null
      } else {
        _tmp_5 = cursor.getInt(_cursorIndexOfSubType)
      }
      _tmpSubType = ModelTypeConverters.dbToLectureSubType(_tmp_5)
    }
    val _tmpNumNotes: Int
    if(_cursorIndexOfNumNotes == -1) {
      _tmpNumNotes = 0
    } else {
      _tmpNumNotes = cursor.getInt(_cursorIndexOfNumNotes)
    }
    // The constructor receives only part of the columns. lectureId, the local status and position
    // fields, chapterIndex, isDownloaded and the sync flag are assigned afterwards, and only when
    // their column exists.
    _result = Lecture(_tmpUniqueId!!, _tmpCourseId, _tmpAssetId, _tmpType!!, _tmpSubType, _tmpTitle ?: "",
        _tmpDescription, _tmpContextInfo, _tmpSortOrder, _tmpIsFree, _tmpProgressStatusServer,
        _tmpStartPositionServer, _tmpStartPositionServerTimestamp, _tmpHasCaption,
        _tmpNumSupplementaryAssets, _tmpNumSourceCodeAssets, _tmpObjectIndex, _tmpUrl, _tmpNumNotes)
    if(_cursorIndexOfId != -1) {
      val _tmpId: Long
      _tmpId = cursor.getLong(_cursorIndexOfId)
      _result.id = _tmpId
    }
    // A stored -1 reaches dbToProgressStatus like any other number; only the SQL queries above
    // treat -1 specially.
    if(_cursorIndexOfProgressStatusLocal != -1) {
      val _tmpProgressStatusLocal: ProgressStatus?
      val _tmp_6: Int?
      if(cursor.isNull(_cursorIndexOfProgressStatusLocal)) {
        _tmp_6 = null
      } else {
        _tmp_6 = cursor.getInt(_cursorIndexOfProgressStatusLocal)
      }
      if(_tmp_6 != null) {
        _tmpProgressStatusLocal = ModelTypeConverters.dbToProgressStatus(_tmp_6)
      } else {
        _tmpProgressStatusLocal = null
      }
      _result.progressStatusLocal = _tmpProgressStatusLocal
    }
    if(_cursorIndexOfStartPositionLocal != -1) {
      val _tmpStartPositionLocal: Int
      _tmpStartPositionLocal = cursor.getInt(_cursorIndexOfStartPositionLocal)
      _result.startPositionLocal = _tmpStartPositionLocal
    }
    if(_cursorIndexOfStartPositionLocalTimestamp != -1) {
      val _tmpStartPositionLocalTimestamp: Long
      _tmpStartPositionLocalTimestamp = cursor.getLong(_cursorIndexOfStartPositionLocalTimestamp)
      _result.startPositionLocalTimestamp = _tmpStartPositionLocalTimestamp
    }
    if(_cursorIndexOfChapterIndex != -1) {
      val _tmpChapterIndex: Int
      _tmpChapterIndex = cursor.getInt(_cursorIndexOfChapterIndex)
      _result.chapterIndex = _tmpChapterIndex
    }
    if(_cursorIndexOfIsDownloaded != -1) {
      val _tmpIsDownloaded: Boolean
      val _tmp_7: Int
      _tmp_7 = cursor.getInt(_cursorIndexOfIsDownloaded)
      _tmpIsDownloaded = _tmp_7 != 0
      _result.isDownloaded = _tmpIsDownloaded
    }
    if(_cursorIndexOfNeedsOfflineMarkAsCompleteSync != -1) {
      val _tmpNeedsOfflineMarkAsCompleteSync: Boolean
      val _tmp_8: Int
      _tmp_8 = cursor.getInt(_cursorIndexOfNeedsOfflineMarkAsCompleteSync)
      _tmpNeedsOfflineMarkAsCompleteSync = _tmp_8 != 0
      _result.needsOfflineMarkAsCompleteSync = _tmpNeedsOfflineMarkAsCompleteSync
    }
    return _result
  }
}
