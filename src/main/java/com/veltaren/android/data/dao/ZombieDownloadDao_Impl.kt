/*
 * Stores and reads ZombieDownload rows, each an id and an assetId, in the zombie_download table of
 * the given RoomDatabase. The init block builds the insert and delete adapters and two reusable
 * delete statements once, and the suspend methods later reuse them. Each method hands its work to
 * CoroutinesRoom.execute. Writes wrap their single statement in a begin, mark-successful and end
 * transaction. Reads bind a pooled RoomSQLiteQuery, map each cursor row to a ZombieDownload by
 * looking up the column indexes by name, and then close the cursor and release the query in
 * finally.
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
import com.veltaren.android.data.model.ZombieDownload
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.concurrent.Callable

class ZombieDownloadDao_Impl(
    private val __db: RoomDatabase
) : ZombieDownloadDao() {
    /**
     * Writes with INSERT OR REPLACE, so inserting a ZombieDownload whose id already has a row
     * replaces that row instead of failing. insert and insertAll both go through this adapter.
     */
    private val __insertionAdapterOfZombieDownload: EntityInsertionAdapter<ZombieDownload>

    /**
     * Used by delete, which removes the row by id only.
     */
    private val __deletionAdapterOfZombieDownload: EntityDeletionOrUpdateAdapter<ZombieDownload>

    /**
     * Holds one compiled DELETE by id that deleteById acquires per call and must release
     * afterwards so later calls can reuse it.
     */
    private val __preparedStmtOfDeleteById: SharedSQLiteStatement

    /**
     * Shared in the same way by deleteAll.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        this.__insertionAdapterOfZombieDownload =
                object : EntityInsertionAdapter<ZombieDownload>(__db) {
                    public override fun createQuery(): String {
                        // nullif(?, 0) binds an id of 0 as NULL, so ZombieDownload(0, 7) is
                        // written without an explicit id. ZombieDownload(5, 7) writes id 5 and
                        // replaces any row already stored under 5.
                        return "INSERT OR REPLACE INTO `zombie_download` (`id`,`assetId`) VALUES (nullif(?, 0),?)"
                    }

                    public override fun bind(stmt: SupportSQLiteStatement, value: ZombieDownload) {
                        stmt.bindLong(1, value.id)
                        stmt.bindLong(2, value.assetId)
                    }
                }
        this.__deletionAdapterOfZombieDownload =
            object : EntityDeletionOrUpdateAdapter<ZombieDownload>(__db) {
                public override fun createQuery(): String {
                    // Matches on id alone, so the assetId of the passed object has no say in which
                    // row goes.
                    return "DELETE FROM `zombie_download` WHERE `id` = ?"
                }

                public override fun bind(stmt: SupportSQLiteStatement, value: ZombieDownload) {
                    stmt.bindLong(1, value.id)
                }
            }
        // The update adapter is created but not kept.
        object : EntityDeletionOrUpdateAdapter<ZombieDownload>(__db) {
            public override fun createQuery(): String {
                return "UPDATE OR ABORT `zombie_download` SET `id` = ?,`assetId` = ? WHERE `id` = ?"
            }

            public override fun bind(stmt: SupportSQLiteStatement, value: ZombieDownload) {
                stmt.bindLong(1, value.id)
                stmt.bindLong(2, value.assetId)
                stmt.bindLong(3, value.id)
            }
        }
        // Removes the same row as the deletion adapter but takes a bare id, so callers need no
        // ZombieDownload instance.
        this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                return "DELETE FROM zombie_download WHERE id = ?"
            }
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                return "DELETE FROM zombie_download"
            }
        }
    }

    public override suspend fun insert(obj: ZombieDownload): Long {
        val download = obj as ZombieDownload
        // The true flag marks a write. The Callable then opens its own transaction around the
        // single insert.
        return CoroutinesRoom.execute(__db, true, object :
            Callable<Long>{
            public override fun call(): Long {
                __db.beginTransaction()
                try {
                    // Returns the row id SQLite used for the inserted or replacing row.
                    val _result: Long = __insertionAdapterOfZombieDownload.insertAndReturnId(download)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    // If setTransactionSuccessful did not run because the insert threw, ending the
                    // transaction rolls it back and leaves the table unchanged.
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun insertAll(obj: Collection<ZombieDownload>): LongArray =
        CoroutinesRoom.execute(__db, true, object : Callable<LongArray>{
            public override fun call(): LongArray {
                __db.beginTransaction()
                try {
                    // All rows share one transaction, so if any row throws, none of the collection
                    // is kept. Ids come back in the collection's iteration order, so two items
                    // give a two-element array.
                    val _result: LongArray = __insertionAdapterOfZombieDownload.insertAndReturnIdsArray(obj)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })

    public override suspend fun delete(obj: ZombieDownload) {
        val download = obj as ZombieDownload
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call(): Unit {
                __db.beginTransaction()
                try {
                    // An object whose id has no row changes nothing and does not throw here.
                    __deletionAdapterOfZombieDownload.handle(download)
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun getById(id: Long): ZombieDownload? {
        val _sql: String = "SELECT * FROM zombie_download WHERE id = ?"
        // Takes a query from a shared pool sized for one bound argument. It is returned to the
        // pool by release in finally.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        // Lets the running query be cancelled along with the calling coroutine. The false flag
        // below marks a read that is not wrapped in a transaction.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ZombieDownload?> {
            public override fun call(): ZombieDownload? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Indexes are found by name, so the mapping does not depend on the column
                    // order of SELECT *. A missing column throws.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfAssetId: Int = getColumnIndexOrThrow(_cursor, "assetId")
                    val _result: ZombieDownload?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpAssetId: Long
                        _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId)
                        _result = ZombieDownload(_tmpId, _tmpAssetId)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed before its query goes back to the pool.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    public override suspend fun getByIds(ids: LongArray): List<ZombieDownload> {
        val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM zombie_download WHERE id IN (")
        val _inputSize: Int = ids.size
        // One argument per id, so three ids give a query ending in IN (?,?,?) with three values to
        // bind.
        val _argCount: Int = 0 + _inputSize
        // Appends the placeholders and the closing parenthesis, then builds the query text.
        val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Binds the ids in array order starting at index 1. A duplicated id still matches its row
        // once, since IN only tests membership.
        for (_item: Long in ids) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // There is no ORDER BY, so the result order need not follow ids. Ids without a row are
        // simply absent, which can make the list shorter than ids.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<List<ZombieDownload>> {
            public override fun call(): List<ZombieDownload> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfAssetId: Int = getColumnIndexOrThrow(_cursor, "assetId")
                    // getCount presizes the list to the number of rows the query returned.
                    val _result: MutableList<ZombieDownload> = ArrayList<ZombieDownload>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: ZombieDownload
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpAssetId: Long
                        _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId)
                        _item_1 = ZombieDownload(_tmpId, _tmpAssetId)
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

    public override suspend fun deleteById(id: Long) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call(): Unit {
                // The statement is acquired and bound before the transaction opens. An id with no
                // row deletes nothing and raises no error.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.endTransaction()
                    // Released in finally after endTransaction, so the shared statement is freed
                    // for the next call even when the delete throws.
                    __preparedStmtOfDeleteById.release(_stmt)
                }
            }
        })
    }

    public override suspend fun deleteAll() {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call(): Unit {
                // Same acquire and release pattern as deleteById, with nothing to bind.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
                __db.beginTransaction()
                try {
                    // Empties the whole table in one statement inside the transaction.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteAll.release(_stmt)
                }
            }
        })
    }

    public override suspend fun findByAssetId(assetId: Long): List<ZombieDownload> {
        // assetId is only a filter, so every row carrying it is returned. No match gives an empty
        // list.
        val _sql: String = "SELECT * FROM zombie_download WHERE assetId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, assetId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ZombieDownload>> {
            public override fun call(): List<ZombieDownload> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfAssetId: Int = getColumnIndexOrThrow(_cursor, "assetId")
                    val _result: MutableList<ZombieDownload> = ArrayList<ZombieDownload>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        // Mapping is the same as in getById and getByIds: both columns are read as
                        // longs into a new ZombieDownload.
                        val _item: ZombieDownload
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpAssetId: Long
                        _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId)
                        _item = ZombieDownload(_tmpId, _tmpAssetId)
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

    public override suspend fun count3(): Int {
        // count(*) counts every row, so the result is the current table size.
        val _sql: String = "SELECT count(*) FROM zombie_download"
        // Zero arguments are bound, so the pooled query needs no slots.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
            public override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    var _result: Int
                    // count(*) yields exactly one row even for an empty table, so this branch
                    // normally runs and reads column 0. For an empty table that value is 0.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        // Fallback if the cursor has no row. It returns the same 0 an empty table
                        // would give.
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }
}
