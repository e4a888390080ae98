/*
 * Sets the server progress status of every lecture whose uniqueId is in the given list to one
 * status and clears the local status to null. The IN clause gets one placeholder per id, and the
 * update runs inside a transaction.
 */
package com.veltaren.android.data.dao

import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus
import java.util.concurrent.Callable

internal class UpdateLectureStatusCallable(
    private val dao: LectureDao_Impl,
    private val uniqueIds: List<LectureUniqueId>,
    private val status: ProgressStatus
) : Callable<Unit> {

    override fun call() {
        val _stringBuilder: StringBuilder =
            StringBuilder("UPDATE lecture SET progressStatusServer = ?, progressStatusLocal = null WHERE uniqueId IN (")
        val _inputSize: Int = uniqueIds.size
        // one "?" per unique id for the IN list
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = dao.db.compileStatement(_sql)
        // Placeholder 1 is the status, so the ids start at index 2. With two ids, the SQL ends in
        // IN (?,?), the status is bound at 1 and the ids at 2 and 3.
        _stmt.bindLong(1, ModelTypeConverters.progressStatusToDb(status).toLong())
        var _argIndex: Int = 2
        for (item in uniqueIds) {
            _stmt.bindLong(_argIndex, ModelTypeConverters.uniqueIdToDb(item))
            _argIndex++
        }
        dao.db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
    }
}
