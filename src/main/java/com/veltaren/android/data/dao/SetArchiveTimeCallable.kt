/*
 * Writes a possibly null archive time for one course through the DAO's shared archive-time
 * statement. The converted time goes to parameter 1 and the course id to parameter 2, all within a
 * transaction.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.DataTypeConverters
import java.util.concurrent.Callable
import org.threeten.bp.Instant

class SetArchiveTimeCallable(
    val dao: CourseDao_Impl,
    val archiveTime: Instant?,
    val courseId: Long
) : Callable<Unit> {

    override fun call() {
        val sharedStmt = dao.setArchiveTimeStatement
        val stmt = sharedStmt.acquire()
        val dbArchiveTime = DataTypeConverters.fromInstant(archiveTime)
        // A null archiveTime, or a null converter result, binds SQL NULL in place of a number.
        if (dbArchiveTime == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindLong(1, dbArchiveTime)
        }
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
