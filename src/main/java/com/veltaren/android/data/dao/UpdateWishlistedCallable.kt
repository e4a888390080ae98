/*
 * Sets the isWishlisted flag of one course through the dao's shared prepared statement and runs
 * the update inside a database transaction.
 */
package com.veltaren.android.data.dao

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class UpdateWishlistedCallable(
    private val dao: CourseDao_Impl,
    private val wishlisted: Boolean,
    private val courseId: Long
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateWishlisted.acquire()
        var _argIndex: Int = 1
        // The flag is stored as an integer. For example, wishlisted true with courseId 42 binds 1
        // and then 42, and false binds 0.
        val wishlistedValue: Int = if (wishlisted) 1 else 0
        _stmt.bindLong(_argIndex, wishlistedValue.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, courseId)
        dao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            // The statement is released inside finally, so the shared statement returns to the dao
            // even if the update throws.
            dao.__preparedStmtOfUpdateWishlisted.release(_stmt)
        }
    }
}
