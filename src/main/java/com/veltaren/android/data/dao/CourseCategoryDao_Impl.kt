package com.veltaren.android.data.dao

import androidx.compose.foundation.text.a
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.instabug.chat.annotation.h
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.concurrent.Callable

/**
 * Maps CourseCategory to the `course_category` table. Every query and binder here assumes the same
 * seven columns in the same order: id, title, channelId, sortOrder, titleCleaned, iconClass,
 * iconCode. Changing one means changing all of them together.
 */
class CourseCategoryDao_Impl(
    __db: RoomDatabase,
) : CourseCategoryDao() {
    val __db: RoomDatabase

    val __insertionAdapterOfCourseCategory: EntityInsertionAdapter<CourseCategory>

    val __deletionAdapterOfCourseCategory: EntityDeletionOrUpdateAdapter<CourseCategory>

    val __preparedStmtOfDeleteByIdSuspend: SharedSQLiteStatement

    val __preparedStmtOfDeleteAllSuspend: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfCourseCategory =
            object : EntityInsertionAdapter<CourseCategory>(__db) {
                // INSERT OR REPLACE makes insert act as an upsert: in SQLite a row that clashes on
                // a unique key such as id is deleted and the new row is written in its place, so
                // it is never rejected as a duplicate.
                public override fun b(): String = "INSERT OR REPLACE INTO `course_category` (`id`,`title`,`channelId`,`sortOrder`,`titleCleaned`,`iconClass`,`iconCode`) VALUES (?,?,?,?,?,?,?)"

                public override fun d(
                    statement: SupportSQLiteStatement,
                    entity: CourseCategory,
                ) {
                    // Bind positions are 1-based and follow the column list above: id at 1 through
                    // iconCode at 7. The nullable text columns bind NULL explicitly, while id,
                    // channelId and sortOrder are always bound as integers.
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
                        statement.bindString(5, entity.titleCleaned)
                    }
                    if (entity.iconClass == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindString(6, entity.iconClass)
                    }
                    if (entity.iconCode == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindString(7, entity.iconCode)
                    }
                }
            }
        this.__deletionAdapterOfCourseCategory =
            object : EntityDeletionOrUpdateAdapter<CourseCategory>(__db) {
                // Deletion matches on id alone, so the other fields of the passed entity play no
                // part.
                public override fun b(): String = "DELETE FROM `course_category` WHERE `id` = ?"

                public override fun d(
                    statement: SupportSQLiteStatement,
                    entity: CourseCategory,
                ) {
                    statement.bindLong(1, entity.id)
                }
            }
        // The update adapter is built but never kept.
        object : EntityDeletionOrUpdateAdapter<CourseCategory>(__db) {
            public override fun b(): String = "UPDATE OR ABORT `course_category` SET `id` = ?,`title` = ?,`channelId` = ?,`sortOrder` = ?,`titleCleaned` = ?,`iconClass` = ?,`iconCode` = ? WHERE `id` = ?"

            public override fun d(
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
                    statement.bindString(5, entity.titleCleaned)
                }
                if (entity.iconClass == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.iconClass)
                }
                if (entity.iconCode == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.iconCode)
                }
                statement.bindLong(8, entity.id)
            }
        }
        this.__preparedStmtOfDeleteByIdSuspend =
            object : SharedSQLiteStatement(__db) {
                // Deleting an id that is not present changes no rows and is not an error.
                public override fun b(): String = "DELETE FROM course_category WHERE id = ?"
            }
        this.__preparedStmtOfDeleteAllSuspend =
            object : SharedSQLiteStatement(__db) {
                // No WHERE clause, so every row is removed while the table itself stays.
                public override fun b(): String = "DELETE FROM course_category"
            }
    }

    public override suspend fun insert(obj: AbstractEntity): Long {
        // The cast throws ClassCastException for any AbstractEntity that is not a CourseCategory.
        val category = obj as CourseCategory
        return CoroutinesRoom
            .c(
                __db,
                Callable {
                    __db.c()
                    try {
                        val _result = __insertionAdapterOfCourseCategory.g(category)
                        // This call is reached only when the insertion did not throw. The finally
                        // call below runs in both cases.
                        __db.s()
                        _result
                    } finally {
                        __db.g()
                    }
                },
            )
    }

    public override suspend fun insertAll(objects: Collection<CourseCategory?>): LongArray? =
        CoroutinesRoom
            .c(
                __db,
                Callable {
                    __db.c()
                    // _result is assigned inside try but read only after finally, so it is
                    // returned only when the insertion completed without throwing.
                    val _result: LongArray
                    try {
                        _result = __insertionAdapterOfCourseCategory.h(objects)
                        __db.s()
                    } finally {
                        __db.g()
                    }
                    _result
                },
            )

    public override suspend fun delete(obj: SimpleEntity) {
        // Any SimpleEntity other than a CourseCategory fails here before the database is touched.
        val category = obj as CourseCategory
        CoroutinesRoom
            .c(
                __db,
                Callable {
                    __db.c()
                    try {
                        __deletionAdapterOfCourseCategory.e(category)
                        __db.s()
                        Unit
                    } finally {
                        __db.g()
                    }
                },
            )
    }

    public override suspend fun deleteById(id: Long) {
        CoroutinesRoom
            .c(
                __db,
                Callable {
                    // The shared statement is taken and its single argument bound before the try.
                    // Releasing it in finally returns it even when execution throws.
                    val _stmt = __preparedStmtOfDeleteByIdSuspend.a()
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, id)
                    __db.c()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.s()
                        Unit
                    } finally {
                        // This runs before the statement is handed back, in both this method and
                        // deleteAll.
                        __db.g()
                        __preparedStmtOfDeleteByIdSuspend.c(_stmt)
                    }
                },
            )
    }

    public override suspend fun deleteAll() {
        CoroutinesRoom
            .c(
                __db,
                Callable {
                    val _stmt = __preparedStmtOfDeleteAllSuspend.a()
                    __db.c()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.s()
                        Unit
                    } finally {
                        __db.g()
                        __preparedStmtOfDeleteAllSuspend.c(_stmt)
                    }
                },
            )
    }

    public override suspend fun getById(id: Long): CourseCategory? {
        val _sql: String = "SELECT * FROM course_category WHERE id = ?"
        // The argument count of 1 matches the single placeholder in _sql.
        val _statement = RoomSQLiteQuery.d(1, _sql)
        var _argIndex = 1
        _statement.bindLong(_argIndex, id)
        val _cancellationSignal = DBUtil.a()
        return CoroutinesRoom.b(
            __db,
            _cancellationSignal,
            object : Callable<CourseCategory?> {
                @Throws(Exception::class)
                public override fun call(): CourseCategory? {
                    val _cursor = DBUtil.c(__db, _statement, false)
                    try {
                        val _cursorIndexOfId = CursorUtil.b(_cursor, "id")
                        val _cursorIndexOfTitle = CursorUtil.b(_cursor, "title")
                        val _cursorIndexOfChannelId = CursorUtil.b(_cursor, "channelId")
                        val _cursorIndexOfSortOrder = CursorUtil.b(_cursor, "sortOrder")
                        val _cursorIndexOfTitleCleaned = CursorUtil.b(_cursor, "titleCleaned")
                        val _cursorIndexOfIconClass = CursorUtil.b(_cursor, "iconClass")
                        val _cursorIndexOfIconCode = CursorUtil.b(_cursor, "iconCode")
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
                                    _tmpTitle,
                                    _tmpChannelId,
                                    _tmpSortOrder,
                                    _tmpTitleCleaned,
                                    _tmpIconClass,
                                    _tmpIconCode,
                                )
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        // The cursor is closed first and the query released second, on success and
                        // on exception alike.
                        _cursor.close()
                        _statement.f()
                    }
                }
            },
        )
    }

    public override suspend fun getByIds(ids: LongArray): List<CourseCategory> {
        // One bind argument per id, filled in the same order as the array. For ids [7, 9, 7],
        // index 1 gets 7, index 2 gets 9 and index 3 gets 7. An empty array binds nothing.
        val _stringBuilder = a.p("SELECT * FROM course_category WHERE id IN (")
        val _inputSize = ids.size
        // Builds the bind-argument list for the ids and closes the IN clause.
        val _sql = h.j(_stringBuilder, _inputSize, ")")
        // The argument count given here must equal the number of ids bound by the loop below.
        // Repeated ids in an IN list still match each row once, and with no ORDER BY the rows come
        // back in no set order.
        val _statement = RoomSQLiteQuery.d(0 + _inputSize, _sql)
        var _argIndex = 1
        for (_item in ids) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cancellationSignal = DBUtil.a()
        return CoroutinesRoom.b(
            __db,
            _cancellationSignal,
            object : Callable<List<CourseCategory>> {
                @Throws(Exception::class)
                public override fun call(): List<CourseCategory> = readAll(_statement)
            },
        )
    }

    public override suspend fun getAll(): List<CourseCategory> {
        // No ORDER BY, so callers must not rely on row order.
        val _sql: String = "SELECT * FROM course_category"
        val _statement = RoomSQLiteQuery.d(0, _sql)
        val _cancellationSignal = DBUtil.a()
        return CoroutinesRoom.b(
            __db,
            _cancellationSignal,
            object : Callable<List<CourseCategory>> {
                @Throws(Exception::class)
                public override fun call(): List<CourseCategory> = readAll(_statement)
            },
        )
    }

    public override suspend fun getAllSorted(): List<CourseCategory> {
        // Rows with a negative sortOrder are left out, not just sorted last. For sortOrder values
        // -1, 2, 0 the result holds 0 then 2, and rows with equal sortOrder have no fixed order
        // between them.
        val _sql: String = "SELECT * FROM course_category WHERE sortOrder >= 0 ORDER BY sortOrder ASC"
        val _statement = RoomSQLiteQuery.d(0, _sql)
        val _cancellationSignal = DBUtil.a()
        return CoroutinesRoom.b(
            __db,
            _cancellationSignal,
            object : Callable<List<CourseCategory>> {
                @Throws(Exception::class)
                public override fun call(): List<CourseCategory> = readAll(_statement)
            },
        )
    }

    // Runs the query and maps every row; the query is released afterwards.
    private fun readAll(_statement: RoomSQLiteQuery): List<CourseCategory> {
        val _cursor = DBUtil.c(__db, _statement, false)
        try {
            val _cursorIndexOfId = CursorUtil.b(_cursor, "id")
            val _cursorIndexOfTitle = CursorUtil.b(_cursor, "title")
            val _cursorIndexOfChannelId = CursorUtil.b(_cursor, "channelId")
            val _cursorIndexOfSortOrder = CursorUtil.b(_cursor, "sortOrder")
            val _cursorIndexOfTitleCleaned = CursorUtil.b(_cursor, "titleCleaned")
            val _cursorIndexOfIconClass = CursorUtil.b(_cursor, "iconClass")
            val _cursorIndexOfIconCode = CursorUtil.b(_cursor, "iconCode")
            // Sized from the cursor's row count, so the list does not grow while rows are added.
            val _result = ArrayList<CourseCategory>(_cursor.count)
            // Starting before the first row, moveToNext visits every row exactly once.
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
                        _tmpTitle,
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
            _cursor.close()
            // The query is released here, so each RoomSQLiteQuery passed in serves one read only.
            _statement.f()
        }
    }
}
