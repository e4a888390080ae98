/*
 * Removes the note with a given id by binding it to the only placeholder of the shared
 * delete-by-id statement and running that statement in a transaction.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteByIdCallable(
	private val id: Long,
	private val `$this`: NoteDao_Impl,
) : Callable<Unit> {
	public override fun call(): Unit {
		val _db: RoomDatabase = `$this`.`__db`
		val _stmt: SupportSQLiteStatement = `$this`.`__preparedStmtOfDeleteById`.acquire()
		val _argIndex: Int = 1
		_stmt.bindLong(_argIndex, id)
		_db.beginTransaction()
		try {
			_stmt.executeUpdateDelete()
			_db.setTransactionSuccessful()
			return Unit
		} finally {
			// The transaction ends before the statement is released, and both steps run even when
			// the delete throws.
			_db.endTransaction()
			`$this`.`__preparedStmtOfDeleteById`.release(_stmt)
		}
	}
}
