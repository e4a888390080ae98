/*
 * Binds a progress value and a course id to the DAO's shared progress statement and runs it in a
 * transaction, releasing the statement in finally.
 */
package com.veltaren.android.data.dao

import java.util.concurrent.Callable

class UpdateProgressCallable(
    val dao: CourseDao_Impl,
    val progress: Int,
    val courseId: Long
) : Callable<Unit> {

    override fun call() {
        val sharedStmt = dao.updateProgressStatement
        val stmt = sharedStmt.acquire()
        // progress is bound unchanged; no range check happens here, so any Int reaches the
        // statement.
        stmt.bindLong(1, progress.toLong())
        stmt.bindLong(2, courseId)
        dao.database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            sharedStmt.release(stmt)
        }
    }
}
