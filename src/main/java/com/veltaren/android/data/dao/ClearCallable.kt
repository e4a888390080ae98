/*
 * Deletes every note row by running the delete-all statement borrowed from NoteDao_Impl inside a
 * transaction, then hands that statement back in the finally block so it can be reused.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class ClearCallable(
	private val `$this`: NoteDao_Impl,
) : Callable<Unit> {
	public override fun call(): Unit {
		val _db: RoomDatabase = `$this`.`__db`
		val _stmt: SupportSQLiteStatement = `$this`.`__preparedStmtOfDeleteAll`.acquire()
		_db.beginTransaction()
		try {
			_stmt.executeUpdateDelete()
			_db.setTransactionSuccessful()
			return Unit
		} finally {
			_db.endTransaction()
			`$this`.`__preparedStmtOfDeleteAll`.release(_stmt)
		}
	}
}
