/*
 * Sets the favorite time of one course through the dao's shared prepared statement. The Instant is
 * converted to a Long and bound as the first argument, the course id is bound second, and the
 * update then runs inside a transaction.
 */
package com.veltaren.android.data.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.db.DataTypeConverters
import java.util.concurrent.Callable
import org.threeten.bp.Instant

internal class UpdateFavoriteTimeCallable(
    private val dao: CourseDao_Impl,
    private val favoriteTime: Instant?,
    private val courseId: Long
) : Callable<Unit> {
    public override fun call() {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateFavoriteTime.acquire()
        var _argIndex: Int = 1
        val favoriteTimeValue: Long? = DataTypeConverters.fromInstant(favoriteTime)
        // If the converter yields null, the time argument is bound as SQL NULL instead of a
        // number.
        if (favoriteTimeValue == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindLong(_argIndex, favoriteTimeValue)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, courseId)
        dao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            // The statement is released inside finally, so it returns to the dao even if the
            // update or the commit throws.
            dao.__preparedStmtOfUpdateFavoriteTime.release(_stmt)
        }
    }
}
