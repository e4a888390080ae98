/*
 * Inserts one Course through the dao's insertion adapter inside a transaction and returns the row
 * id that SQLite reports. If the insert throws, setTransactionSuccessful is skipped and
 * endTransaction rolls back.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.Course
import java.util.concurrent.Callable

internal class InsertCourseCallable(
    private val dao: CourseDao_Impl,
    private val course: Course
) : Callable<Long> {
    public override fun call(): Long {
        dao.__db.beginTransaction()
        try {
            val _result: Long = dao.__courseInsertionAdapter.insertAndReturnId(course)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
