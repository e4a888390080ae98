/*
 * Inserts one lecture through the DAO's insert adapter inside a transaction and returns the new
 * row id. If the insert throws, the transaction ends without being marked successful.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.Lecture
import java.util.concurrent.Callable

internal class InsertLectureCallable(
    private val dao: LectureDao_Impl,
    private val lecture: Lecture
) : Callable<Long> {

    override fun call(): Long {
        dao.db.beginTransaction()
        try {
            val rowId = dao.insertAdapter.insertAndReturnId(lecture)
            dao.db.setTransactionSuccessful()
            return rowId
        } finally {
            dao.db.endTransaction()
        }
    }


}
