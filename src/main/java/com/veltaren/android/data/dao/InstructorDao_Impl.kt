/*
 * Stores Instructor objects as rows of the Instructor table in SQLite through Room and reads them
 * back. The init block builds the insert, delete and delete-by-id statement objects once, and the
 * suspend methods reuse them. Each write runs through CoroutinesRoom.execute with the transaction
 * flag set and wraps its work in beginTransaction, setTransactionSuccessful and endTransaction, so
 * a thrown exception rolls the change back. Each read binds a pooled RoomSQLiteQuery, opens a
 * cursor, finds the column indexes by name and copies every column into the Instructor constructor
 * in a fixed order, then closes the cursor and releases the query in a finally block.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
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
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Implements the abstract InstructorDao against one RoomDatabase. The same db handle is passed to
 * every adapter and statement, so all of them share its connection and transaction state.
 */
class InstructorDao_Impl(db: RoomDatabase) : InstructorDao() {
    /**
     * Database handle that owns the transactions, query execution and cursors used by every method
     * below; the methods call beginTransaction and endTransaction on it directly.
     */
    val __db: RoomDatabase
    /**
     * Compiled INSERT OR REPLACE statement plus the binding of one Instructor, reused by both
     * insert and insertAll.
     */
    val __insertionAdapterOfInstructor: EntityInsertionAdapter<Instructor>
    /**
     * Compiled DELETE keyed on the id column, used by delete(obj); only the id of the passed
     * object matters.
     */
    val __deletionAdapterOfInstructor: EntityDeletionOrUpdateAdapter<Instructor>
    /**
     * Reusable DELETE-by-id statement for deleteById; it must be acquired before use and released
     * afterwards, or later callers cannot reuse the compiled statement.
     */
    val __deleteByIdStatement: SharedSQLiteStatement

