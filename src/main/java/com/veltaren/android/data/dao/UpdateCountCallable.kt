/*
 * Binds a count and a course id to the DAO's shared count statement and runs it in a transaction,
 * returning the statement for reuse in finally.
 */
package com.veltaren.android.data.dao

import java.util.concurrent.Callable

class UpdateCountCallable(
    val dao: CourseDao_Impl,
    val count: Int,
    val courseId: Long
) : Callable<Unit> {

    override fun call() {
        val sharedStmt = dao.updateCountStatement
        val stmt = sharedStmt.acquire()
        // The Int is widened to Long because SQLite binds integers as 64-bit values.
        stmt.bindLong(1, count.toLong())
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
