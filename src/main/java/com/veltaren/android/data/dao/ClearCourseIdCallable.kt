/*
 * Runs the DAO's shared statement with only a course id bound, inside a transaction;
 * endTransaction in finally rolls back if the update throws, and release hands the statement back
 * either way.
 */
package com.veltaren.android.data.dao

import java.util.concurrent.Callable

class ClearCourseIdCallable(
    val dao: CourseDao_Impl,
    val courseId: Long
) : Callable<Unit> {
    override fun call() {
        val sharedStmt = dao.clearCourseIdStatement
        val stmt = sharedStmt.acquire()
        stmt.bindLong(1, courseId)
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
