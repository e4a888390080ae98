/*
 * Inserts or replaces one note inside a transaction and returns the row id from the insertion
 * adapter; if the insert throws, the transaction ends without being marked successful.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import com.veltaren.android.data.model.Note
import java.util.concurrent.Callable

internal class InsertCallable(
	private val `$this`: NoteDao_Impl,
	private val note: Note,
) : Callable<Long> {
	public override fun call(): Long {
		val _db: RoomDatabase = `$this`.`__db`
		_db.beginTransaction()
		try {
			var _result: Long = `$this`.`__insertionAdapterOfNote`.insertAndReturnId(note)
			_db.setTransactionSuccessful()
			return _result
		} finally {
			_db.endTransaction()
		}
	}
}
