package com.veltaren.android.data.dao

import com.veltaren.android.data.model.Lecture
import java.util.concurrent.Callable

internal class InsertLectureCallable(
    private val dao: LectureDao_Impl,
    private val lecture: Lecture
) : Callable<Long> {

    override fun call(): Long {
        dao.__db.beginTransaction()
        try {
            // The returned value is whatever the insertion adapter reports for this single row.
            val rowId = dao.__insertionAdapterOfLecture.insertAndReturnId(lecture)
            // This is reached only when the insert returns normally; the call in finally runs in
            // every case.
            dao.__db.setTransactionSuccessful()
            return rowId
        } finally {
            dao.__db.endTransaction()
        }
    }


}
