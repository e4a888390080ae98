/*
 * Stores the lecture a course was last accessed at by binding the converted lecture id and the
 * course id to the DAO's shared statement, then running it in a transaction.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.lecture.LectureUniqueId
import java.util.concurrent.Callable

class SetLastAccessedLectureCallable(
    val dao: CourseDao_Impl,
    val lectureId: LectureUniqueId?,
    val courseId: Long
) : Callable<Unit> {
    override fun call() {
        val sharedStmt = dao.setLastAccessedLectureStatement
        val stmt = sharedStmt.acquire()
        // This is the same converter the course update uses for lastAccessedLectureId, and a null
        // result becomes SQL NULL.
        val uniqueId = ModelTypeConverters.uniqueIdToDb(lectureId)
        if (uniqueId == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindLong(1, uniqueId)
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
