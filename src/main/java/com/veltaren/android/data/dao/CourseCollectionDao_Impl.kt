/*
 * Maps CourseCollection rows in the course_collection table to and from SQLite through Room,
 * offering suspend methods to insert, read, retitle and delete them. The constructor builds the
 * SQL helpers once: an insertion adapter using INSERT OR REPLACE, a delete-by-entity adapter, and
 * three shared statements for delete by id, delete all and title updates. Each write goes through
 * CoroutinesRoom.execute with its transaction flag set. It opens an explicit transaction, marks it
 * successful only after the statement runs, and ends it in finally, so a thrown error rolls it
 * back. Reads bind a pooled RoomSQLiteQuery, walk the cursor, rebuild the courses list with
 * ModelTypeConverters, and close the cursor and release the query in finally.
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
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CourseCollection
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.CollectionCourse
import com.veltaren.android.data.model.course.CourseFeatures
import java.util.concurrent.Callable

/**
 * Every adapter, statement and query below is tied to the db passed here, so all of them run
 * against the same database and its transactions.
 */
class CourseCollectionDao_Impl(db: RoomDatabase) : CourseCollectionDao() {
    /**
     * Kept so each method can open and end transactions and run cursor queries on the same
     * database the helpers were compiled for.
     */
    private val database: RoomDatabase

    /**
     * Used by insert and insertAll. Its SQL replaces any existing row with the same id rather than
     * failing on the conflict.
     */
    private val insertionAdapter: EntityInsertionAdapter<CourseCollection>

    /**
     * Only the entity's id is bound and a DELETE runs, so delete(obj) removes the row by id and
     * ignores the object's title and courses.
     */
    private val deletionOrUpdateAdapter: EntityDeletionOrUpdateAdapter<CourseCollection>

    /**
     * Shared statements keep one compiled statement for reuse. Every caller must acquire, bind,
     * run and then release it, in that order.
     */
    private val deleteByIdStatement: SharedSQLiteStatement

    private val deleteAllStatement: SharedSQLiteStatement

    private val updateTitleStatement: SharedSQLiteStatement

