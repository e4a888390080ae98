/*
 * Inserts a collection of courses through the dao's insertion adapter in one transaction and
 * returns their row ids as an array. If any insert throws, the whole batch is rolled back.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.Course
import java.util.concurrent.Callable

internal class InsertCoursesCallable(
    private val dao: CourseDao_Impl,
    private val courses: Collection<Course>
) : Callable<LongArray> {
    public override fun call(): LongArray {
        dao.__db.beginTransaction()
        try {
            val _result: LongArray = dao.__courseInsertionAdapter.insertAndReturnIdsArray(courses)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
