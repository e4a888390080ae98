/*
 * Stores and reads CoursePortion rows in the course_portion table through Room. Write operations
 * run inside a transaction via CoroutinesRoom.execute with inTransaction set to true, and bind
 * entity fields to the prepared statements held in the adapter fields. Reads bind their query
 * arguments first, then map each cursor row back to a CoursePortion. Both reads and writes pass
 * items through ModelTypeConverters and curriculumUpdatedAt through DataTypeConverters, so the
 * stored form of these two columns depends on those converters. Pooled statements are acquired
 * before use and released in a finally block.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.model.lecture.LectureUniqueId
import java.util.concurrent.Callable
import org.threeten.bp.Instant

/**
 * Implements the abstract CoursePortionDao against the given RoomDatabase; every adapter and
 * shared statement below is tied to __db.
 */
@Suppress("UNCHECKED_CAST")
class CoursePortionDao_Impl(
    val __db: RoomDatabase
) : CoursePortionDao() {

    /**
     * Insert adapter used by insert and insertAll. OR REPLACE means that a row whose id already
     * exists is replaced rather than rejected.
     */
    val __insertionAdapterOfCoursePortion: EntityInsertionAdapter<CoursePortion> = object
            : EntityInsertionAdapter<CoursePortion>(__db) {
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `course_portion` (`id`,`courseId`,`numSelectedItems`,`estimatedContentLength`,`contentInfo`,`items`,`curriculumUpdatedAt`) VALUES (?,?,?,?,?,?,?)"

        // Binds columns 1 to 7 in the order listed in the INSERT. contentInfo, the converted items
        // and the converted curriculumUpdatedAt are bound as SQL NULL when they are null.
        public override fun bind(statement: SupportSQLiteStatement, `value`: CoursePortion) {
            statement.bindLong(1, value.id)
            statement.bindLong(2, value.courseId)
            // Int counts are widened to Long for binding; the read methods read them back with
            // getInt.
            statement.bindLong(3, value.numSelectedItems.toLong())
            statement.bindLong(4, value.estimatedContentLength.toLong())
            val _tmpContentInfo: String? = value.contentInfo
            if (_tmpContentInfo == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpContentInfo)
            }
            // items goes through the converter first, so a null at this point comes from the
            // converter's result, not necessarily from value.items itself.
            val _tmp: String? = ModelTypeConverters.lectureUniqueIdListToDb(value.items)
            if (_tmp == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmp)
            }
            val _tmpCurriculumUpdatedAt: Long? = DataTypeConverters.fromInstant(value.curriculumUpdatedAt)
            if (_tmpCurriculumUpdatedAt == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpCurriculumUpdatedAt)
            }
        }
    }

    /**
     * Deletes by primary key only; the other fields of the passed entity are ignored.
     */
    val __deletionAdapterOfCoursePortion: EntityDeletionOrUpdateAdapter<CoursePortion> =
        object : EntityDeletionOrUpdateAdapter<CoursePortion>(__db) {
        public override fun createQuery(): String =
            "DELETE FROM `course_portion` WHERE `id` = ?"

        public override fun bind(statement: SupportSQLiteStatement, `value`: CoursePortion) {
            statement.bindLong(1, value.id)
        }
    }

    /**
     * Update adapter keyed on id. OR ABORT makes a constraint conflict fail the statement instead
     * of replacing rows.
     */
    private val __updateAdapterOfCoursePortion: EntityDeletionOrUpdateAdapter<CoursePortion> =
        object : EntityDeletionOrUpdateAdapter<CoursePortion>(__db) {
        public override fun createQuery(): String =
            "UPDATE OR ABORT `course_portion` SET `id` = ?,`courseId` = ?,`numSelectedItems` = ?,`estimatedContentLength` = ?,`contentInfo` = ?,`items` = ?,`curriculumUpdatedAt` = ? WHERE `id` = ?"

        public override fun bind(statement: SupportSQLiteStatement, `value`: CoursePortion) {
            statement.bindLong(1, value.id)
            statement.bindLong(2, value.courseId)
            statement.bindLong(3, value.numSelectedItems.toLong())
            statement.bindLong(4, value.estimatedContentLength.toLong())
            val _tmpContentInfo: String? = value.contentInfo
            if (_tmpContentInfo == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpContentInfo)
            }
            val _tmp: String? = ModelTypeConverters.lectureUniqueIdListToDb(value.items)
            if (_tmp == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmp)
            }
            val _tmpCurriculumUpdatedAt: Long? = DataTypeConverters.fromInstant(value.curriculumUpdatedAt)
            if (_tmpCurriculumUpdatedAt == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpCurriculumUpdatedAt)
            }
            // Placeholder 8 is the WHERE id and is bound to the same id as column 1, so the row is
            // matched by the entity's current id.
            statement.bindLong(8, value.id)
        }
    }

    /**
     * Pooled statement for deleteById; callers must acquire it, bind it, and release it after use.
     */
    val __preparedStmtOfDeleteById: SharedSQLiteStatement = object :
            SharedSQLiteStatement(__db) {
        public override fun createQuery(): String = "DELETE FROM course_portion WHERE id = ?"
    }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object :
            SharedSQLiteStatement(__db) {
        public override fun createQuery(): String = "DELETE FROM course_portion"
    }

    /**
     * handle binds the entity's id to the delete statement. setTransactionSuccessful is reached
     * only if that call does not throw, so a failure leaves endTransaction to roll back.
     */
    public override suspend fun delete(entity: CoursePortion) {
        val portion = entity as CoursePortion
        return CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __deletionAdapterOfCoursePortion.handle(portion)
                __db.setTransactionSuccessful()
                Unit
            } finally {
                __db.endTransaction()
            }
        })
    }

    public override suspend fun deleteById(id: Long) {
        return CoroutinesRoom.execute(__db, true, Callable {
            // The statement is acquired and bound before the transaction opens. It is released in
            // finally, after endTransaction, so the pooled statement is returned even when the
            // delete throws. Deleting an id that has no row simply affects zero rows.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
            _stmt.bindLong(1, id)
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                Unit
            } finally {
                __db.endTransaction()
                __preparedStmtOfDeleteById.release(_stmt)
            }
        })
    }

    public override suspend fun getById(id: Long): CoursePortion? {
        val _sql: String = "SELECT * FROM course_portion WHERE id = ?"
        // Query argument 1 is bound here, outside the Callable; the statement is released in the
        // finally block once the cursor has been read.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        // Reads run with inTransaction set to false and a cancellation signal, so cancelling the
        // calling coroutine can cancel the query.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Column indices are looked up by name once, before any row is read; a missing
                // column throws.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
                val _cursorIndexOfNumSelectedItems: Int = getColumnIndexOrThrow(_cursor, "numSelectedItems")
                val _cursorIndexOfEstimatedContentLength: Int =
                    getColumnIndexOrThrow(_cursor, "estimatedContentLength")
                val _cursorIndexOfContentInfo: Int = getColumnIndexOrThrow(_cursor, "contentInfo")
                val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
                val _cursorIndexOfCurriculumUpdatedAt: Int =
                    getColumnIndexOrThrow(_cursor, "curriculumUpdatedAt")
                val _result: CoursePortion?
                if (_cursor.moveToFirst()) {
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpCourseId: Long
                    _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
                    val _tmpNumSelectedItems: Int
                    _tmpNumSelectedItems = _cursor.getInt(_cursorIndexOfNumSelectedItems)
                    val _tmpEstimatedContentLength: Int
                    _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
                    val _tmpContentInfo: String?
                    if (_cursor.isNull(_cursorIndexOfContentInfo)) {
                        _tmpContentInfo = null
                    } else {
                        _tmpContentInfo = _cursor.getString(_cursorIndexOfContentInfo)
                    }
                    // A NULL items column passes null to the converter, and the CoursePortion
                    // receives whatever list or null the converter returns.
                    val _tmpItems: List<LectureUniqueId>?
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfItems)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfItems)
                    }
                    _tmpItems = ModelTypeConverters.dbToLectureUniqueIdList(_tmp)
                    val _tmpCurriculumUpdatedAt: Instant?
                    val _tmp_1: Long?
                    if (_cursor.isNull(_cursorIndexOfCurriculumUpdatedAt)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfCurriculumUpdatedAt)
                    }
                    // curriculumUpdatedAt must be non-null. A NULL column, or a converter that
                    // returns null, makes the read throw IllegalStateException instead of
                    // returning a row.
                    _tmpCurriculumUpdatedAt = DataTypeConverters.toInstant(_tmp_1)
                    if (_tmpCurriculumUpdatedAt == null) {
                        throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                    }
                    // The constructor receives the fields in table column order, with id first and
                    // curriculumUpdatedAt last.
                    _result = CoursePortion(_tmpId, _tmpCourseId, _tmpNumSelectedItems,
                            _tmpEstimatedContentLength, _tmpContentInfo, _tmpItems,
                            _tmpCurriculumUpdatedAt)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The cursor is closed before the statement is released, on both the success path
                // and the exception path.
                _cursor.close()
                _statement.release()
            }
        })
    }

    public override suspend fun getByIds(ids: LongArray): List<CoursePortion> {
        // Worked example: ids = [4, 9, 12] gives SQL ending in IN (?,?,?), an _argCount of 3, and
        // the arguments 4, 9 and 12 bound at indices 1 to 3. With an empty array, no placeholder
        // is appended and nothing is bound.
        val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM course_portion WHERE id IN (")
        val _inputSize: Int = ids.size
        // appends one placeholder per id, then the closing parenthesis
        val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        // Arguments are 1-based, so the first id binds at index 1.
        var _argIndex: Int = 1
        for (_item: Long in ids) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
                val _cursorIndexOfNumSelectedItems: Int = getColumnIndexOrThrow(_cursor, "numSelectedItems")
                val _cursorIndexOfEstimatedContentLength: Int =
                    getColumnIndexOrThrow(_cursor, "estimatedContentLength")
                val _cursorIndexOfContentInfo: Int = getColumnIndexOrThrow(_cursor, "contentInfo")
                val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
                val _cursorIndexOfCurriculumUpdatedAt: Int =
                    getColumnIndexOrThrow(_cursor, "curriculumUpdatedAt")
                // Capacity is sized to the cursor's row count. Rows arrive in the order the
                // database returns them, not in the order of ids, and an id repeated in ids does
                // not produce a repeated row.
                val _result: MutableList<CoursePortion> =
                    ArrayList<CoursePortion>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item_1: CoursePortion
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpCourseId: Long
                    _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
                    val _tmpNumSelectedItems: Int
                    _tmpNumSelectedItems = _cursor.getInt(_cursorIndexOfNumSelectedItems)
                    val _tmpEstimatedContentLength: Int
                    _tmpEstimatedContentLength = _cursor.getInt(_cursorIndexOfEstimatedContentLength)
                    val _tmpContentInfo: String?
                    if (_cursor.isNull(_cursorIndexOfContentInfo)) {
                        _tmpContentInfo = null
                    } else {
                        _tmpContentInfo = _cursor.getString(_cursorIndexOfContentInfo)
                    }
                    val _tmpItems: List<LectureUniqueId>?
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfItems)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfItems)
                    }
                    _tmpItems = ModelTypeConverters.dbToLectureUniqueIdList(_tmp)
                    val _tmpCurriculumUpdatedAt: Instant?
                    val _tmp_1: Long?
                    if (_cursor.isNull(_cursorIndexOfCurriculumUpdatedAt)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfCurriculumUpdatedAt)
                    }
                    // As in getById, a null converted timestamp on any row aborts the whole read
                    // with IllegalStateException.
                    _tmpCurriculumUpdatedAt = DataTypeConverters.toInstant(_tmp_1)
                    if (_tmpCurriculumUpdatedAt == null) {
                        throw IllegalStateException("Expected non-null org.threeten.bp.Instant, but it was null.")
                    }
                    _item_1 = CoursePortion(_tmpId, _tmpCourseId, _tmpNumSelectedItems,
                            _tmpEstimatedContentLength, _tmpContentInfo, _tmpItems,
                            _tmpCurriculumUpdatedAt)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns the row id from the insert adapter; because of OR REPLACE, a row with an existing id
     * is overwritten rather than causing a conflict error.
     */
    public override suspend fun insert(`value`: CoursePortion): Long {
        val portion = value as CoursePortion
        return CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                // The result reaches the caller only after s() has run. If the insert throws,
                // __db.endTransaction() in finally still runs.
                val _result: Long = __insertionAdapterOfCoursePortion.insertAndReturnId(portion)
                __db.setTransactionSuccessful()
                _result
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * All entities are inserted in one transaction: if any insert throws, setTransactionSuccessful
     * is skipped and none of them are kept. The returned array holds one row id per entity, in the
     * collection's iteration order.
     */
    public override suspend fun insertAll(entities: Collection<CoursePortion>): LongArray {
        return CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                val _result: LongArray =
                    __insertionAdapterOfCoursePortion.insertAndReturnIdsArray(entities)
                __db.setTransactionSuccessful()
                _result
            } finally {
                __db.endTransaction()
            }
        })
    }
}
