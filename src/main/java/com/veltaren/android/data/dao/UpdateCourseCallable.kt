/*
 * Updates one stored Course through the dao's update adapter inside a transaction. If the adapter
 * throws, setTransactionSuccessful is skipped and endTransaction discards the change.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.Course
import java.util.concurrent.Callable

internal class UpdateCourseCallable(
    private val dao: CourseDao_Impl,
    private val course: Course
) : Callable<Unit> {
    public override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__courseUpdateAdapter.handle(course)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
