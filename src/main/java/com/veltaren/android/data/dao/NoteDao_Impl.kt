/*
 * Implements NoteDao on top of a RoomDatabase. The constructor builds the insertion and deletion
 * adapters and three reusable delete statements, and each suspend method wraps one Callable that
 * reaches those shared objects through this instance. Write methods call CoroutinesRoom.execute
 * with the in-transaction flag true, and each Callable runs its own begin, mark-successful and end
 * sequence. Read methods bind a RoomSQLiteQuery here, create a cancellation signal and leave
 * cursor mapping to the Callable. Rows are mapped strictly with getColumnIndexOrThrow in the id
 * lookups, and leniently through readNote for arbitrary queries.
 */
package com.veltaren.android.data.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Note
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import org.threeten.bp.Instant

internal class NoteDao_Impl(
	__db: RoomDatabase,
) : NoteDao() {
	/**
	 * These fields have no visibility modifier, so the separate Callable classes in this package
	 * can reach them through $this.
	 */
	val __db: RoomDatabase

	val __insertionAdapterOfNote: EntityInsertionAdapter<Note>

	val __deletionAdapterOfNote: EntityDeletionOrUpdateAdapter<Note>

	/**
	 * Each shared statement is built once per DAO; reusing it depends on every Callable releasing
	 * what it acquired.
	 */
	val __preparedStmtOfDeleteById: SharedSQLiteStatement

	val __preparedStmtOfDeleteByCourseLectureUser: SharedSQLiteStatement

	val __preparedStmtOfDeleteAll: SharedSQLiteStatement

	/**
	 * Every adapter and statement is built against the same database that the constructor
	 * receives.
	 */
	init {
		this.__db = __db
		this.__insertionAdapterOfNote = NoteInsertionAdapter(__db)
		this.__deletionAdapterOfNote = NoteDeletionAdapter(__db)
		// The update adapter is created but not kept; no method here uses it.
		NoteUpdateAdapter(__db)
		this.__preparedStmtOfDeleteById = DeleteByIdStatement(__db)
		this.__preparedStmtOfDeleteByCourseLectureUser = DeleteByCourseLectureUserStatement(__db)
		this.__preparedStmtOfDeleteAll = DeleteAllStatement(__db)
	}

	// Maps the current cursor row to a Note; columns missing from the cursor fall back to defaults.
	fun readNote(cursor: Cursor): Note {
		// getColumnIndex returns -1 for a column the query did not select, and each fallback below
		// tests for that value.
		val _cursorIndexOfId: Int = cursor.getColumnIndex("id")
		val _cursorIndexOfCourseId: Int = cursor.getColumnIndex("courseId")
		val _cursorIndexOfLectureId: Int = cursor.getColumnIndex("lectureId")
		val _cursorIndexOfBody: Int = cursor.getColumnIndex("body")
		val _cursorIndexOfPosition: Int = cursor.getColumnIndex("position")
		val _cursorIndexOfCreated: Int = cursor.getColumnIndex("created")
		val _cursorIndexOfOfflinePath: Int = cursor.getColumnIndex("offlinePath")
		val _cursorIndexOfIsSynced: Int = cursor.getColumnIndex("isSynced")
		val _cursorIndexOfUserId: Int = cursor.getColumnIndex("userId")
		// Missing numeric columns become 0L; for SELECT id, body FROM note, the courseId,
		// lectureId, position and userId fields all read as 0, and isSynced reads as false.
		val _tmpId: Long = if (_cursorIndexOfId == -1) 0L else cursor.getLong(_cursorIndexOfId)
		val _tmpCourseId: Long = if (_cursorIndexOfCourseId == -1) 0L else cursor.getLong(_cursorIndexOfCourseId)
		val _tmpLectureId: Long = if (_cursorIndexOfLectureId == -1) 0L else cursor.getLong(_cursorIndexOfLectureId)
		val _tmpBody: String? = if (_cursorIndexOfBody == -1 || cursor.isNull(_cursorIndexOfBody)) null else cursor.getString(_cursorIndexOfBody)
		val _tmpPosition: Long = if (_cursorIndexOfPosition == -1) 0L else cursor.getLong(_cursorIndexOfPosition)
		// A missing created column gives null without calling the converter, while a column that
		// is present but NULL still passes null to toInstant.
		val _tmpCreated: Instant? = if (_cursorIndexOfCreated == -1) null
				else DataTypeConverters.toInstant(if (cursor.isNull(_cursorIndexOfCreated)) null else cursor.getLong(_cursorIndexOfCreated))
		val _tmpOfflinePath: String? = if (_cursorIndexOfOfflinePath != -1 && !cursor.isNull(_cursorIndexOfOfflinePath)) cursor.getString(_cursorIndexOfOfflinePath) else null
		// The && short-circuit keeps getInt from being called with index -1.
		val _tmpIsSynced: Boolean = _cursorIndexOfIsSynced != -1 && cursor.getInt(_cursorIndexOfIsSynced) != 0
		val _tmpUserId: Long = if (_cursorIndexOfUserId != -1) cursor.getLong(_cursorIndexOfUserId) else 0L
		return Note(_tmpId, _tmpCourseId, _tmpLectureId, _tmpBody, _tmpPosition, _tmpCreated, _tmpOfflinePath, _tmpIsSynced, _tmpUserId)
	}

	/**
	 * Deleting by entity matches on id only, through the deletion adapter.
	 */
	public override suspend fun delete(obj: Note): Unit =
			CoroutinesRoom.execute(__db, true, DeleteCallable(this, obj as Note))

	public override suspend fun deleteById(id: Long): Unit =
			CoroutinesRoom.execute(__db, true, DeleteByIdCallable(id, this))

	public override suspend fun getById(id: Long): Note? {
		val _sql: String = "SELECT * FROM note WHERE id = ?"
		// acquire takes the number of bind arguments, here 1 for the single id placeholder;
		// GetByIdCallable releases this query when it finishes.
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		var _argIndex: Int = 1
		_statement.bindLong(_argIndex, id)
		// The signal lets cancellation of the calling coroutine also cancel the running query.
		val _cancellationSignal: CancellationSignal? = createCancellationSignal()
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, GetByIdCallable(_statement, this))
	}

	public override suspend fun getByIds(ids: LongArray): List<Note> {
		val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM note WHERE id IN (")
		val _inputSize: Int = ids.size
		// One placeholder is appended per id: for ids [4, 9, 12] the SQL becomes SELECT * FROM
		// note WHERE id IN (?,?,?) and the query is acquired with 3 arguments.
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString(), _inputSize + 0)
		var _argIndex: Int = 1
		// Bind positions start at 1 and advance with each id, so they line up with the
		// placeholders in array order.
		for (_item in ids) {
			_statement.bindLong(_argIndex, _item)
			_argIndex++
		}
		val _cancellationSignal: CancellationSignal? = createCancellationSignal()
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, GetByIdsCallable(_statement, this))
	}

	/**
	 * The returned Long is the row id from the adapter's INSERT OR REPLACE; a note whose id
	 * already exists replaces the stored row.
	 */
	public override suspend fun insert(obj: Note): Long =
			CoroutinesRoom.execute(__db, true, InsertCallable(this, obj as Note))

	/**
	 * Returns one row id per note, in the iteration order of objs.
	 */
	public override suspend fun insertAll(objs: Collection<Note>): LongArray =
			CoroutinesRoom.execute(__db, true, InsertAllCallable(this, objs))

	/**
	 * Removes every note row, with no filter.
	 */
	public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, ClearCallable(this))

	/**
	 * Only rows matching all three ids are removed; a note with the same course and lecture but a
	 * different user is kept.
	 */
	public override suspend fun deleteByCourseLectureUser(
		courseId: Long,
		lectureId: Long,
		userId: Long,
	): Unit = CoroutinesRoom.execute(__db, true, DeleteByCourseLectureUserCallable(courseId, lectureId, userId, this))

	/**
	 * The caller's query is passed through unchanged and mapped with readNote, so it may select
	 * any subset of the note columns, and omitted columns take readNote's defaults.
	 */
	public override suspend fun queryList(query: SimpleSQLiteQuery): List<Note> {
		val _cancellationSignal: CancellationSignal? = createCancellationSignal()
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryListCallable(query, this))
	}
}
