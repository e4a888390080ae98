/*
 * Runs the DAO's shared sort-order statement with a converted timestamp at parameter 1, a fixed 0
 * at parameter 2 and the sortOrder value at parameter 3, inside a transaction.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.DataTypeConverters
import java.util.concurrent.Callable
import org.threeten.bp.Instant

class UpdateSortOrderCallable(
    val dao: CourseDao_Impl,
    val timestamp: Instant,
    val sortOrder: Long
) : Callable<Unit> {
    override fun call() {
        val sharedStmt = dao.updateSortOrderStatement
        val stmt = sharedStmt.acquire()
        // The timestamp is bound as the converter's Long, or as NULL if the converter returns
        // null.
        val time = DataTypeConverters.fromInstant(timestamp)
        if (time == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindLong(1, time)
        }
        // The second argument is always bound as 0.
        stmt.bindLong(2, 0L)
        stmt.bindLong(3, sortOrder)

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
