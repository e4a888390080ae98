/*
 * Binds the converted now instant to parameter 1 and the course id to parameter 2 of the DAO's
 * shared time statement. The update runs inside a transaction that is rolled back if it throws.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.DataTypeConverters
import java.util.concurrent.Callable
import org.threeten.bp.Instant

class SetTimeCallable(
    val dao: CourseDao_Impl,
    val now: Instant,
    val courseId: Long
) : Callable<Unit> {

    override fun call() {
        val shareStmt = dao.setTimeStatement
        val stmt = shareStmt.acquire()
        val dbNow = DataTypeConverters.fromInstant(now)
        // now is non-null, but the converter returns a nullable Long, so a null result still binds
        // NULL.
        if (dbNow == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindLong(1, dbNow)
        }
        stmt.bindLong(2, courseId)
        dao.database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            shareStmt.release(stmt)
        }
    }
}
