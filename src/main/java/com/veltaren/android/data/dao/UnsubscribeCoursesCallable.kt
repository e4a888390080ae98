package com.veltaren.android.data.dao

import androidx.compose.foundation.text.a
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.instabug.chat.annotation.h
import java.util.concurrent.Callable

/**
 * Sets isUserSubscribed to 0 on every subscribed course whose id is not in courseIds. An empty
 * array clears all of them.
 */
class UnsubscribeCoursesCallable(
    private val courseDao: CourseDao_Impl,
    private val courseIds: LongArray
): Callable<Unit> {
    public override fun call() {
        val _stringBuilder: StringBuilder = a.p("UPDATE course SET isUserSubscribed = 0 WHERE isUserSubscribed = 1 AND id NOT IN (")
        // appends one placeholder per course id and the closing parenthesis
        val _sql: String = h.j(_stringBuilder, courseIds.size, ")")
        val _statement: SupportSQLiteStatement = courseDao.database.compileStatement(_sql)
        // SQLite parameter indexes start at 1, and the ids are bound in array order.
        var _argIndex: Int = 1
        for (_item in courseIds) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val database: RoomDatabase = courseDao.database
        database.c()
        try {
            _statement.executeUpdateDelete()
            database.s()
        } finally {
            database.g()
        }
    }
}
