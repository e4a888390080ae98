/*
 * Clears isUserSubscribed on every subscribed course whose id is not in courseIds, inside a
 * database transaction. The SQL gets one placeholder per id, and the ids are bound in order
 * starting at index 1.
 */
package com.veltaren.android.data.dao

import androidx.room.util.appendPlaceholders
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class UnsubscribeCoursesCallable(
    private val courseDao: CourseDao_Impl,
    private val courseIds: LongArray
): Callable<Unit> {
    public override fun call() {
        val _stringBuilder: StringBuilder = StringBuilder("UPDATE course SET isUserSubscribed = 0 WHERE isUserSubscribed = 1 AND id NOT IN (")
        // appends one placeholder per course id and the closing parenthesis
        val _sql: String = _stringBuilder.also { appendPlaceholders(it, courseIds.size) }.append(")").toString()
        val _statement: SupportSQLiteStatement = courseDao.database.compileStatement(_sql)
        // For example, ids [4, 9] produce "id NOT IN (?,?)" with 4 bound at index 1 and 9 at index
        // 2. An empty array clears the flag on every subscribed course.
        var _argIndex: Int = 1
        for (_item in courseIds) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val database: RoomDatabase = courseDao.database
        database.beginTransaction()
        try {
            _statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
