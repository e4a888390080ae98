/*
 * Stores Discussion objects in a single SQLite table through Room and reads them back. Each scalar
 * field gets its own column, and the nested MinimalUser is flattened into four user_ prefixed
 * columns. The init block compiles the write statements once per instance: an insert that replaces
 * on conflict, a delete keyed by id, and two shared delete statements that the suspend write
 * methods reuse inside begin/setSuccessful/end transactions. Each read binds a RoomSQLiteQuery on
 * the calling coroutine, then hands it to CoroutinesRoom.execute. There the cursor is mapped row
 * by row with the same column recipe, and cursor and query are released in a finally. Both page
 * queries use a fixed page size of 20 and order rows newest first by created.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.converter.ModelTypeConverters
import java.util.concurrent.Callable
import org.threeten.bp.Instant

/**
 * Every adapter and shared statement built in init is tied to this RoomDatabase instance, and
 * every method runs its work on it. They cannot be shared with another database object.
 */
class DiscussionDao_Impl(val db: RoomDatabase) : DiscussionDao() {
    /**
     * Used by both insert and insertAll. Its bind fills all 14 placeholders of an INSERT OR
     * REPLACE, so writing a Discussion whose key already exists replaces the stored row instead of
     * failing with a conflict.
     */
    val insertionAdapter: EntityInsertionAdapter<Discussion>

    /**
     * Used only by delete. Its statement matches on id alone, so every other field of the
     * Discussion passed in is ignored when choosing the row to remove.
     */
    val deletionAdapter: EntityDeletionOrUpdateAdapter<Discussion>

    /**
     * A SharedSQLiteStatement hands out one compiled statement that is reused between calls. Each
     * acquire in deleteById must therefore be paired with a release before another caller can
     * reuse it.
     */
    val deleteByIdStatement: SharedSQLiteStatement

    /**
     * Has no placeholders, so deleteAll can execute it as soon as it is acquired.
     */
    val deleteAllStatement: SharedSQLiteStatement

