/*
 * Implements the category data-access object on top of Room, mapping CourseCategory objects to and
 * from the course_category table. Each write runs its work in a Callable passed to
 * CoroutinesRoom.execute with the transaction flag set, and wraps that work in its own
 * begin/commit/end transaction. Each read acquires a pooled RoomSQLiteQuery, binds its arguments,
 * and runs the query through CoroutinesRoom with a cancellation signal, then turns cursor rows
 * into entities. Inserts use INSERT OR REPLACE keyed on id, so saving an object whose id already
 * exists overwrites that row. The three list reads share one mapping helper, which also closes the
 * cursor and releases the query it is given.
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
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.concurrent.Callable

class CourseCategoryDao_Impl(
    __db: RoomDatabase,
) : CourseCategoryDao() {
    /**
     * Database every adapter and statement below is bound to; it is also used to open and end the
     * explicit transactions in each write method.
     */
    val __db: RoomDatabase

    /**
     * Compiled INSERT OR REPLACE adapter shared by insert and insertAll; its bind order must match
     * the seven columns listed in its SQL.
     */
    val __insertionAdapterOfCourseCategory: EntityInsertionAdapter<CourseCategory>

    /**
     * Entity-based delete adapter; it matches rows by id only, so the object's other fields play
     * no part in which row is removed.
     */
    val __deletionAdapterOfCourseCategory: EntityDeletionOrUpdateAdapter<CourseCategory>

    /**
     * Reusable parameterised delete statement; callers must acquire it, bind the id, and release
     * it when done, so the compiled statement can be reused.
     */
    val __preparedStmtOfDeleteByIdSuspend: SharedSQLiteStatement

    /**
     * Reusable statement with no arguments that clears the whole table; it is acquired and
     * released the same way as the id-based delete.
     */
    val __preparedStmtOfDeleteAllSuspend: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfCourseCategory =
            object : EntityInsertionAdapter<CourseCategory>(__db) {
                public override fun createQuery(): String = "INSERT OR REPLACE INTO `course_category` (`id`,`title`,`channelId`,`sortOrder`,`titleCleaned`,`iconClass`,`iconCode`) VALUES (?,?,?,?,?,?,?)"

                public override fun bind(
                    statement: SupportSQLiteStatement,
                    entity: CourseCategory,
                ) {
                    // Placeholders are 1-based and follow the column list in createQuery: 1 id, 2
                    // title, 3 channelId, 4 sortOrder, 5 titleCleaned, 6 iconClass, 7 iconCode.
                    statement.bindLong(1, entity.id)
                    // Nullable text columns bind SQL NULL explicitly rather than passing a Kotlin
                    // null to bindString.
                    if (entity.title == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, entity.title)
                    }
                    statement.bindLong(3, entity.channelId)
                    statement.bindLong(4, entity.sortOrder)
                    if (entity.titleCleaned == null) {
                        statement.bindNull(5)
                    } else {
                        // The property is read a second time after the null check, which is why a
                        // non-null assertion is used here.
                        statement.bindString(5, entity.titleCleaned!!)
                    }
                    if (entity.iconClass == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindString(6, entity.iconClass!!)
                    }
                    if (entity.iconCode == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindString(7, entity.iconCode!!)
                    }
                }
            }
        this.__deletionAdapterOfCourseCategory =
            object : EntityDeletionOrUpdateAdapter<CourseCategory>(__db) {
                public override fun createQuery(): String = "DELETE FROM `course_category` WHERE `id` = ?"

                public override fun bind(
                    statement: SupportSQLiteStatement,
                    entity: CourseCategory,
                ) {
                    // Only the key is bound, so any object carrying the right id deletes the
                    // stored row, even if its other fields differ.
                    statement.bindLong(1, entity.id)
                }
            }
        // The update adapter is built but never kept.
        object : EntityDeletionOrUpdateAdapter<CourseCategory>(__db) {
            public override fun createQuery(): String = "UPDATE OR ABORT `course_category` SET `id` = ?,`title` = ?,`channelId` = ?,`sortOrder` = ?,`titleCleaned` = ?,`iconClass` = ?,`iconCode` = ? WHERE `id` = ?"

            public override fun bind(
                statement: SupportSQLiteStatement,
                entity: CourseCategory,
            ) {
                statement.bindLong(1, entity.id)
                if (entity.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.title)
                }
                statement.bindLong(3, entity.channelId)
                statement.bindLong(4, entity.sortOrder)
                if (entity.titleCleaned == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.titleCleaned!!)
                }
                if (entity.iconClass == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.iconClass!!)
                }
                if (entity.iconCode == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.iconCode!!)
                }
                // The eighth placeholder is the WHERE key, so the id is bound both as a SET value
                // and as the row selector.
                statement.bindLong(8, entity.id)
            }
        }
        // Both shared statements are created at construction time, but each one is compiled only
        // when it is first acquired.
        this.__preparedStmtOfDeleteByIdSuspend =
            object : SharedSQLiteStatement(__db) {
                public override fun createQuery(): String = "DELETE FROM course_category WHERE id = ?"
            }
        this.__preparedStmtOfDeleteAllSuspend =
            object : SharedSQLiteStatement(__db) {
                public override fun createQuery(): String = "DELETE FROM course_category"
            }
    }

    /**
     * Returns the SQLite row id of the inserted or replaced row; with REPLACE semantics an
     * existing id is overwritten rather than raising a conflict.
     */
    public override suspend fun insert(obj: CourseCategory): Long {
        val category = obj as CourseCategory
        return CoroutinesRoom.execute(
                __db, true,
                Callable {
                    // setTransactionSuccessful is reached only if the insert does not throw, and
                    // endTransaction in finally then either commits or rolls back.
                    __db.beginTransaction()
                    try {
                        val _result = __insertionAdapterOfCourseCategory.insertAndReturnId(category)
                        __db.setTransactionSuccessful()
                        _result
                    } finally {
                        __db.endTransaction()
                    }
                })
    }

    /**
     * Inserts the whole collection in one transaction, so either every row is written or none is;
     * the returned array holds one row id per element, in iteration order.
     */
    public override suspend fun insertAll(objects: Collection<CourseCategory>): LongArray =
        CoroutinesRoom.execute(
                __db, true,
                Callable {
                    __db.beginTransaction()
                    val _result: LongArray
                    try {
                        // An empty collection yields an empty id array, and nothing is written.
                        _result = __insertionAdapterOfCourseCategory.insertAndReturnIdsArray(objects)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                    _result
                })

    /**
     * The count of deleted rows from handle is discarded, so deleting an object that is not stored
     * completes silently.
     */
    public override suspend fun delete(obj: CourseCategory) {
        val category = obj as CourseCategory
        CoroutinesRoom.execute(
                __db, true,
                Callable {
                    __db.beginTransaction()
                    try {
                        __deletionAdapterOfCourseCategory.handle(category)
                        __db.setTransactionSuccessful()
                        Unit
                    } finally {
                        __db.endTransaction()
                    }
                })
    }

    /**
     * Deletes by key without needing an entity; an id that matches no row changes nothing and
     * raises no error.
     */
    public override suspend fun deleteById(id: Long) {
        CoroutinesRoom.execute(
                __db, true,
                Callable {
                    // The statement is acquired and bound before the transaction starts; binding
                    // index 1 corresponds to the single ? in the shared SQL.
                    val _stmt = __preparedStmtOfDeleteByIdSuspend.acquire()
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, id)
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        Unit
                    } finally {
                        __db.endTransaction()
                        // Release comes after endTransaction so the pooled statement is returned
                        // only once the transaction is finished, even when the delete throws.
                        __preparedStmtOfDeleteByIdSuspend.release(_stmt)
                    }
                })
    }

    /**
     * Removes every row in one statement; the same acquire, transaction and release order as
     * deleteById applies.
     */
    public override suspend fun deleteAll() {
        CoroutinesRoom.execute(
                __db, true,
                Callable {
                    val _stmt = __preparedStmtOfDeleteAllSuspend.acquire()
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        Unit
                    } finally {
                        __db.endTransaction()
                        __preparedStmtOfDeleteAllSuspend.release(_stmt)
                    }
                })
    }

    /**
     * Returns the row whose id matches, or null when there is none.
     */
    public override suspend fun getById(id: Long): CourseCategory? {
        val _sql: String = "SELECT * FROM course_category WHERE id = ?"
        // The pooled query is sized for one argument; it is released inside the Callable's
        // finally, so it must not be reused after this call.
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, id)
        val _cancellationSignal = createCancellationSignal()
        // The false flag runs the read without a Room transaction, and the cancellation signal
        // ties the query to the calling coroutine's cancellation.
        return CoroutinesRoom.execute(
            __db, false,
            _cancellationSignal,
            object : Callable<CourseCategory?> {
                @Throws(Exception::class)
                public override fun call(): CourseCategory? {
                    val _cursor = query(__db, _statement, false, null)
                    try {
                        // Column indices are resolved by name once, before rows are read; a
                        // missing column throws instead of returning -1.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfChannelId = getColumnIndexOrThrow(_cursor, "channelId")
                        val _cursorIndexOfSortOrder = getColumnIndexOrThrow(_cursor, "sortOrder")
                        val _cursorIndexOfTitleCleaned = getColumnIndexOrThrow(_cursor, "titleCleaned")
                        val _cursorIndexOfIconClass = getColumnIndexOrThrow(_cursor, "iconClass")
                        val _cursorIndexOfIconCode = getColumnIndexOrThrow(_cursor, "iconCode")
                        val _result: CourseCategory?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpTitle: String?
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                            }
                            val _tmpChannelId: Long
                            _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId)
                            val _tmpSortOrder: Long
                            _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder)
                            val _tmpTitleCleaned: String?
                            if (_cursor.isNull(_cursorIndexOfTitleCleaned)) {
                                _tmpTitleCleaned = null
                            } else {
                                _tmpTitleCleaned = _cursor.getString(_cursorIndexOfTitleCleaned)
                            }
                            val _tmpIconClass: String?
                            if (_cursor.isNull(_cursorIndexOfIconClass)) {
                                _tmpIconClass = null
                            } else {
                                _tmpIconClass = _cursor.getString(_cursorIndexOfIconClass)
                            }
                            val _tmpIconCode: String?
                            if (_cursor.isNull(_cursorIndexOfIconCode)) {
                                _tmpIconCode = null
                            } else {
                                _tmpIconCode = _cursor.getString(_cursorIndexOfIconCode)
                            }
                            _result =
                                CourseCategory(
                                    _tmpId,
                                    _tmpTitle!!,
                                    _tmpChannelId,
                                    _tmpSortOrder,
                                    _tmpTitleCleaned,
                                    _tmpIconClass,
                                    _tmpIconCode,
                                )
                        } else {
                            // An empty result set gives null rather than an exception.
                            _result = null
                        }
                        return _result
                    } finally {
                        // The cursor is closed and the query returned to Room's pool on both the
                        // success and the failure path.
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Ids that match no row are simply absent from the result; list order follows the database's
     * row order, not the order of the ids.
     */
    public override suspend fun getByIds(ids: LongArray): List<CourseCategory> {
        val _stringBuilder = StringBuilder("SELECT * FROM course_category WHERE id IN (")
        val _inputSize = ids.size
        // Builds the bind-argument list for the ids and closes the IN clause.
        val _sql = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
        // The argument count must equal the number of placeholders written, which is why the same
        // _inputSize drives both.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize)
        var _argIndex = 1
        for (_item in ids) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false,
            _cancellationSignal,
            object : Callable<List<CourseCategory>> {
                @Throws(Exception::class)
                public override fun call(): List<CourseCategory> = readAll(_statement)
            })
    }

    /**
     * Returns every row in the table with no ordering clause, so the list order is whatever SQLite
     * yields.
     */
    public override suspend fun getAll(): List<CourseCategory> {
        val _sql: String = "SELECT * FROM course_category"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false,
            _cancellationSignal,
            object : Callable<List<CourseCategory>> {
                @Throws(Exception::class)
                public override fun call(): List<CourseCategory> = readAll(_statement)
            })
    }

    public override suspend fun getAllSorted(): List<CourseCategory> {
        // Rows with a negative sortOrder are excluded; for stored sortOrder values 2, -1 and 0 the
        // result holds the rows with 0 and then 2.
        val _sql: String = "SELECT * FROM course_category WHERE sortOrder >= 0 ORDER BY sortOrder ASC"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false,
            _cancellationSignal,
            object : Callable<List<CourseCategory>> {
                @Throws(Exception::class)
                public override fun call(): List<CourseCategory> = readAll(_statement)
            })
    }

    // Runs the query and maps every row; the query is released afterwards.
    private fun readAll(_statement: RoomSQLiteQuery): List<CourseCategory> {
        // The cursor walks every row; the list is presized to the cursor's row count, so it grows
        // only if that count is wrong.
        val _cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfChannelId = getColumnIndexOrThrow(_cursor, "channelId")
            val _cursorIndexOfSortOrder = getColumnIndexOrThrow(_cursor, "sortOrder")
            val _cursorIndexOfTitleCleaned = getColumnIndexOrThrow(_cursor, "titleCleaned")
            val _cursorIndexOfIconClass = getColumnIndexOrThrow(_cursor, "iconClass")
            val _cursorIndexOfIconCode = getColumnIndexOrThrow(_cursor, "iconCode")
            val _result = ArrayList<CourseCategory>(_cursor.count)
            // moveToNext starts before the first row, so an empty result leaves the loop unentered
            // and returns an empty list.
            while (_cursor.moveToNext()) {
                val _item: CourseCategory
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpChannelId: Long
                _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId)
                val _tmpSortOrder: Long
                _tmpSortOrder = _cursor.getLong(_cursorIndexOfSortOrder)
                val _tmpTitleCleaned: String?
                if (_cursor.isNull(_cursorIndexOfTitleCleaned)) {
                    _tmpTitleCleaned = null
                } else {
                    _tmpTitleCleaned = _cursor.getString(_cursorIndexOfTitleCleaned)
                }
                val _tmpIconClass: String?
                if (_cursor.isNull(_cursorIndexOfIconClass)) {
                    _tmpIconClass = null
                } else {
                    _tmpIconClass = _cursor.getString(_cursorIndexOfIconClass)
                }
                val _tmpIconCode: String?
                if (_cursor.isNull(_cursorIndexOfIconCode)) {
                    _tmpIconCode = null
                } else {
                    _tmpIconCode = _cursor.getString(_cursorIndexOfIconCode)
                }
                _item =
                    CourseCategory(
                        _tmpId,
                        _tmpTitle!!,
                        _tmpChannelId,
                        _tmpSortOrder,
                        _tmpTitleCleaned,
                        _tmpIconClass,
                        _tmpIconCode,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            // The query passed in is released here, so callers hand over ownership and must not
            // release or reuse it themselves.
            _cursor.close()
            _statement.release()
        }
    }
}
