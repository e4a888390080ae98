/*
 * Implements the ContentCollectionDao operations on the content_collection table through Room.
 * Reads turn cursor rows into ContentCollection objects, and writes bind entity fields into
 * statements that are reused across calls. Every operation runs through CoroutinesRoom.execute:
 * each write opens its own transaction, and each read passes a cancellation signal. The course id
 * list is stored in one nullable text column, written through ModelTypeConverters.longsToDb and
 * read back through dbToLongs. The adapters and shared statements are built once in init and then
 * reused by every call.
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
import com.veltaren.android.data.model.ContentCollection
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class ContentCollectionDao_Impl(db: RoomDatabase) : ContentCollectionDao() {
    val __db: RoomDatabase
    val __insertionAdapterOfContentCollection: EntityInsertionAdapter<ContentCollection>
    val __deletionAdapterOfContentCollection: EntityDeletionOrUpdateAdapter<ContentCollection>
    /**
     * Shared statements are acquired before each use and released afterwards, so one compiled
     * statement serves repeated calls instead of being prepared again each time.
     */
    val __preparedStmtOfDeleteById: SharedSQLiteStatement
    val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    init {
        __db = db
        __insertionAdapterOfContentCollection = object : EntityInsertionAdapter<ContentCollection>(db) {
            public override fun createQuery(): String {
                // Because of OR REPLACE, inserting an entity whose id already exists replaces the
                // stored row instead of failing with a conflict.
                return "INSERT OR REPLACE INTO `content_collection` (`id`,`subscriptionPlanId`,`courseIds`) VALUES (?,?,?)"
            }

            public override fun bind(statement: SupportSQLiteStatement, value: ContentCollection) {
                statement.bindLong(1, value.id)
                statement.bindLong(2, value.subscriptionPlanId)
                // A null from the converter is written as SQL NULL in courseIds; any other result
                // is bound as text to placeholder 3.
                val tmp: String? = ModelTypeConverters.longsToDb(value.DISABLED_FIELD_courseIds)
                if (tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, tmp)
                }
            }
        }
        __deletionAdapterOfContentCollection = object : EntityDeletionOrUpdateAdapter<ContentCollection>(db) {
            public override fun createQuery(): String {
                // Rows are matched by id alone, so the entity's other fields have no effect on
                // which row is removed.
                return "DELETE FROM `content_collection` WHERE `id` = ?"
            }

            public override fun bind(statement: SupportSQLiteStatement, value: ContentCollection) {
                statement.bindLong(1, value.id)
            }
        }
        // The update adapter is built but never kept.
        object : EntityDeletionOrUpdateAdapter<ContentCollection>(db) {
            public override fun createQuery(): String {
                return "UPDATE OR ABORT `content_collection` SET `id` = ?,`subscriptionPlanId` = ?,`courseIds` = ? WHERE `id` = ?"
            }

            public override fun bind(statement: SupportSQLiteStatement, value: ContentCollection) {
                statement.bindLong(1, value.id)
                statement.bindLong(2, value.subscriptionPlanId)
                val tmp: String? = ModelTypeConverters.longsToDb(value.DISABLED_FIELD_courseIds)
                if (tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, tmp)
                }
                statement.bindLong(4, value.id)
            }
        }
        __preparedStmtOfDeleteById = object : SharedSQLiteStatement(db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM content_collection WHERE id = ?"
                return _query
            }
        }
        __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM content_collection"
                return _query
            }
        }
    }

    public override suspend fun delete(entity: ContentCollection) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // If handle throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the delete back.
                __db.beginTransaction()
                try {
                    __deletionAdapterOfContentCollection.handle(entity as ContentCollection)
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
                // The statement is bound before the transaction starts. It is released in finally
                // after endTransaction, so it goes back for reuse even when the delete throws.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
                _stmt.bindLong(1, id)
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteById.release(_stmt)
                }
            }
        })
    }

    public override suspend fun getById(id: Long): ContentCollection? {
        val _sql: String = "SELECT * FROM content_collection WHERE id = ?"
        // The query has one argument slot and is released in the callable's finally, after its
        // cursor closes.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        // The signal lets coroutine cancellation stop the running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ContentCollection?> {
            public override fun call(): ContentCollection? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Each lookup throws if SELECT * does not return the named column.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSubscriptionPlanId: Int = getColumnIndexOrThrow(_cursor, "subscriptionPlanId")
                    val _cursorIndexOfCourseIds: Int = getColumnIndexOrThrow(_cursor, "courseIds")
                    val _result: ContentCollection?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpSubscriptionPlanId: Long
                        _tmpSubscriptionPlanId = _cursor.getLong(_cursorIndexOfSubscriptionPlanId)
                        // The constructor takes only id and plan id, so the course ids are set on
                        // the built object afterwards.
                        _result = ContentCollection(_tmpId, _tmpSubscriptionPlanId)
                        val _tmpCourseIds: String?
                        if (_cursor.isNull(_cursorIndexOfCourseIds)) {
                            _tmpCourseIds = null
                        } else {
                            _tmpCourseIds = _cursor.getString(_cursorIndexOfCourseIds)
                        }
                        // If courseIds is NULL, or holds text that dbToLongs turns into null, the
                        // lookup fails with IllegalStateException instead of returning the entity.
                        _result.DISABLED_FIELD_courseIds = ModelTypeConverters.dbToLongs(_tmpCourseIds)
                            ?: throw IllegalStateException("Expected non-null long[], but it was null.")
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        }) as ContentCollection?
    }

    public override suspend fun getByIds(ids: LongArray): List<ContentCollection> {
        // The SQL gets one placeholder per id. For example, three ids give IN (?,?,?).
        val _sb: StringBuilder = StringBuilder("SELECT * FROM content_collection WHERE id IN (")
        val _inputSize: Int = ids.size
        val _sql: String = _sb.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
        // An empty array gives IN () with nothing bound.
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Bind indexes start at 1 and follow the array's order. A repeated id only repeats a
        // placeholder, so a row is still returned once.
        for (_item in ids) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ContentCollection>> {
            public override fun call(): List<ContentCollection> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSubscriptionPlanId: Int = getColumnIndexOrThrow(_cursor, "subscriptionPlanId")
                    val _cursorIndexOfCourseIds: Int = getColumnIndexOrThrow(_cursor, "courseIds")
                    // The list is presized to the cursor's row count. Without ORDER BY, rows
                    // arrive in cursor order, which need not match the order of ids.
                    val _result: MutableList<ContentCollection> = ArrayList<ContentCollection>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ContentCollection
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpSubscriptionPlanId: Long
                        _tmpSubscriptionPlanId = _cursor.getLong(_cursorIndexOfSubscriptionPlanId)
                        _item_1 = ContentCollection(_tmpId, _tmpSubscriptionPlanId)
                        val _tmpCourseIds: String?
                        if (_cursor.isNull(_cursorIndexOfCourseIds)) {
                            _tmpCourseIds = null
                        } else {
                            _tmpCourseIds = _cursor.getString(_cursorIndexOfCourseIds)
                        }
                        // A single row with NULL or unconvertible courseIds fails the whole call,
                        // and no partial list is returned.
                        _item_1.DISABLED_FIELD_courseIds = ModelTypeConverters.dbToLongs(_tmpCourseIds)
                            ?: throw IllegalStateException("Expected non-null long[], but it was null.")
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

    public override suspend fun insert(entity: ContentCollection): Long {
        val _result: Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
            public override fun call(): Long {
                __db.beginTransaction()
                try {
                    // The returned value is the row id SQLite reports for this insert, including
                    // when it replaced an existing row.
                    val _result: Long = __insertionAdapterOfContentCollection.insertAndReturnId(entity as ContentCollection)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
        return _result
    }

    public override suspend fun insertAll(entities: Collection<ContentCollection>): LongArray {
        val _result: LongArray = CoroutinesRoom.execute(__db, true, object : Callable<LongArray> {
            public override fun call(): LongArray {
                __db.beginTransaction()
                try {
                    // The array holds one id per entity in iteration order. Because all inserts
                    // share one transaction, a failure on any entity rolls back every insert.
                    val _result: LongArray = __insertionAdapterOfContentCollection.insertAndReturnIdsArray(entities)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
        return _result
    }

    public override suspend fun deleteAll() {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // Nothing is bound, so every row in the table is removed in one transaction.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteAll.release(_stmt)
                }
            }
        })
    }
}