    init {
        insertionAdapter = object : EntityInsertionAdapter<Discussion>(db) {
            override fun createQuery(): String {
                // The column list fixes the bind indexes used below. Indexes 1 to 10 are
                // Discussion's own fields in this order, and 11 to 14 are the user's id, title,
                // initials and imageUrl.
                return "INSERT OR REPLACE INTO `Discussion` (`id`,`courseId`,`relatedObjectId`,`relatedObjectType`,`body`,`title`,`numReplies`,`numUpvotes`,`created`,`lectureIndex`,`user_id`,`user_title`,`user_initials`,`user_imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            override fun bind(statement: SupportSQLiteStatement,
                            host: Discussion) {
                // id, courseId and relatedObjectId are non-null Longs, so they are bound directly
                // with no null branch.
                statement.bindLong(1, host.id)
                statement.bindLong(2, host.courseId)
                statement.bindLong(3, host.relatedObjectId)
                // The enum goes through the shared converter, so the text written here is the same
                // form that dbToRelatedObjectType later reads back. A null result from the
                // converter is stored as SQL NULL at index 4.
                val _tmp: String? = ModelTypeConverters.relatedObjectTypeToDb(host.relatedObjectType)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
                // body and title are nullable. A null is stored as SQL NULL, not as an empty
                // string, so readers can tell the two apart.
                if (host.body == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, host.body!!)
                }
                if (host.title == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, host.title!!)
                }
                // Statement integers bind only as long, so the two Int counters are widened first.
                // For example, numReplies 7 is stored as the integer 7 and read back with getInt.
                statement.bindLong(7, host.numReplies.toLong())
                statement.bindLong(8, host.numUpvotes.toLong())
                // created is stored as the Long that DataTypeConverters.fromInstant yields. When
                // that result is null, index 9 is bound as NULL.
                val _tmp_1: Long? = DataTypeConverters.fromInstant(host.created)
                if (_tmp_1 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmp_1)
                }
                // lectureIndex is optional. Keeping a null as NULL lets the readers tell an absent
                // index apart from index 0.
                if (host.lectureIndex == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, host.lectureIndex!!.toLong())
                }
                // host.user is read once into a local, so the null check and all four binds see
                // the same object.
                val _tmpUser: MinimalUser? = host.user
                if (_tmpUser != null) {
                    // MinimalUser.id is a non-null Long. Only the three text fields need their own
                    // null checks.
                    statement.bindLong(11, _tmpUser.id)
                    if (_tmpUser.title == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindString(12, _tmpUser.title)
                    }
                    if (_tmpUser.initials == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindString(13, _tmpUser.initials)
                    }
                    if (_tmpUser.imageUrl == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindString(14, _tmpUser.imageUrl)
                    }
                } else {
                    // With no user, all four user columns are NULL. The readers treat exactly this
                    // all-NULL pattern as a missing user, so a Discussion saved with user null
                    // reads back with user null.
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                }
            }
        }
        deletionAdapter = object : EntityDeletionOrUpdateAdapter<Discussion>(db) {
            override fun createQuery(): String {
                return "DELETE FROM `Discussion` WHERE `id` = ?"
            }

            override fun bind(statement: SupportSQLiteStatement,
                            host: Discussion) {
                // The only placeholder is index 1, bound from host.id, matching the single WHERE
                // id = ? condition.
                statement.bindLong(1, host.id)
            }
        }
        // The update adapter is constructed but never kept.
        object : EntityDeletionOrUpdateAdapter<Discussion>(db) {
            override fun createQuery(): String {
                return "UPDATE OR ABORT `Discussion` SET `id` = ?,`courseId` = ?,`relatedObjectId` = ?,`relatedObjectType` = ?,`body` = ?,`title` = ?,`numReplies` = ?,`numUpvotes` = ?,`created` = ?,`lectureIndex` = ?,`user_id` = ?,`user_title` = ?,`user_initials` = ?,`user_imageUrl` = ? WHERE `id` = ?"
            }

            override fun bind(statement: SupportSQLiteStatement,
                            host: Discussion) {
                statement.bindLong(1, host.id)
                statement.bindLong(2, host.courseId)
                statement.bindLong(3, host.relatedObjectId)
                val _tmp: String? = ModelTypeConverters.relatedObjectTypeToDb(host.relatedObjectType)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
                if (host.body == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, host.body!!)
                }
                if (host.title == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, host.title!!)
                }
                statement.bindLong(7, host.numReplies.toLong())
                statement.bindLong(8, host.numUpvotes.toLong())
                val _tmp_1: Long? = DataTypeConverters.fromInstant(host.created)
                if (_tmp_1 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmp_1)
                }
                if (host.lectureIndex == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, host.lectureIndex!!.toLong())
                }
                val _tmpUser: MinimalUser? = host.user
                if (_tmpUser != null) {
                    statement.bindLong(11, _tmpUser.id)
                    if (_tmpUser.title == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindString(12, _tmpUser.title)
                    }
                    if (_tmpUser.initials == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindString(13, _tmpUser.initials)
                    }
                    if (_tmpUser.imageUrl == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindString(14, _tmpUser.imageUrl)
                    }
                } else {
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                }
                statement.bindLong(15, host.id)
            }
        }
        deleteByIdStatement = object : SharedSQLiteStatement(db) {
            override fun createQuery(): String {
                // The lower-case table name reaches the same table as the adapters' `Discussion`,
                // because SQLite table names are case-insensitive.
                val _query: String = "DELETE FROM discussion WHERE id = ?"
                return _query
            }
        }
        deleteAllStatement = object : SharedSQLiteStatement(db) {
            override fun createQuery(): String {
                // No WHERE clause: every Discussion row in the table is removed, across all
                // courses and related objects.
                val _query: String = "DELETE FROM discussion"
                return _query
            }
        }
    }

    /**
     * db.endTransaction() sits in the finally, so it runs whether or not the delete throws. db.setTransactionSuccessful() is reached
     * only when deletionAdapter.e returns normally.
     */
    override suspend fun delete(discussion: Discussion) {
        // Passing true tells CoroutinesRoom.execute that the callable writes inside a transaction.
        // The transaction itself is begun inside call(), so the begin, setSuccessful and end calls
        // stay together in one place.
        CoroutinesRoom.execute(db, true, object : Callable<Unit> {
            override fun call() {
                db.beginTransaction()
                try {
                    // handle binds discussion.id and runs the DELETE. The row count it returns is
                    // dropped, so a Discussion with no stored row deletes nothing and the call
                    // still completes normally.
                    deletionAdapter.handle(discussion)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        })
    }

    /**
     * Deletes by key alone, so the caller needs no Discussion instance. An id with no matching row
     * deletes nothing and the call still completes normally.
     */
    override suspend fun deleteById(discussionId: Long) {
        CoroutinesRoom.execute(db, true, object : Callable<Unit> {
            override fun call() {
                // The statement from deleteByIdStatement.acquire() is bound before db.beginTransaction(). It is handed
                // back through deleteByIdStatement.release(_stmt) in the finally, after db.endTransaction(), even
                // when the delete throws.
                val _stmt: SupportSQLiteStatement = deleteByIdStatement.acquire()
                _stmt.bindLong(1, discussionId)
                db.beginTransaction()
                try {
                    // executeUpdateDelete reports how many rows were removed, and this method
                    // discards that number.
                    _stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    deleteByIdStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Reads at most one Discussion. The lookup is by id and only the first cursor row is mapped,
     * so an id with no row yields null rather than an exception.
     */
    override suspend fun getById(discussionId: Long): Discussion? {
        // The query object comes from Room's RoomSQLiteQuery pool with room for one argument and
        // is bound on the calling coroutine. The callable below becomes responsible for releasing
        // it once the read finishes.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM discussion WHERE id = ?", 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, discussionId)
        // false means this read does not need a transaction.
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), object : Callable<Discussion?> {
            override fun call(): Discussion? {
                // The false argument asks Room's query helper not to copy the cursor. Rows are
                // read straight from it, which is why it is closed in the finally below.
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    // Each column position is looked up once, by name, before any row is read.
                    // Every row then reads by position. getColumnIndexOrThrow throws if a named
                    // column is absent from the result instead of returning -1.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
                    val _cursorIndexOfRelatedObjectId: Int = getColumnIndexOrThrow(_cursor, "relatedObjectId")
                    val _cursorIndexOfRelatedObjectType: Int = getColumnIndexOrThrow(_cursor, "relatedObjectType")
                    val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfNumReplies: Int = getColumnIndexOrThrow(_cursor, "numReplies")
                    val _cursorIndexOfNumUpvotes: Int = getColumnIndexOrThrow(_cursor, "numUpvotes")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLectureIndex: Int = getColumnIndexOrThrow(_cursor, "lectureIndex")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
                    val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
                    val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor, "user_initials")
                    val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor, "user_imageUrl")
                    val _result: Discussion?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpCourseId: Long
                        _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
                        val _tmpRelatedObjectId: Long
                        _tmpRelatedObjectId = _cursor.getLong(_cursorIndexOfRelatedObjectId)
                        // The isNull check comes first, so a NULL relatedObjectType reaches
                        // dbToRelatedObjectType as null. The converter alone decides what a null
                        // or an unrecognised string becomes.
                        val _tmpRelatedObjectType: Discussion.RelatedObjectType?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfRelatedObjectType)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRelatedObjectType)
                        }
                        _tmpRelatedObjectType = ModelTypeConverters.dbToRelatedObjectType(_tmp)
                        val _tmpBody: String?
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody)
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpNumReplies: Int
                        _tmpNumReplies = _cursor.getInt(_cursorIndexOfNumReplies)
                        val _tmpNumUpvotes: Int
                        _tmpNumUpvotes = _cursor.getInt(_cursorIndexOfNumUpvotes)
                        // A NULL created column is passed to toInstant as null rather than being
                        // read with getLong, so the converter sees the absence directly.
                        val _tmpCreated: Instant?
                        val _tmp_1: Long?
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated)
                        }
                        _tmpCreated = DataTypeConverters.toInstant(_tmp_1)
                        val _tmpLectureIndex: Int?
                        if (_cursor.isNull(_cursorIndexOfLectureIndex)) {
                            _tmpLectureIndex = null
                        } else {
                            _tmpLectureIndex = _cursor.getInt(_cursorIndexOfLectureIndex)
                        }
                        // The user is rebuilt when any one of the four user columns is non-NULL,
                        // and is null only when all four are NULL. This mirrors the all-NULL write
                        // in the insert bind. For example, user_id 5 with NULL title, initials and
                        // imageUrl gives MinimalUser(5, null, null, null).
                        val _tmpUser: MinimalUser?
                        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) && _cursor.isNull(_cursorIndexOfUserInitials) && _cursor.isNull(_cursorIndexOfUserImageUrl))) {
                            val `_tmpUser$id`: Long
                            // MinimalUser.id is a non-null Long, so user_id is read as a plain
                            // Long while the three text columns each keep their own null branch.
                            `_tmpUser$id` = _cursor.getLong(_cursorIndexOfUserId)
                            val `_tmpUser$title`: String?
                            if (_cursor.isNull(_cursorIndexOfUserTitle)) {
                                `_tmpUser$title` = null
                            } else {
                                `_tmpUser$title` = _cursor.getString(_cursorIndexOfUserTitle)
                            }
                            val `_tmpUser$initials`: String?
                            if (_cursor.isNull(_cursorIndexOfUserInitials)) {
                                `_tmpUser$initials` = null
                            } else {
                                `_tmpUser$initials` = _cursor.getString(_cursorIndexOfUserInitials)
                            }
                            val `_tmpUser$imageUrl`: String?
                            if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
                                `_tmpUser$imageUrl` = null
                            } else {
                                `_tmpUser$imageUrl` = _cursor.getString(_cursorIndexOfUserImageUrl)
                            }
                            _tmpUser = MinimalUser(`_tmpUser$id`, `_tmpUser$title`, `_tmpUser$initials`,
                                    `_tmpUser$imageUrl`)
                        } else {
                            _tmpUser = null
                        }
                        // The Discussion constructor takes the user before lectureIndex, the
                        // reverse of the column order. A change to the constructor's parameter
                        // order has to be mirrored in all four readers.
                        _result = Discussion(_tmpId, _tmpCourseId, _tmpRelatedObjectId, _tmpRelatedObjectType,
                                _tmpBody, _tmpTitle, _tmpNumReplies, _tmpNumUpvotes, _tmpCreated, _tmpUser,
                                _tmpLectureIndex)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed before _statement.release() on both the return path and the
                    // exception path.
                    _cursor.close()
                    _statement.release()
                }
            }

        })
    }

    /**
     * The IN list is built at run time because its length depends on the array. For example, three
     * ids give "IN (?,?,?)", bound at indexes 1, 2 and 3 in array order.
     */
    override suspend fun getByIds(discussionIds: LongArray): List<Discussion> {
        val _stringBuilder = StringBuilder("SELECT * FROM discussion WHERE id IN (")
        val _inputSize: Int = discussionIds.size
        // One comma-separated placeholder per id.
        for (_index in 0 until _inputSize) {
            // A comma is written before every placeholder except the first, so no comma is left
            // before the closing parenthesis.
            if (_index > 0) {
                _stringBuilder.append(",")
            }
            _stringBuilder.append("?")
        }
        _stringBuilder.append(")")
        // The argument count passed to acquire equals the number of placeholders, so every ? has a
        // slot to bind into.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize)
        var _argIndex: Int = 1
        // Placeholders are 1-based, so _argIndex starts at 1. A duplicated id is bound twice, but
        // IN only tests membership, so the matching row still comes back once.
        for (_item in discussionIds) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        // The SQL has no ORDER BY, so rows need not follow the order of discussionIds. Ids with no
        // stored row are simply absent from the list.
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), object : Callable<List<Discussion>> {
            override fun call(): List<Discussion> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
                    val _cursorIndexOfRelatedObjectId: Int = getColumnIndexOrThrow(_cursor, "relatedObjectId")
                    val _cursorIndexOfRelatedObjectType: Int = getColumnIndexOrThrow(_cursor, "relatedObjectType")
                    val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfNumReplies: Int = getColumnIndexOrThrow(_cursor, "numReplies")
                    val _cursorIndexOfNumUpvotes: Int = getColumnIndexOrThrow(_cursor, "numUpvotes")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLectureIndex: Int = getColumnIndexOrThrow(_cursor, "lectureIndex")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
                    val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
                    val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor, "user_initials")
                    val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor, "user_imageUrl")
                    // The list is presized to the cursor's row count. An empty result returns an
                    // empty list, never null.
                    val _result: MutableList<Discussion> = ArrayList<Discussion>(_cursor.count)
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one and the loop stops after the last.
                    while (_cursor.moveToNext()) {
                        val _item: Discussion
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpCourseId: Long
                        _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
                        val _tmpRelatedObjectId: Long
                        _tmpRelatedObjectId = _cursor.getLong(_cursorIndexOfRelatedObjectId)
                        val _tmpRelatedObjectType: Discussion.RelatedObjectType?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfRelatedObjectType)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRelatedObjectType)
                        }
                        _tmpRelatedObjectType = ModelTypeConverters.dbToRelatedObjectType(_tmp)
                        val _tmpBody: String?
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody)
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpNumReplies: Int
                        _tmpNumReplies = _cursor.getInt(_cursorIndexOfNumReplies)
                        val _tmpNumUpvotes: Int
                        _tmpNumUpvotes = _cursor.getInt(_cursorIndexOfNumUpvotes)
                        val _tmpCreated: Instant?
                        val _tmp_1: Long?
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated)
                        }
                        _tmpCreated = DataTypeConverters.toInstant(_tmp_1)
                        val _tmpLectureIndex: Int?
                        if (_cursor.isNull(_cursorIndexOfLectureIndex)) {
                            _tmpLectureIndex = null
                        } else {
                            _tmpLectureIndex = _cursor.getInt(_cursorIndexOfLectureIndex)
                        }
                        // This is the same user rule as in getById: the user is null only when all
                        // four user columns are NULL.
                        val _tmpUser: MinimalUser?
                        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) && _cursor.isNull(_cursorIndexOfUserInitials) && _cursor.isNull(_cursorIndexOfUserImageUrl))) {
                            val `_tmpUser$id`: Long
                            `_tmpUser$id` = _cursor.getLong(_cursorIndexOfUserId)
                            val `_tmpUser$title`: String?
                            if (_cursor.isNull(_cursorIndexOfUserTitle)) {
                                `_tmpUser$title` = null
                            } else {
                                `_tmpUser$title` = _cursor.getString(_cursorIndexOfUserTitle)
                            }
                            val `_tmpUser$initials`: String?
                            if (_cursor.isNull(_cursorIndexOfUserInitials)) {
                                `_tmpUser$initials` = null
                            } else {
                                `_tmpUser$initials` = _cursor.getString(_cursorIndexOfUserInitials)
                            }
                            val `_tmpUser$imageUrl`: String?
                            if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
                                `_tmpUser$imageUrl` = null
                            } else {
                                `_tmpUser$imageUrl` = _cursor.getString(_cursorIndexOfUserImageUrl)
                            }
                            _tmpUser = MinimalUser(`_tmpUser$id`, `_tmpUser$title`, `_tmpUser$initials`,
                                    `_tmpUser$imageUrl`)
                        } else {
                            _tmpUser = null
                        }
                        // The user is again passed before lectureIndex, as in getById.
                        _item = Discussion(_tmpId, _tmpCourseId, _tmpRelatedObjectId, _tmpRelatedObjectType,
                                _tmpBody, _tmpTitle, _tmpNumReplies, _tmpNumUpvotes, _tmpCreated, _tmpUser,
                                _tmpLectureIndex)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }

        })
    }

    /**
     * Returns the row id Room reports for the write. Because the statement is INSERT OR REPLACE,
     * inserting a Discussion whose id already exists removes the old row and stores this one in
     * its place.
     */
    override suspend fun insert(discussion: Discussion): Long {
        return CoroutinesRoom.execute(db, true, object : Callable<Long> {
            override fun call(): Long {
                db.beginTransaction()
                try {
                    // If g throws, db.setTransactionSuccessful() is skipped and nothing is returned, but db.endTransaction() still
                    // runs before the exception propagates.
                    val _result: Long = insertionAdapter.insertAndReturnId(discussion)
                    db.setTransactionSuccessful()
                    // setTransactionSuccessful must come before the finally's endTransaction, or
                    // the insert would be rolled back even though an id was returned.
                    return _result
                } finally {
                    db.endTransaction()
                }
            }
        })
    }

    /**
     * Writes every element inside one transaction. If any single insert throws,
     * setTransactionSuccessful is skipped and none of the rows are committed. Otherwise the array
     * holds one row id per element, in the collection's iteration order, and an empty collection
     * yields an empty array.
     */
    override suspend fun insertAll(discussions: Collection<Discussion>): LongArray {
        return CoroutinesRoom.execute(db, true, object : Callable<LongArray> {
            override fun call(): LongArray {
                db.beginTransaction()
                val _result: LongArray
                try {
                    _result = insertionAdapter.insertAndReturnIdsArray(discussions)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // _result is returned only after the finally block has run db.endTransaction(). If h throws,
                // that exception propagates instead and this line is never reached.
                return _result
            }
        })
    }

    /**
     * Clears the whole table in one transaction. Unlike deleteById there is nothing to bind, so
     * the statement is acquired and executed straight away.
     */
    override suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true, object : Callable<Unit> {
            override fun call() {
                // The statement is acquired before beginTransaction and released after
                // endTransaction. It is held for the whole transaction and handed back even when
                // the delete throws.
                val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
                db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    deleteAllStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Pages through one course's discussions, newest first, 20 rows per page. offset counts rows,
     * not pages: offset 0 gives the 20 newest, and offset 40 gives the 41st to 60th newest. The
     * next page therefore starts at offset + 20.
     */
    override suspend fun getPageByCourse(courseId: Long, offset: Int): List<Discussion> {
        // ORDER BY has only created, so rows with equal created values have no fixed relative
        // order. SQLite sorts NULL below every value, so with DESC, rows whose created is NULL
        // come last.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM discussion WHERE courseId = ? ORDER BY created DESC LIMIT ? OFFSET ?", 3)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, courseId)
        _argIndex = 2
        // The page size is the constant 20, bound at index 2 rather than taken from the caller.
        _statement.bindLong(_argIndex, 20)
        _argIndex = 3
        // offset widens from Int to Long for binding. SQLite applies it after sorting, so pages
        // follow the created DESC order.
        _statement.bindLong(_argIndex, offset.toLong())
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), object : Callable<List<Discussion>> {
            override fun call(): List<Discussion> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
                    val _cursorIndexOfRelatedObjectId: Int = getColumnIndexOrThrow(_cursor, "relatedObjectId")
                    val _cursorIndexOfRelatedObjectType: Int = getColumnIndexOrThrow(_cursor, "relatedObjectType")
                    val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfNumReplies: Int = getColumnIndexOrThrow(_cursor, "numReplies")
                    val _cursorIndexOfNumUpvotes: Int = getColumnIndexOrThrow(_cursor, "numUpvotes")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLectureIndex: Int = getColumnIndexOrThrow(_cursor, "lectureIndex")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
                    val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
                    val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor, "user_initials")
                    val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor, "user_imageUrl")
                    // The cursor's row count is at most 20 here because of the LIMIT, so the list
                    // is presized to no more than that.
                    val _result: MutableList<Discussion> = ArrayList<Discussion>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: Discussion
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpCourseId: Long
                        _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
                        val _tmpRelatedObjectId: Long
                        _tmpRelatedObjectId = _cursor.getLong(_cursorIndexOfRelatedObjectId)
                        val _tmpRelatedObjectType: Discussion.RelatedObjectType?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfRelatedObjectType)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRelatedObjectType)
                        }
                        _tmpRelatedObjectType = ModelTypeConverters.dbToRelatedObjectType(_tmp)
                        val _tmpBody: String?
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody)
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpNumReplies: Int
                        _tmpNumReplies = _cursor.getInt(_cursorIndexOfNumReplies)
                        val _tmpNumUpvotes: Int
                        _tmpNumUpvotes = _cursor.getInt(_cursorIndexOfNumUpvotes)
                        val _tmpCreated: Instant?
                        val _tmp_1: Long?
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated)
                        }
                        _tmpCreated = DataTypeConverters.toInstant(_tmp_1)
                        val _tmpLectureIndex: Int?
                        if (_cursor.isNull(_cursorIndexOfLectureIndex)) {
                            _tmpLectureIndex = null
                        } else {
                            _tmpLectureIndex = _cursor.getInt(_cursorIndexOfLectureIndex)
                        }
                        val _tmpUser: MinimalUser?
                        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) && _cursor.isNull(_cursorIndexOfUserInitials) && _cursor.isNull(_cursorIndexOfUserImageUrl))) {
                            val `_tmpUser$id`: Long
                            `_tmpUser$id` = _cursor.getLong(_cursorIndexOfUserId)
                            val `_tmpUser$title`: String?
                            if (_cursor.isNull(_cursorIndexOfUserTitle)) {
                                `_tmpUser$title` = null
                            } else {
                                `_tmpUser$title` = _cursor.getString(_cursorIndexOfUserTitle)
                            }
                            val `_tmpUser$initials`: String?
                            if (_cursor.isNull(_cursorIndexOfUserInitials)) {
                                `_tmpUser$initials` = null
                            } else {
                                `_tmpUser$initials` = _cursor.getString(_cursorIndexOfUserInitials)
                            }
                            val `_tmpUser$imageUrl`: String?
                            if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
                                `_tmpUser$imageUrl` = null
                            } else {
                                `_tmpUser$imageUrl` = _cursor.getString(_cursorIndexOfUserImageUrl)
                            }
                            _tmpUser = MinimalUser(`_tmpUser$id`, `_tmpUser$title`, `_tmpUser$initials`,
                                    `_tmpUser$imageUrl`)
                        } else {
                            _tmpUser = null
                        }
                        _item = Discussion(_tmpId, _tmpCourseId, _tmpRelatedObjectId, _tmpRelatedObjectType,
                                _tmpBody, _tmpTitle, _tmpNumReplies, _tmpNumUpvotes, _tmpCreated, _tmpUser,
                                _tmpLectureIndex)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }

        })
    }

    /**
     * Pages through the discussions attached to one related object, which is identified by both
     * its id and its type, 20 rows at a time and newest first. The lectureId argument is matched
     * against the relatedObjectId column.
     */
    override suspend fun getPageByRelatedObject(lectureId: Long, type: Discussion.RelatedObjectType, offset: Int):
            List<Discussion> {
        // The SQL text contains line breaks and indentation, which SQLite treats as whitespace.
        // The 4 matches its four placeholders: object id, type, limit and offset.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("\n            SELECT * FROM discussion WHERE relatedObjectId = ? AND relatedObjectType = \n            ? ORDER BY created DESC LIMIT ? OFFSET ? \n            ", 4)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, lectureId)
        _argIndex = 2
        // type goes through the same converter that the insert adapter uses, so the comparison is
        // against the stored text form. If the converter returns null, the bind is NULL, and
        // "relatedObjectType = NULL" is never true in SQL, so no rows match.
        val _tmp: String? = ModelTypeConverters.relatedObjectTypeToDb(type)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        _argIndex = 3
        // Index 3 is the fixed page size of 20, and index 4 is the row offset. For example, offset
        // 20 returns the second page of 20.
        _statement.bindLong(_argIndex, 20)
        _argIndex = 4
        _statement.bindLong(_argIndex, offset.toLong())
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), object : Callable<List<Discussion>> {
            override fun call(): List<Discussion> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
                    val _cursorIndexOfRelatedObjectId: Int = getColumnIndexOrThrow(_cursor, "relatedObjectId")
                    val _cursorIndexOfRelatedObjectType: Int = getColumnIndexOrThrow(_cursor, "relatedObjectType")
                    val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfNumReplies: Int = getColumnIndexOrThrow(_cursor, "numReplies")
                    val _cursorIndexOfNumUpvotes: Int = getColumnIndexOrThrow(_cursor, "numUpvotes")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLectureIndex: Int = getColumnIndexOrThrow(_cursor, "lectureIndex")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
                    val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
                    val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor, "user_initials")
                    val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor, "user_imageUrl")
                    // The local names inside the callable are _tmp_1 and _tmp_2 because _tmp is
                    // already the bound type string in the enclosing scope.
                    val _result: MutableList<Discussion> = ArrayList<Discussion>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: Discussion
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpCourseId: Long
                        _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
                        val _tmpRelatedObjectId: Long
                        _tmpRelatedObjectId = _cursor.getLong(_cursorIndexOfRelatedObjectId)
                        val _tmpRelatedObjectType: Discussion.RelatedObjectType?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfRelatedObjectType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfRelatedObjectType)
                        }
                        // The stored type is converted back for each row even though the WHERE
                        // clause fixed it. Each item carries the value read from its own row.
                        _tmpRelatedObjectType = ModelTypeConverters.dbToRelatedObjectType(_tmp_1)
                        val _tmpBody: String?
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody)
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpNumReplies: Int
                        _tmpNumReplies = _cursor.getInt(_cursorIndexOfNumReplies)
                        val _tmpNumUpvotes: Int
                        _tmpNumUpvotes = _cursor.getInt(_cursorIndexOfNumUpvotes)
                        val _tmpCreated: Instant?
                        val _tmp_2: Long?
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreated)
                        }
                        _tmpCreated = DataTypeConverters.toInstant(_tmp_2)
                        val _tmpLectureIndex: Int?
                        if (_cursor.isNull(_cursorIndexOfLectureIndex)) {
                            _tmpLectureIndex = null
                        } else {
                            _tmpLectureIndex = _cursor.getInt(_cursorIndexOfLectureIndex)
                        }
                        // As in the other readers, the user is null only when all four user
                        // columns are NULL.
                        val _tmpUser: MinimalUser?
                        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) && _cursor.isNull(_cursorIndexOfUserInitials) && _cursor.isNull(_cursorIndexOfUserImageUrl))) {
                            val `_tmpUser$id`: Long
                            `_tmpUser$id` = _cursor.getLong(_cursorIndexOfUserId)
                            val `_tmpUser$title`: String?
                            if (_cursor.isNull(_cursorIndexOfUserTitle)) {
                                `_tmpUser$title` = null
                            } else {
                                `_tmpUser$title` = _cursor.getString(_cursorIndexOfUserTitle)
                            }
                            val `_tmpUser$initials`: String?
                            if (_cursor.isNull(_cursorIndexOfUserInitials)) {
                                `_tmpUser$initials` = null
                            } else {
                                `_tmpUser$initials` = _cursor.getString(_cursorIndexOfUserInitials)
                            }
                            val `_tmpUser$imageUrl`: String?
                            if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
                                `_tmpUser$imageUrl` = null
                            } else {
                                `_tmpUser$imageUrl` = _cursor.getString(_cursorIndexOfUserImageUrl)
                            }
                            _tmpUser = MinimalUser(`_tmpUser$id`, `_tmpUser$title`, `_tmpUser$initials`,
                                    `_tmpUser$imageUrl`)
                        } else {
                            _tmpUser = null
                        }
                        _item = Discussion(_tmpId, _tmpCourseId, _tmpRelatedObjectId, _tmpRelatedObjectType,
                                _tmpBody, _tmpTitle, _tmpNumReplies, _tmpNumUpvotes, _tmpCreated, _tmpUser,
                                _tmpLectureIndex)
                        _result.add(_item)
                    }
                    // A list shorter than 20 means this was the last page. An empty list means
                    // offset was at or beyond the number of matching rows.
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }

        })
    }
}
