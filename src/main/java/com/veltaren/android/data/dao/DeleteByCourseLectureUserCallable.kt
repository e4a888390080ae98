/*
 * Deletes the notes that match one course, lecture and user. It binds the three ids into the
 * shared statement borrowed from NoteDao_Impl, runs the delete in a transaction and releases the
 * statement afterwards.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteByCourseLectureUserCallable(
	private val courseId: Long,
	private val lectureId: Long,
	private val userId: Long,
	private val `$this`: NoteDao_Impl,
) : Callable<Unit> {
	public override fun call(): Unit {
		val _db: RoomDatabase = `$this`.`__db`
		val _stmt: SupportSQLiteStatement = `$this`.`__preparedStmtOfDeleteByCourseLectureUser`.acquire()
		// Bind indexes are 1-based and follow the placeholder order courseId, lectureId, userId in
		// the statement's SQL.
		var _argIndex: Int = 1
		_stmt.bindLong(_argIndex, courseId)
		_argIndex = 2
		_stmt.bindLong(_argIndex, lectureId)
		_argIndex = 3
		_stmt.bindLong(_argIndex, userId)
		_db.beginTransaction()
		try {
			_stmt.executeUpdateDelete()
			_db.setTransactionSuccessful()
			return Unit
		} finally {
			_db.endTransaction()
			`$this`.`__preparedStmtOfDeleteByCourseLectureUser`.release(_stmt)
		}
	}
}