    /**
     * All helpers are created before any method can run. Room asks each one for its SQL through
     * createQuery when it compiles the statement.
     */
    init {
        database = db
        insertionAdapter = object : EntityInsertionAdapter<CourseCollection>(db) {
            override fun createQuery(): String {
                // The column order here fixes the bind indexes below: id is 1, title is 2, courses
                // is 3.
                return "INSERT OR REPLACE INTO `course_collection` (`id`,`title`,`courses`) VALUES (?,?,?)"
            }

            override fun bind(
                statement: SupportSQLiteStatement,
                value: CourseCollection
            ) {
                // SQLite bind indexes start at 1. For example, a collection with id 7 and title
                // "Saved" binds 7 at index 1 and "Saved" at index 2.
                statement.bindLong(1, value.id)
                // bindString does not take null, so a null title is written as SQL NULL instead.
                if (value.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.title)
                }
                val converters: ModelTypeConverters = ModelTypeConverters
                // The whole course list is stored in one text column as the string courseListToDb
                // returns, or as NULL when it returns null. The read methods reverse this with
                // dbToCourseList.
                val tmp: String? = ModelTypeConverters.courseListToDb(value.courses)
                if (tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, tmp)
                }
            }
        }
        object : EntityInsertionAdapter<Course>(db) {
            protected override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `Course` (`id`,`title`,`url`,`image125H`,`image240x135`,`image480x270`,`image750x422`,`publishedTitle`,`description`,`headline`,`locale`,`captionLanguages`,`ratingDistribution`,`curriculumItems`,`numLectures`,`numSubscribers`,`contentInfo`,`numReviews`,`rating`,`isWishlisted`,`favoriteTime`,`archiveTime`,`enrollmentTime`,`isUserSubscribed`,`pricingType`,`salePriceSku`,`localPriceText`,`localPriceCurrencyCode`,`localPriceAmountMicros`,`originalPriceSku`,`originalLocalPriceText`,`originalLocalPriceCurrencyCode`,`originalLocalPriceAmountMicros`,`sentCompletedLectureCount`,`curriculumUpdatedAt`,`lastAccessedTime`,`sortOrder`,`progress`,`isCourseTakingDisabled`,`label`,`lastUpdateDate`,`campaignEndDate`,`isRecentlyPublished`,`hasClosedCaption`,`numQuizzes`,`numPracticeTests`,`numSupplementaryAssets`,`numArticles`,`numCodingExercises`,`numAssignments`,`whatYouWillLearn`,`requirements`,`promoAssetId`,`estimatedContentLength`,`alternateRedirectCourseId`,`lastAccessedLectureId`,`badgeText`,`badgeFamily`,`numOfPublishedCurriculumObjects`,`instructorTitles`,`availableFeatures`,`isB2bEnrollmentEnabled`,`categoryId`,`isInUserSubscription`,`topics`,`isInPersonalPlanCollection`,`subcategoryTitle`,`isGenAIPolicyOptedIn`,`features_discussionsCreate`,`features_discussionsView`,`features_enroll`,`features_reviewsCreate`,`features_reviewsView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            protected override fun bind(
                statement: SupportSQLiteStatement,
                value: Course
            ) {
                statement.bindLong(1, value.id)
                if (value.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.title)
                }
                if (value.url == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.url!!)
                }
                if (value.image125H == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.image125H!!)
                }
                if (value.image240x135 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.image240x135!!)
                }
                if (value.image480x270 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.image480x270!!)
                }
                if (value.image750x422 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.image750x422!!)
                }
                if (value.publishedTitle == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value.publishedTitle!!)
                }
                if (value.description == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value.description!!)
                }
                if (value.headline == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.headline!!)
                }
                if (value.locale == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value.locale!!)
                }
                val converters: ModelTypeConverters = ModelTypeConverters
                val tmp: String? = ModelTypeConverters.stringsToDb(value.captionLanguages)
                if (tmp == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, tmp)
                }
                val tmp_1: String? = ModelTypeConverters.ratingsToDb(value.ratingDistribution)
                if (tmp_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, tmp_1)
                }
                val tmp_2: String? = ModelTypeConverters.stringsToDb(value.curriculumItems)
                if (tmp_2 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, tmp_2)
                }
                statement.bindLong(15, value.numVideoLectures.toLong())
                statement.bindLong(16, value.numSubscribers.toLong())
                if (value.contentInfo == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, value.contentInfo!!)
                }
                statement.bindLong(18, value.numReviews.toLong())
                statement.bindDouble(19, value.rating.toDouble())
                val tmp_3: Int = if ((value.isWishlisted)) 1 else 0
                statement.bindLong(20, tmp_3.toLong())
                val tmp_4: kotlin.Long? =
                    DataTypeConverters.fromInstant(value.favoriteTime)
                if (tmp_4 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, tmp_4)
                }
                val tmp_5: kotlin.Long? =
                    DataTypeConverters.fromInstant(value.archiveTime)
                if (tmp_5 == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, tmp_5)
                }
                val tmp_6: kotlin.Long? =
                    DataTypeConverters.fromInstant(value.enrollmentTime)
                if (tmp_6 == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindLong(23, tmp_6)
                }
                val tmp_7: Int = if ((value.isUserSubscribed)) 1 else 0
                statement.bindLong(24, tmp_7.toLong())
                val _tmp: Int? =
                    ModelTypeConverters.pricingTypeToDb(value.pricingType)
                if (_tmp == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, _tmp.toLong())
                }
                if (value.salePriceSku == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, value.salePriceSku!!)
                }
                if (value.localPriceText == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindString(27, value.localPriceText!!)
                }
                if (value.localPriceCurrencyCode == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, value.localPriceCurrencyCode!!)
                }
                statement.bindLong(29, value.localPriceAmountMicros)
                if (value.originalPriceSku == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindString(30, value.originalPriceSku!!)
                }
                if (value.originalLocalPriceText == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindString(31, value.originalLocalPriceText!!)
                }
                if (value.originalLocalPriceCurrencyCode == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindString(32, value.originalLocalPriceCurrencyCode!!)
                }
                statement.bindLong(33, value.originalLocalPriceAmountMicros)
                statement.bindLong(34, value.sentCompletedLectureCount.toLong())
                val tmp_8: kotlin.Long? =
                    DataTypeConverters.fromInstant(value.curriculumUpdatedAt)
                if (tmp_8 == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindLong(35, tmp_8)
                }
                val tmp_9: kotlin.Long? =
                    DataTypeConverters.fromInstant(value.lastAccessedTime)
                if (tmp_9 == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindLong(36, tmp_9)
                }
                statement.bindLong(37, value.sortOrder.toLong())
                statement.bindLong(38, value.progress.toLong())
                val tmp_10: Boolean? = (value.isCourseTakingDisabled)
                val _tmp_1: Int?
                if (tmp_10 == null) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = if ((tmp_10)) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindLong(39, _tmp_1.toLong())
                }
                val tmp_11: String? = ModelTypeConverters.fromLabel(value.label)
                if (tmp_11 == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindString(40, tmp_11)
                }
                val tmp_12: kotlin.Long? =
                    DataTypeConverters.fromLocalDate(value.lastUpdateDate)
                if (tmp_12 == null) {
                    statement.bindNull(41)
                } else {
                    statement.bindLong(41, tmp_12)
                }
                val tmp_13: kotlin.Long? =
                    DataTypeConverters.fromInstant(value.campaignEndDate)
                if (tmp_13 == null) {
                    statement.bindNull(42)
                } else {
                    statement.bindLong(42, tmp_13)
                }
                val tmp_14: Int = if ((value.isRecentlyPublished)) 1 else 0
                statement.bindLong(43, tmp_14.toLong())
                val tmp_15: Int = if ((value.hasClosedCaption)) 1 else 0
                statement.bindLong(44, tmp_15.toLong())
                statement.bindLong(45, value.numQuizzes.toLong())
                statement.bindLong(46, value.numPracticeTests.toLong())
                statement.bindLong(47, value.numSupplementaryAssets.toLong())
                statement.bindLong(48, value.numArticles.toLong())
                statement.bindLong(49, value.numCodingExercises.toLong())
                statement.bindLong(50, value.numAssignments.toLong())
                val tmp_16: String? = ModelTypeConverters.stringsToDb(value.whatYouWillLearn)
                if (tmp_16 == null) {
                    statement.bindNull(51)
                } else {
                    statement.bindString(51, tmp_16)
                }
                val tmp_17: String? = ModelTypeConverters.stringsToDb(value.requirements)
                if (tmp_17 == null) {
                    statement.bindNull(52)
                } else {
                    statement.bindString(52, tmp_17)
                }
                statement.bindLong(53, value.promoAssetId)
                if (value.estimatedContentLength == null) {
                    statement.bindNull(54)
                } else {
                    statement.bindLong(54, value.estimatedContentLength!!.toLong())
                }
                statement.bindLong(55, value.alternateRedirectCourseId)
                val tmp_18: kotlin.Long? =
                    ModelTypeConverters.uniqueIdToDb(value.lastAccessedLectureId)
                if (tmp_18 == null) {
                    statement.bindNull(56)
                } else {
                    statement.bindLong(56, tmp_18)
                }
                if (value.badgeText == null) {
                    statement.bindNull(57)
                } else {
                    statement.bindString(57, value.badgeText!!)
                }
                if (value.badgeFamily == null) {
                    statement.bindNull(58)
                } else {
                    statement.bindString(58, value.badgeFamily!!)
                }
                statement.bindLong(59, value.numOfPublishedCurriculumObjects.toLong())
                val tmp_19: String? = ModelTypeConverters.stringsToDb(value.instructorTitles)
                if (tmp_19 == null) {
                    statement.bindNull(60)
                } else {
                    statement.bindString(60, tmp_19)
                }
                val tmp_20: String? = ModelTypeConverters.stringsToDb(value.availableFeatures)
                if (tmp_20 == null) {
                    statement.bindNull(61)
                } else {
                    statement.bindString(61, tmp_20)
                }
                val tmp_21: Boolean? = (value.isB2bEnrollmentEnabled)
                val _tmp_2: Int?
                if (tmp_21 == null) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = if ((tmp_21)) 1 else 0
                }
                if (_tmp_2 == null) {
                    statement.bindNull(62)
                } else {
                    statement.bindLong(62, _tmp_2.toLong())
                }
                statement.bindLong(63, value.categoryId)
                val tmp_22: Int = if ((value._isInUserSubscription)) 1 else 0
                statement.bindLong(64, tmp_22.toLong())
                val tmp_23: String? = ModelTypeConverters.stringsToDb(value.topics)
                if (tmp_23 == null) {
                    statement.bindNull(65)
                } else {
                    statement.bindString(65, tmp_23)
                }
                val tmp_24: Int = if ((value.isInPersonalPlanCollection)) 1 else 0
                statement.bindLong(66, tmp_24.toLong())
                if (value.subcategoryTitle == null) {
                    statement.bindNull(67)
                } else {
                    statement.bindString(67, value.subcategoryTitle!!)
                }
                val tmp_25: Int = if ((value.isGenAIPolicyOptedIn)) 1 else 0
                statement.bindLong(68, tmp_25.toLong())
                val tmp_26: CourseFeatures? = value.features
                if (tmp_26 != null) {
                    val tmp_27: Int = if ((tmp_26.discussionsCreate)) 1 else 0
                    statement.bindLong(69, tmp_27.toLong())
                    val tmp_28: Int = if ((tmp_26.discussionsView)) 1 else 0
                    statement.bindLong(70, tmp_28.toLong())
                    val tmp_29: Int = if ((tmp_26._FIELD_DISABLED_enroll)) 1 else 0
                    statement.bindLong(71, tmp_29.toLong())
                    val tmp_30: Int = if ((tmp_26.reviewsCreate)) 1 else 0
                    statement.bindLong(72, tmp_30.toLong())
                    val tmp_31: Int = if ((tmp_26.reviewsView)) 1 else 0
                    statement.bindLong(73, tmp_31.toLong())
                } else {
                    statement.bindNull(69)
                    statement.bindNull(70)
                    statement.bindNull(71)
                    statement.bindNull(72)
                    statement.bindNull(73)
                }
            }
        }
        deletionOrUpdateAdapter = object : EntityDeletionOrUpdateAdapter<CourseCollection>(db) {
            protected override fun createQuery(): String {
                // Matches on id alone. An id with no row deletes nothing and raises no error.
                return "DELETE FROM `course_collection` WHERE `id` = ?"
            }

            override fun bind(
                statement: SupportSQLiteStatement,
                value: CourseCollection
            ) {
                statement.bindLong(1, value.id)
            }
        }
        object : EntityDeletionOrUpdateAdapter<CourseCollection>(db) {
            protected override fun createQuery(): String {
                return "UPDATE OR ABORT `course_collection` SET `id` = ?,`title` = ?,`courses` = ? WHERE `id` = ?"
            }

            protected override fun bind(
                statement: SupportSQLiteStatement,
                value: CourseCollection
            ) {
                statement.bindLong(1, value.id)
                if (value.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.title)
                }
                val converters: ModelTypeConverters = ModelTypeConverters
                val tmp: String? = ModelTypeConverters.courseListToDb(value.courses)
                if (tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, tmp)
                }
                statement.bindLong(4, value.id)
            }
        }
        // Same DELETE as the entity adapter, but it takes a bare id, so callers need no
        // CourseCollection object.
        deleteByIdStatement = object : SharedSQLiteStatement(db) {
            override fun createQuery(): String {
                return "DELETE FROM course_collection WHERE id = ?"
            }
        }
        deleteAllStatement = object : SharedSQLiteStatement(db) {
            override fun createQuery(): String {
                // No WHERE clause, so this empties the whole table.
                return "DELETE FROM course_collection"
            }
        }
        updateTitleStatement = object : SharedSQLiteStatement(db) {
            override fun createQuery(): String {
                // The placeholders are title first and id second. updateTitle binds them in that
                // order.
                return "UPDATE course_collection SET title = ? WHERE id = ?"
            }
        }
    }

    /**
     * Removes the row whose id equals obj.id, inside its own transaction.
     */
    override suspend fun delete(obj: CourseCollection) {
        // The true flag makes Room run the block as a write in its transaction context rather than
        // as a plain read.
        return CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // handle runs the DELETE and returns the affected row count. That count is dropped
                // here, so deleting a row that is not there completes quietly.
                deletionOrUpdateAdapter.handle(obj)
                // If handle throws, this line is skipped and endTransaction in finally rolls the
                // transaction back.
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }
        })
    }

    public override suspend fun deleteById(id: Long) {
        return CoroutinesRoom.execute(database, true, Callable {
            // acquire hands out the cached compiled statement, or a fresh one if another caller
            // holds it. The release in finally puts it back so later calls can reuse it.
            val _stmt: SupportSQLiteStatement = deleteByIdStatement.acquire()
            val _argIndex: Int = 1
            // The id is bound before the transaction opens, since binding touches only the
            // statement and not the database.
            _stmt.bindLong(_argIndex, id)
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
                // Release runs after the transaction ends, even when executeUpdateDelete throws,
                // so the shared statement is never left locked.
                deleteByIdStatement.release(_stmt)
            }
        })
    }

    /**
     * Returns the collection with this id, or null when the table has no such row.
     */
    override suspend fun getById(id: Long): CourseCollection? {
        val _sql: String = "SELECT * FROM course_collection WHERE id = ?"
        // Takes a pooled query with one argument slot. It goes back to the pool through release in
        // the finally block.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        // CoroutinesRoom.execute cancels this signal if the calling coroutine is cancelled.
        val _cancellationSignal: android.os.CancellationSignal? = createCancellationSignal()
        // The false flag runs the read without a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable {
            val _cursor: Cursor = query(database, _statement, false, null)
            try {
                // SELECT * gives no fixed column order, so indexes are looked up by name. A
                // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
                val _cursorIndexOfId: Int =
                    getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfTitle: Int =
                    getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfCourses: Int =
                    getColumnIndexOrThrow(_cursor, "courses")
                val _result: CourseCollection?
                if (_cursor.moveToFirst()) {
                    val _tmpId: kotlin.Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpTitle: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                    }
                    val _tmpCourses: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfCourses)) {
                        _tmpCourses = null
                    } else {
                        _tmpCourses = _cursor.getString(_cursorIndexOfCourses)
                    }
                    // A null list from the converter is treated as an error and throws
                    // IllegalStateException, so a returned collection always carries a course
                    // list.
                    val _tmp: kotlin.collections.List<CollectionCourse>? =
                        ModelTypeConverters.dbToCourseList(_tmpCourses)
                    if (_tmp == null) {
                        throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.CollectionCourse>, but it was null.")
                    }
                    _result = CourseCollection(_tmpId, _tmpTitle!!, _tmp)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Runs on success and on any exception. It closes the cursor and returns the query
                // object to Room's pool.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Loads every collection whose id appears in ids, with one placeholder per element.
     */
    override suspend fun getByIds(ids: LongArray): List<CourseCollection> {
        val _stringBuilder: java.lang.StringBuilder =
            StringBuilder("SELECT * FROM course_collection WHERE id IN (")
        val _inputSize: Int = ids.size
        // appendPlaceholders adds one comma-separated "?" per id. For example, ids [4, 9, 12] give
        // "SELECT * FROM course_collection WHERE id IN (?,?,?)".
        val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
        // The argument count equals the placeholder count, so every "?" in the SQL gets a binding.
        val _stmtArgsCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _stmtArgsCount)
        var _argIndex: Int = 1
        // Binds in array order. For [4, 9, 12], 4 goes to index 1, 9 to index 2 and 12 to index 3.
        // An empty array yields "IN ()", which SQLite matches to no rows, so the result is an
        // empty list.
        for (_item: kotlin.Long in ids) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cancellationSignal: android.os.CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable {
            val _cursor: Cursor = query(database, _statement, false, null)
            try {
                val _cursorIndexOfId: Int =
                    getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfTitle: Int =
                    getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfCourses: Int =
                    getColumnIndexOrThrow(_cursor, "courses")
                val _result: kotlin.collections.MutableList<CourseCollection> =
                    ArrayList<CourseCollection>(_cursor.count)
                // Rows arrive in whatever order SQLite returns them, since there is no ORDER BY. A
                // repeated id in the input still matches its row only once.
                while (_cursor.moveToNext()) {
                    val _item_1: CourseCollection
                    val _tmpId: kotlin.Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpTitle: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                    }
                    val _tmpCourses: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfCourses)) {
                        _tmpCourses = null
                    } else {
                        _tmpCourses = _cursor.getString(_cursorIndexOfCourses)
                    }
                    val _tmp: kotlin.collections.List<CollectionCourse>? =
                        ModelTypeConverters.dbToCourseList(_tmpCourses)
                    if (_tmp == null) {
                        throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.CollectionCourse>, but it was null.")
                    }
                    _item_1 = CourseCollection(_tmpId, _tmpTitle!!, _tmp)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns the rowid SQLite reports for the written row. Because of INSERT OR REPLACE, an
     * existing row with the same id is replaced instead of raising a conflict.
     */
    override suspend fun insert(obj: CourseCollection): Long {
        return CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // The id must be read before setTransactionSuccessful and the finally block, so a
                // failed insert throws instead of returning a value.
                val _result: Long = insertionAdapter.insertAndReturnId(obj)
                database.setTransactionSuccessful()
                _result
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Writes every element in one transaction, so if any insert throws, none of them persist.
     */
    override suspend fun insertAll(collection: Collection<CourseCollection>): LongArray {
        return CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // Holds one rowid per element in the collection's iteration order. An empty
                // collection gives an empty array.
                val _result: LongArray = insertionAdapter.insertAndReturnIdsArray(collection)
                database.setTransactionSuccessful()
                _result
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Removes every row of course_collection in a single transaction.
     */
    override suspend fun deleteAll() {
        return CoroutinesRoom.execute(database, true, Callable {
            // The statement has no placeholders, so it runs straight after acquire with nothing
            // bound.
            val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
                // Released after endTransaction, whatever the outcome, so the cached statement
                // stays reusable.
                deleteAllStatement.release(_stmt)
            }
        })
    }

    /**
     * Reads every row, building each collection the same way as getById. An empty table gives an
     * empty list.
     */
    override suspend fun getAll(): List<CourseCollection> {
        val _sql: String = "SELECT * FROM course_collection"
        // Zero argument slots, since the SQL has no placeholders.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: android.os.CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable {
            val _cursor: Cursor = query(database, _statement, false, null)
            try {
                val _cursorIndexOfId: Int =
                    getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfTitle: Int =
                    getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfCourses: Int =
                    getColumnIndexOrThrow(_cursor, "courses")
                val _result: kotlin.collections.MutableList<CourseCollection> =
                    ArrayList<CourseCollection>(_cursor.count)
                // moveToNext starts before the first row, so the first call lands on row one and
                // the loop ends when rows run out.
                while (_cursor.moveToNext()) {
                    val _item: CourseCollection
                    val _tmpId: kotlin.Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpTitle: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                    }
                    val _tmpCourses: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfCourses)) {
                        _tmpCourses = null
                    } else {
                        _tmpCourses = _cursor.getString(_cursorIndexOfCourses)
                    }
                    val _tmp: kotlin.collections.List<CollectionCourse>? =
                        ModelTypeConverters.dbToCourseList(_tmpCourses)
                    if (_tmp == null) {
                        throw IllegalStateException("Expected non-null java.util.List<com.veltaren.android.data.model.course.CollectionCourse>, but it was null.")
                    }
                    _item = CourseCollection(_tmpId, _tmpTitle!!, _tmp)
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Sets the title of the row with collectionId and leaves its courses unchanged.
     */
    override suspend fun updateTitle(collectionId: Long, title: String?) {
        return CoroutinesRoom.execute(database, true, Callable {
            val _stmt: SupportSQLiteStatement = updateTitleStatement.acquire()
            var _argIndex: Int = 1
            // A null title is written as SQL NULL, because bindString cannot take null.
            if (title == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, title)
            }
            // Index 2 is the WHERE id placeholder, following the SQL in updateTitleStatement.
            _argIndex = 2
            _stmt.bindLong(_argIndex, collectionId)
            database.beginTransaction()
            try {
                // If no row has collectionId, nothing changes and no error is raised.
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
                // Runs after the transaction ends, even on failure, so the next updateTitle call
                // can acquire the cached statement.
                updateTitleStatement.release(_stmt)
            }
        })
    }
}
