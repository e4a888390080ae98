/*
 * Deletes a course's lectures whose lectureId is in the given array, in one transaction on the
 * DAO's database. The SQL is rebuilt on each call with one placeholder per id.
 */
package com.veltaren.android.data.dao

import androidx.room.util.appendPlaceholders
import java.util.concurrent.Callable

internal class DeleteLecturesByIdsCallable(
    private val dao: LectureDao_Impl,
    private val invalidIds: LongArray?,
    private val courseId: Long
) : Callable<Unit> {

    override fun call() {
        val stringBuilder = StringBuilder("DELETE FROM lecture WHERE courseId = ? AND lectureId IN (")
        val _inputSize = invalidIds!!.size
        // appends one placeholder per id and closes the IN list
        val _sql = stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
        val _stmt = dao.db.compileStatement(_sql)
        var _argIndex = 1
        _stmt.bindLong(_argIndex, courseId)
        // Ids start at index 2 because index 1 holds courseId. For example, ids [7, 9] bind to
        // indexes 2 and 3.
        _argIndex = 2
        for (_item in invalidIds) {
            _stmt.bindLong(_argIndex, _item)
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
