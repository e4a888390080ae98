/*
 * Reads and deletes notes for a course, lecture and user. The paged queries build their SQL by
 * hand because the ORDER BY text comes from a SingleFieldOrdered. They then run that SQL through
 * the raw-query method, with every other value passed as a bound argument.
 */
package com.veltaren.android.data.dao

import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.veltaren.android.data.model.Note

abstract class NoteDao : StandardDao<Note>() {

    @RawQuery
    abstract suspend fun queryList(sql: SimpleSQLiteQuery): List<Note>

    suspend fun queryPagedByLecture(courseId: Long, lectureId: Long, userId: Long, ordered: SingleFieldOrdered, limit: Int, offset: Int): List<Note> {
        val query = StringBuilder("SELECT * FROM note WHERE courseId=? AND lectureId=? AND userId=? ")
                .append("ORDER BY ")
                .append(ordered)
                .append(" LIMIT ? OFFSET ?")
                .toString()
        // Arguments bind in placeholder order: courseId, lectureId, userId, limit, offset. For
        // example, limit 20 with offset 40 returns the third page of 20 notes.
        return queryList(SimpleSQLiteQuery(query, arrayOf(courseId, lectureId, userId, limit, offset)))
    }

    suspend fun queryPagedByCourse(courseId: Long, userId: Long, ordered: SingleFieldOrdered, limit: Int, offset: Int): List<Note> {
        val query = StringBuilder("SELECT * FROM note WHERE courseId=? AND userId=? ")
                .append("ORDER BY ")
                .append(ordered)
                .append(" LIMIT ? OFFSET ?")
                .toString()
        // Same as the lecture query but without the lectureId filter, so there are four arguments.
        return queryList(SimpleSQLiteQuery(query, arrayOf(courseId, userId, limit, offset)))
    }

    @Query("DELETE FROM note WHERE courseId=:courseId AND lectureId=:lectureId AND userId=:userId")
    abstract suspend fun deleteByCourseLectureUser(courseId: Long, lectureId: Long, userId: Long)

    /**
     * Removes every note for all users and courses.
     */
    @Query("DELETE FROM note")
    abstract suspend fun clear()

    sealed class OrderBy(val column: String) {
        object Created : OrderBy("created")
    }
}
