/*
 * Deletes the course with a given id through the dao's shared prepared statement. The id is bound
 * as the only argument and the delete runs inside a database transaction.
 */
package com.veltaren.android.data.dao

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteCourseByIdCallable(
    private val dao: CourseDao_Impl,
    private val id: Long
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteCourseById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        dao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            dao.__preparedStmtOfDeleteCourseById.release(_stmt)
        }
    }
}