    init {
        this.__db = db

        // The adapter compiles its SQL lazily and binds each Instructor into the same statement,
        // so the placeholder order in createQuery and the indexes in bind must stay in step.
        this.__insertionAdapterOfInstructor = object : EntityInsertionAdapter<Instructor>(db) {
            override fun createQuery(): String {
                // OR REPLACE means an insert whose id matches an existing row deletes that row and
                // writes the new one, so insert doubles as an upsert. Adding a column needs a name
                // here, a placeholder here and a bind call with the next index.
                return "INSERT OR REPLACE INTO `Instructor` (`id`,`title`,`description`,`initials`,`jobTitle`,`image100x100`,`image200x200`,`rating`,`totalStudents`,`numReviewsReceived`,`numTaughtCourses`,`url`,`urlTwitter`,`urlGoogle`,`urlFacebook`,`urlLinkedIn`,`urlYoutube`,`urlPersonalWebsite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Bind indexes are 1-based and follow the column list of the INSERT text: id is 1,
            // title 2, and so on through urlPersonalWebsite at 18.
            override fun bind(stmt: SupportSQLiteStatement, value: Instructor) {
                // The id is bound as it stands, so the caller's id is written as given.
                stmt.bindLong(1, value.id)
                // Each nullable text column binds SQL NULL when the property is null, because
                // bindString cannot take a null value; the same pattern repeats for every optional
                // string below.
                if (value.title == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, value.title)
                }
                if (value.description == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, value.description!!)
                }
                if (value.initials == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, value.initials!!)
                }
                if (value.jobTitle == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, value.jobTitle!!)
                }
                if (value.image100x100 == null) {
                    stmt.bindNull(6)
                } else {
                    stmt.bindString(6, value.image100x100!!)
                }
                if (value.image200x200 == null) {
                    stmt.bindNull(7)
                } else {
                    stmt.bindString(7, value.image200x200!!)
                }
                // The Float rating is widened to Double because the statement only offers a double
                // binder; reading back with getFloat narrows it again, so a value such as 4.5f
                // round-trips exactly.
                stmt.bindDouble(8, value.rating.toDouble())
                // The three Int counters are widened to Long for bindLong; any Int value fits, so
                // nothing is lost, and getInt reads them back.
                stmt.bindLong(9, value.totalStudents.toLong())
                stmt.bindLong(10, value.numReviewsReceived.toLong())
                stmt.bindLong(11, value.numTaughtCourses.toLong())
                if (value.url == null) {
                    stmt.bindNull(12)
                } else {
                    stmt.bindString(12, value.url!!)
                }
                if (value.urlTwitter == null) {
                    stmt.bindNull(13)
                } else {
                    stmt.bindString(13, value.urlTwitter!!)
                }
                if (value.urlGoogle == null) {
                    stmt.bindNull(14)
                } else {
                    stmt.bindString(14, value.urlGoogle!!)
                }
                if (value.urlFacebook == null) {
                    stmt.bindNull(15)
                } else {
                    stmt.bindString(15, value.urlFacebook!!)
                }
                if (value.urlLinkedIn == null) {
                    stmt.bindNull(16)
                } else {
                    stmt.bindString(16, value.urlLinkedIn!!)
                }
                if (value.urlYoutube == null) {
                    stmt.bindNull(17)
                } else {
                    stmt.bindString(17, value.urlYoutube!!)
                }
                if (value.urlPersonalWebsite == null) {
                    stmt.bindNull(18)
                } else {
                    stmt.bindString(18, value.urlPersonalWebsite!!)
                }
            }
        }
        // Built with __db, which was assigned from db just above, so it targets the same database
        // as the other statements.
        this.__deletionAdapterOfInstructor =
            object : EntityDeletionOrUpdateAdapter<Instructor>(__db) {
                override fun createQuery(): String {
                    // Matches on the id column alone; if no row has that id, nothing is deleted
                    // and no error is raised.
                    return "DELETE FROM `Instructor` WHERE `id` = ?"
                }

                override fun bind(stmt: SupportSQLiteStatement, value: Instructor) {
                    // Only the id is bound, so an Instructor whose other fields differ from the
                    // stored row still deletes that row.
                    stmt.bindLong(1, value.id)
                }
            }
        // Update adapter is created but not kept
        object : EntityDeletionOrUpdateAdapter<Instructor>(db) {
            override fun createQuery(): String {
                return "UPDATE OR ABORT `Instructor` SET `id` = ?,`title` = ?,`description` = ?,`initials` = ?,`jobTitle` = ?,`image100x100` = ?,`image200x200` = ?,`rating` = ?,`totalStudents` = ?,`numReviewsReceived` = ?,`numTaughtCourses` = ?,`url` = ?,`urlTwitter` = ?,`urlGoogle` = ?,`urlFacebook` = ?,`urlLinkedIn` = ?,`urlYoutube` = ?,`urlPersonalWebsite` = ? WHERE `id` = ?"
            }

            override fun bind(stmt: SupportSQLiteStatement, value: Instructor) {
                stmt.bindLong(1, value.id)
                if (value.title == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, value.title)
                }
                if (value.description == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, value.description!!)
                }
                if (value.initials == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, value.initials!!)
                }
                if (value.jobTitle == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, value.jobTitle!!)
                }
                if (value.image100x100 == null) {
                    stmt.bindNull(6)
                } else {
                    stmt.bindString(6, value.image100x100!!)
                }
                if (value.image200x200 == null) {
                    stmt.bindNull(7)
                } else {
                    stmt.bindString(7, value.image200x200!!)
                }
                stmt.bindDouble(8, value.rating.toDouble())
                stmt.bindLong(9, value.totalStudents.toLong())
                stmt.bindLong(10, value.numReviewsReceived.toLong())
                stmt.bindLong(11, value.numTaughtCourses.toLong())
                if (value.url == null) {
                    stmt.bindNull(12)
                } else {
                    stmt.bindString(12, value.url!!)
                }
                if (value.urlTwitter == null) {
                    stmt.bindNull(13)
                } else {
                    stmt.bindString(13, value.urlTwitter!!)
                }
                if (value.urlGoogle == null) {
                    stmt.bindNull(14)
                } else {
                    stmt.bindString(14, value.urlGoogle!!)
                }
                if (value.urlFacebook == null) {
                    stmt.bindNull(15)
                } else {
                    stmt.bindString(15, value.urlFacebook!!)
                }
                if (value.urlLinkedIn == null) {
                    stmt.bindNull(16)
                } else {
                    stmt.bindString(16, value.urlLinkedIn!!)
                }
                if (value.urlYoutube == null) {
                    stmt.bindNull(17)
                } else {
                    stmt.bindString(17, value.urlYoutube!!)
                }
                if (value.urlPersonalWebsite == null) {
                    stmt.bindNull(18)
                } else {
                    stmt.bindString(18, value.urlPersonalWebsite!!)
                }
                stmt.bindLong(19, value.id)
            }
        }
        // A shared statement is compiled once and handed out again while no other caller holds it;
        // deleteById acquires and releases it around each use.
        this.__deleteByIdStatement = object : SharedSQLiteStatement(db) {
            override fun createQuery(): String {
                // SQLite compares table names without regard to case, so the lower-case instructor
                // here addresses the same table as the quoted Instructor in the adapters.
                return "DELETE FROM instructor WHERE id = ?"
            }
        }
        // Delete-all statement is created but not kept
        object : SharedSQLiteStatement(db) {
            override fun createQuery(): String {
                return "DELETE FROM instructor"
            }
        }
    }

    /**
     * Returns the row id that SQLite reports for the written row; a replace through OR REPLACE
     * also returns the id of the new row.
     */
    override suspend fun insert(obj: Instructor): Long {
        return CoroutinesRoom.execute(
            __db, true,
            object : Callable<Long> {
                override fun call(): Long? {
                    // The transaction is opened inside the Callable, so it belongs to the thread
                    // that CoroutinesRoom.execute picks for the call.
                    __db.beginTransaction()
                    try {
                        // The cast is to the type obj already has and changes nothing;
                        // insertAndReturnId runs the OR REPLACE statement once for this object.
                        val _result: Long = __insertionAdapterOfInstructor.insertAndReturnId(obj as Instructor)
                        // Must come after the insert and before endTransaction; if the insert
                        // throws, this line is skipped and endTransaction rolls the change back.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // In finally so the transaction is closed on success and on failure alike;
                        // leaving it open would block later writers on this database.
                        __db.endTransaction()
                    }
                }
            })
    }

    /**
     * Writes a whole collection in one transaction, so either every element is stored or, on an
     * exception, none is.
     */
    override suspend fun insertAll(obj: Collection<Instructor>): LongArray {
        return CoroutinesRoom.execute(
            __db, true,
            object : Callable<LongArray> {
                override fun call(): LongArray {
                    __db.beginTransaction()
                    try {
                        // Returns one row id per element, in the collection's iteration order; an
                        // empty collection yields an empty array and writes nothing.
                        val _result: LongArray =
                            __insertionAdapterOfInstructor.insertAndReturnIdsArray(obj)
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        __db.endTransaction()
                    }
                }
            })
    }

    /**
     * Removes the row whose id equals obj.id; the number of deleted rows is not reported to the
     * caller.
     */
    override suspend fun delete(obj: Instructor) {
        return CoroutinesRoom.execute(
            __db, true,
            object : Callable<Unit> {
                override fun call(): Unit {
                    __db.beginTransaction()
                    try {
                        // handle binds the id and runs the DELETE; its affected-row count is
                        // dropped here.
                        __deletionAdapterOfInstructor.handle(obj as Instructor)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            })
    }

    /**
     * Deletes by raw id without needing an Instructor object, using the shared statement rather
     * than the adapter.
     */
    override suspend fun deleteById(id: Long) {
        return CoroutinesRoom.execute(
            __db, true,
            object : Callable<Unit> {
                override fun call(): Unit {
                    // Acquired and bound before the transaction starts; the finally block below
                    // must release it even if the delete throws.
                    val _stmt: SupportSQLiteStatement = __deleteByIdStatement.acquire()
                    _stmt.bindLong(1, id)
                    __db.beginTransaction()
                    try {
                        // Returns the number of rows removed, which is discarded; a missing id
                        // removes zero rows and raises nothing.
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                        // Released only after endTransaction, so the statement is not handed to
                        // another caller while this transaction still uses it.
                        __deleteByIdStatement.release(_stmt)
                    }
                }
            })
    }

    /**
     * Returns the row with the given id as an Instructor, or null when no row has that id.
     */
    override suspend fun getById(id: Long): Instructor? {
        val _sql: String = "SELECT * FROM instructor WHERE id = ?"
        // Takes a pooled query sized for one argument; the finally block inside call returns it to
        // the pool.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        // The signal is handed to CoroutinesRoom.execute together with the Callable.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The false flag marks a read, so no transaction wraps this query.
        return CoroutinesRoom.execute(
            __db, false,
            _cancellationSignal,
            object : Callable<Instructor?> {
                override fun call(): Instructor? {
                    // Opens the cursor for the bound query; the finally block below closes it on
                    // every path.
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        // Column indexes are looked up by name once, before rows are read; a
                        // missing column makes getColumnIndexOrThrow throw instead of reading a
                        // wrong column.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfInitials: Int = getColumnIndexOrThrow(_cursor, "initials")
                        val _cursorIndexOfJobTitle: Int = getColumnIndexOrThrow(_cursor, "jobTitle")
                        val _cursorIndexOfImage100x100: Int =
                            getColumnIndexOrThrow(_cursor, "image100x100")
                        val _cursorIndexOfImage200x200: Int =
                            getColumnIndexOrThrow(_cursor, "image200x200")
                        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "rating")
                        val _cursorIndexOfTotalStudents: Int =
                            getColumnIndexOrThrow(_cursor, "totalStudents")
                        val _cursorIndexOfNumReviewsReceived: Int =
                            getColumnIndexOrThrow(_cursor, "numReviewsReceived")
                        val _cursorIndexOfNumTaughtCourses: Int =
                            getColumnIndexOrThrow(_cursor, "numTaughtCourses")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                        val _cursorIndexOfUrlTwitter: Int = getColumnIndexOrThrow(_cursor, "urlTwitter")
                        val _cursorIndexOfUrlGoogle: Int = getColumnIndexOrThrow(_cursor, "urlGoogle")
                        val _cursorIndexOfUrlFacebook: Int = getColumnIndexOrThrow(_cursor, "urlFacebook")
                        val _cursorIndexOfUrlLinkedIn: Int = getColumnIndexOrThrow(_cursor, "urlLinkedIn")
                        val _cursorIndexOfUrlYoutube: Int = getColumnIndexOrThrow(_cursor, "urlYoutube")
                        val _cursorIndexOfUrlPersonalWebsite: Int =
                            getColumnIndexOrThrow(_cursor, "urlPersonalWebsite")
                        val _result: Instructor?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpTitle: String?
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                            }
                            val _tmpDescription: String?
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                            }
                            val _tmpInitials: String?
                            if (_cursor.isNull(_cursorIndexOfInitials)) {
                                _tmpInitials = null
                            } else {
                                _tmpInitials = _cursor.getString(_cursorIndexOfInitials)
                            }
                            val _tmpJobTitle: String?
                            if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                                _tmpJobTitle = null
                            } else {
                                _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle)
                            }
                            val _tmpImage100x100: String?
                            if (_cursor.isNull(_cursorIndexOfImage100x100)) {
                                _tmpImage100x100 = null
                            } else {
                                _tmpImage100x100 = _cursor.getString(_cursorIndexOfImage100x100)
                            }
                            val _tmpImage200x200: String?
                            if (_cursor.isNull(_cursorIndexOfImage200x200)) {
                                _tmpImage200x200 = null
                            } else {
                                _tmpImage200x200 = _cursor.getString(_cursorIndexOfImage200x200)
                            }
                            val _tmpRating: Float
                            // The rating is read as Float, the type of the constructor argument,
                            // narrowing the double that was bound on insert.
                            _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
                            val _tmpTotalStudents: Int
                            // Counters are read with getInt to match the Int constructor
                            // arguments.
                            _tmpTotalStudents = _cursor.getInt(_cursorIndexOfTotalStudents)
                            val _tmpNumReviewsReceived: Int
                            _tmpNumReviewsReceived =
                                _cursor.getInt(_cursorIndexOfNumReviewsReceived)
                            val _tmpNumTaughtCourses: Int
                            _tmpNumTaughtCourses = _cursor.getInt(_cursorIndexOfNumTaughtCourses)
                            val _tmpUrl: String?
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                            }
                            val _tmpUrlTwitter: String?
                            if (_cursor.isNull(_cursorIndexOfUrlTwitter)) {
                                _tmpUrlTwitter = null
                            } else {
                                _tmpUrlTwitter = _cursor.getString(_cursorIndexOfUrlTwitter)
                            }
                            val _tmpUrlGoogle: String?
                            if (_cursor.isNull(_cursorIndexOfUrlGoogle)) {
                                _tmpUrlGoogle = null
                            } else {
                                _tmpUrlGoogle = _cursor.getString(_cursorIndexOfUrlGoogle)
                            }
                            val _tmpUrlFacebook: String?
                            if (_cursor.isNull(_cursorIndexOfUrlFacebook)) {
                                _tmpUrlFacebook = null
                            } else {
                                _tmpUrlFacebook = _cursor.getString(_cursorIndexOfUrlFacebook)
                            }
                            val _tmpUrlLinkedIn: String?
                            if (_cursor.isNull(_cursorIndexOfUrlLinkedIn)) {
                                _tmpUrlLinkedIn = null
                            } else {
                                _tmpUrlLinkedIn = _cursor.getString(_cursorIndexOfUrlLinkedIn)
                            }
                            val _tmpUrlYoutube: String?
                            if (_cursor.isNull(_cursorIndexOfUrlYoutube)) {
                                _tmpUrlYoutube = null
                            } else {
                                _tmpUrlYoutube = _cursor.getString(_cursorIndexOfUrlYoutube)
                            }
                            val _tmpUrlPersonalWebsite: String?
                            if (_cursor.isNull(_cursorIndexOfUrlPersonalWebsite)) {
                                _tmpUrlPersonalWebsite = null
                            } else {
                                _tmpUrlPersonalWebsite =
                                    _cursor.getString(_cursorIndexOfUrlPersonalWebsite)
                            }
                            // Arguments follow the constructor order, not the cursor order. A NULL
                            // title column makes the !! throw NullPointerException, so a row
                            // without a title cannot be loaded here.
                            _result = Instructor(
                                _tmpId,
                                _tmpTitle!!,
                                _tmpDescription,
                                _tmpInitials,
                                _tmpJobTitle,
                                _tmpImage100x100,
                                _tmpImage200x200,
                                _tmpRating,
                                _tmpTotalStudents,
                                _tmpNumReviewsReceived,
                                _tmpNumTaughtCourses,
                                _tmpUrl,
                                _tmpUrlTwitter,
                                _tmpUrlGoogle,
                                _tmpUrlFacebook,
                                _tmpUrlLinkedIn,
                                _tmpUrlYoutube,
                                _tmpUrlPersonalWebsite
                            )
                        } else {
                            // No matching row yields null rather than an exception.
                            _result = null
                        }
                        return _result
                    } finally {
                        // The cursor is closed before the query is released to the pool, and both
                        // happen even when building the Instructor throws.
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Loads every row whose id is in the given array. Ids with no row are simply absent, and
     * repeated ids still give one row each, because IN matches rows rather than list entries.
     */
    override suspend fun getByIds(ids: LongArray): List<Instructor> {
        val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM instructor WHERE id IN (")
        val _inputSize: Int = ids.size
        // Appends the placeholders and the closing text
        val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
        // No fixed arguments come before the id list, so the argument count equals the number of
        // ids: 3 for the example above.
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _idx: Int = 1
        // Binds each id to the next 1-based placeholder, so with [3, 7, 9] index 1 gets 3, index 2
        // gets 7 and index 3 gets 9.
        for (_item: Long in ids) {
            _statement.bindLong(_idx, _item)
            ++_idx
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false,
            _cancellationSignal,
            object : Callable<List<Instructor>> {
                // Runs on the thread chosen by CoroutinesRoom.execute and builds the whole list
                // before returning it.
                override fun call(): MutableList<Instructor> {
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfInitials: Int = getColumnIndexOrThrow(_cursor, "initials")
                        val _cursorIndexOfJobTitle: Int = getColumnIndexOrThrow(_cursor, "jobTitle")
                        val _cursorIndexOfImage100x100: Int =
                            getColumnIndexOrThrow(_cursor, "image100x100")
                        val _cursorIndexOfImage200x200: Int =
                            getColumnIndexOrThrow(_cursor, "image200x200")
                        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "rating")
                        val _cursorIndexOfTotalStudents: Int =
                            getColumnIndexOrThrow(_cursor, "totalStudents")
                        val _cursorIndexOfNumReviewsReceived: Int =
                            getColumnIndexOrThrow(_cursor, "numReviewsReceived")
                        val _cursorIndexOfNumTaughtCourses: Int =
                            getColumnIndexOrThrow(_cursor, "numTaughtCourses")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                        val _cursorIndexOfUrlTwitter: Int = getColumnIndexOrThrow(_cursor, "urlTwitter")
                        val _cursorIndexOfUrlGoogle: Int = getColumnIndexOrThrow(_cursor, "urlGoogle")
                        val _cursorIndexOfUrlFacebook: Int = getColumnIndexOrThrow(_cursor, "urlFacebook")
                        val _cursorIndexOfUrlLinkedIn: Int = getColumnIndexOrThrow(_cursor, "urlLinkedIn")
                        val _cursorIndexOfUrlYoutube: Int = getColumnIndexOrThrow(_cursor, "urlYoutube")
                        val _cursorIndexOfUrlPersonalWebsite: Int =
                            getColumnIndexOrThrow(_cursor, "urlPersonalWebsite")
                        // Sized from the cursor's row count, so the list does not grow while rows
                        // are added.
                        val _result: MutableList<Instructor> =
                            ArrayList<Instructor>(_cursor.count)
                        // moveToNext starts before the first row, so every row is visited once and
                        // an empty cursor gives an empty list.
                        while (_cursor.moveToNext()) {
                            val _item_1: Instructor
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpTitle: String?
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                            }
                            val _tmpDescription: String?
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                            }
                            val _tmpInitials: String?
                            if (_cursor.isNull(_cursorIndexOfInitials)) {
                                _tmpInitials = null
                            } else {
                                _tmpInitials = _cursor.getString(_cursorIndexOfInitials)
                            }
                            val _tmpJobTitle: String?
                            if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                                _tmpJobTitle = null
                            } else {
                                _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle)
                            }
                            val _tmpImage100x100: String?
                            if (_cursor.isNull(_cursorIndexOfImage100x100)) {
                                _tmpImage100x100 = null
                            } else {
                                _tmpImage100x100 = _cursor.getString(_cursorIndexOfImage100x100)
                            }
                            val _tmpImage200x200: String?
                            if (_cursor.isNull(_cursorIndexOfImage200x200)) {
                                _tmpImage200x200 = null
                            } else {
                                _tmpImage200x200 = _cursor.getString(_cursorIndexOfImage200x200)
                            }
                            val _tmpRating: Float
                            _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
                            val _tmpTotalStudents: Int
                            _tmpTotalStudents = _cursor.getInt(_cursorIndexOfTotalStudents)
                            val _tmpNumReviewsReceived: Int
                            _tmpNumReviewsReceived =
                                _cursor.getInt(_cursorIndexOfNumReviewsReceived)
                            val _tmpNumTaughtCourses: Int
                            _tmpNumTaughtCourses = _cursor.getInt(_cursorIndexOfNumTaughtCourses)
                            val _tmpUrl: String?
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                            }
                            val _tmpUrlTwitter: String?
                            if (_cursor.isNull(_cursorIndexOfUrlTwitter)) {
                                _tmpUrlTwitter = null
                            } else {
                                _tmpUrlTwitter = _cursor.getString(_cursorIndexOfUrlTwitter)
                            }
                            val _tmpUrlGoogle: String?
                            if (_cursor.isNull(_cursorIndexOfUrlGoogle)) {
                                _tmpUrlGoogle = null
                            } else {
                                _tmpUrlGoogle = _cursor.getString(_cursorIndexOfUrlGoogle)
                            }
                            val _tmpUrlFacebook: String?
                            if (_cursor.isNull(_cursorIndexOfUrlFacebook)) {
                                _tmpUrlFacebook = null
                            } else {
                                _tmpUrlFacebook = _cursor.getString(_cursorIndexOfUrlFacebook)
                            }
                            val _tmpUrlLinkedIn: String?
                            if (_cursor.isNull(_cursorIndexOfUrlLinkedIn)) {
                                _tmpUrlLinkedIn = null
                            } else {
                                _tmpUrlLinkedIn = _cursor.getString(_cursorIndexOfUrlLinkedIn)
                            }
                            val _tmpUrlYoutube: String?
                            if (_cursor.isNull(_cursorIndexOfUrlYoutube)) {
                                _tmpUrlYoutube = null
                            } else {
                                _tmpUrlYoutube = _cursor.getString(_cursorIndexOfUrlYoutube)
                            }
                            val _tmpUrlPersonalWebsite: String?
                            if (_cursor.isNull(_cursorIndexOfUrlPersonalWebsite)) {
                                _tmpUrlPersonalWebsite = null
                            } else {
                                _tmpUrlPersonalWebsite =
                                    _cursor.getString(_cursorIndexOfUrlPersonalWebsite)
                            }
                            // Built the same way as in getById; a row with a NULL title also
                            // throws here, which stops the whole list from loading.
                            _item_1 = Instructor(
                                _tmpId,
                                _tmpTitle!!,
                                _tmpDescription,
                                _tmpInitials,
                                _tmpJobTitle,
                                _tmpImage100x100,
                                _tmpImage200x200,
                                _tmpRating,
                                _tmpTotalStudents,
                                _tmpNumReviewsReceived,
                                _tmpNumTaughtCourses,
                                _tmpUrl,
                                _tmpUrlTwitter,
                                _tmpUrlGoogle,
                                _tmpUrlFacebook,
                                _tmpUrlLinkedIn,
                                _tmpUrlYoutube,
                                _tmpUrlPersonalWebsite
                            )
                            // Rows are added in the order the cursor returns them, which need not
                            // match the order of the ids array.
                            _result.add(_item_1)
                        }
                        // The list may hold fewer items than ids were passed, and it is never
                        // null.
                        return _result
                    } finally {
                        // As in getById, the cursor is closed before the pooled query is released,
                        // on success and on failure.
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }
}
