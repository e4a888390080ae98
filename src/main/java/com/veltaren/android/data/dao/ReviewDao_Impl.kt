/*
 * Maps Review objects to and from rows of the Review table. Each row is 18 columns: the review's
 * own fields, an optional author in the user_* columns, and an optional response with its own
 * optional author in the response_* and response_user_* columns. Writes go through two adapters
 * and one shared statement, all built once in init and reused on every call. Each write runs on
 * Room's coroutine executor inside an explicit transaction that commits only if the step returns
 * normally. Reads acquire a pooled query, bind arguments in placeholder order, map cursor rows
 * back by column name, and close the cursor and release the query in finally. The insert column
 * list, the bind positions and the column names read back must change together.
 */
package com.veltaren.android.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.Review
import com.veltaren.android.data.model.ReviewResponse
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import java.util.concurrent.Callable
import org.threeten.bp.Instant

/**
 * Implements the abstract ReviewDao against one RoomDatabase. Every member below shares that
 * database, and the adapters and the delete statement are created once per instance, not per call.
 */
public class ReviewDao_Impl(
  db: RoomDatabase,
) : ReviewDao() {
  /**
   * The database every call runs on; the adapters and the shared statement built in init are bound
   * to this same database.
   */
  public val __db: RoomDatabase = db

  /**
   * Writes a full Review with INSERT OR REPLACE, so a row with a conflicting key is replaced
   * rather than rejected; used by both insert and insertAll.
   */
  public val insertionAdapter: EntityInsertionAdapter<Review>

  /**
   * Deletes by the entity's id alone; no other field of the passed Review affects which row goes.
   */
  public val deletionAdapter: EntityDeletionOrUpdateAdapter<Review>

  /**
   * A single reusable compiled DELETE by id; a caller must acquire it, bind, execute and then
   * release it, in that order, as deleteById does.
   */
  public val deleteByIdStatement: SharedSQLiteStatement

  init {
    this.insertionAdapter = object : EntityInsertionAdapter<Review>(db) {
      // The order of these 18 column names fixes the parameter positions bind uses: 1 to 7 are the
      // review itself, 8 to 11 the author, 12 to 14 the response and 15 to 18 the response's
      // author.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Review` (`id`,`courseId`,`title`,`content`,`rating`,`created`,`sortOrder`,`user_id`,`user_title`,`user_initials`,`user_imageUrl`,`response_id`,`response_content`,`response_created`,`response_user_id`,`response_user_title`,`response_user_initials`,`response_user_imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one Review by position. Every one of the 18 parameters gets either a value or NULL
      // on each call, so when the same statement is reused across a batch, nothing bound for the
      // previous entity survives into the next.
      public override fun bind(statement: SupportSQLiteStatement, entity: Review) {
        // id and courseId are non-null Longs and are bound directly, with no null branch.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.courseId)
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.title!!)
        }
        if (entity.content == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.content!!)
        }
        // Rating is stored as a REAL; widening Float to Double is exact, so 4.5f is stored as 4.5.
        statement.bindDouble(5, entity.rating.toDouble())
        // The converter decides the stored Long for created; a null result, whether from a null
        // Instant or from the converter, is stored as NULL.
        val _tmp: Long? = DataTypeConverters.fromInstant(entity.created)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        if (entity.sortOrder == null) {
          statement.bindNull(7)
        } else {
          // sortOrder is widened from Int to Long; a null keeps the column NULL, which the
          // ascending sort in getCoursePage places before every number.
          statement.bindLong(7, entity.sortOrder!!.toLong())
        }
        // Copied to a local so the null check and the reads below all see the same author object.
        val _tmpUser: MinimalUser? = entity.user
        if (_tmpUser != null) {
          // The author's id is always bound as a plain Long once an author exists; title, initials
          // and imageUrl may each be NULL independently.
          statement.bindLong(8, _tmpUser.id)
          if (_tmpUser.title == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpUser.title)
          }
          if (_tmpUser.initials == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmpUser.initials)
          }
          if (_tmpUser.imageUrl == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmpUser.imageUrl)
          }
        } else {
          // With no author, all four author columns are NULL. That all-NULL state is exactly what
          // the readers test to rebuild the author as null.
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
        }
        // The response uses the same pattern, with its own author nested in positions 15 to 18.
        val _tmpResponse: ReviewResponse? = entity.response
        if (_tmpResponse != null) {
          statement.bindLong(12, _tmpResponse.id)
          if (_tmpResponse.content == null) {
            statement.bindNull(13)
          } else {
            statement.bindString(13, _tmpResponse.content)
          }
          // The response's created time goes through the same converter as the review's, and NULL
          // is stored where the converter yields null.
          val _tmp_1: Long? = DataTypeConverters.fromInstant(_tmpResponse.created)
          if (_tmp_1 == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmp_1)
          }
          val _tmpResponseUser: MinimalUser? = _tmpResponse.user
          if (_tmpResponseUser != null) {
            statement.bindLong(15, _tmpResponseUser.id)
            if (_tmpResponseUser.title == null) {
              statement.bindNull(16)
            } else {
              statement.bindString(16, _tmpResponseUser.title)
            }
            if (_tmpResponseUser.initials == null) {
              statement.bindNull(17)
            } else {
              statement.bindString(17, _tmpResponseUser.initials)
            }
            if (_tmpResponseUser.imageUrl == null) {
              statement.bindNull(18)
            } else {
              statement.bindString(18, _tmpResponseUser.imageUrl)
            }
          } else {
            // A response without an author leaves 15 to 18 NULL while 12 to 14 still describe the
            // response.
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
          }
        } else {
          // With no response, every response column, including its author's, is NULL; the readers
          // map that back to a null response.
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
        }
      }
    }
    // Only the id is bound, so deleting a Review whose id matches no row removes nothing and
    // raises no error.
    this.deletionAdapter = object : EntityDeletionOrUpdateAdapter<Review>(db) {
      public override fun createQuery(): String = "DELETE FROM `Review` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: Review) {
        statement.bindLong(1, entity.id)
      }
    }
    // Update adapter is built but never kept or used.
    object : EntityDeletionOrUpdateAdapter<Review>(db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `Review` SET `id` = ?,`courseId` = ?,`title` = ?,`content` = ?,`rating` = ?,`created` = ?,`sortOrder` = ?,`user_id` = ?,`user_title` = ?,`user_initials` = ?,`user_imageUrl` = ?,`response_id` = ?,`response_content` = ?,`response_created` = ?,`response_user_id` = ?,`response_user_title` = ?,`response_user_initials` = ?,`response_user_imageUrl` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: Review) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.courseId)
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.title!!)
        }
        if (entity.content == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.content!!)
        }
        statement.bindDouble(5, entity.rating.toDouble())
        val _tmp: Long? = DataTypeConverters.fromInstant(entity.created)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        if (entity.sortOrder == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.sortOrder!!.toLong())
        }
        val _tmpUser: MinimalUser? = entity.user
        if (_tmpUser != null) {
          statement.bindLong(8, _tmpUser.id)
          if (_tmpUser.title == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpUser.title)
          }
          if (_tmpUser.initials == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmpUser.initials)
          }
          if (_tmpUser.imageUrl == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmpUser.imageUrl)
          }
        } else {
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
        }
        val _tmpResponse: ReviewResponse? = entity.response
        if (_tmpResponse != null) {
          statement.bindLong(12, _tmpResponse.id)
          if (_tmpResponse.content == null) {
            statement.bindNull(13)
          } else {
            statement.bindString(13, _tmpResponse.content)
          }
          val _tmp_1: Long? = DataTypeConverters.fromInstant(_tmpResponse.created)
          if (_tmp_1 == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmp_1)
          }
          val _tmpResponseUser: MinimalUser? = _tmpResponse.user
          if (_tmpResponseUser != null) {
            statement.bindLong(15, _tmpResponseUser.id)
            if (_tmpResponseUser.title == null) {
              statement.bindNull(16)
            } else {
              statement.bindString(16, _tmpResponseUser.title)
            }
            if (_tmpResponseUser.initials == null) {
              statement.bindNull(17)
            } else {
              statement.bindString(17, _tmpResponseUser.initials)
            }
            if (_tmpResponseUser.imageUrl == null) {
              statement.bindNull(18)
            } else {
              statement.bindString(18, _tmpResponseUser.imageUrl)
            }
          } else {
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
          }
        } else {
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
        }
        statement.bindLong(19, entity.id)
      }
    }
    // SQLite table names are case-insensitive, so lowercase review names the same table the
    // adapters write as `Review`.
    this.deleteByIdStatement = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String = "DELETE FROM review WHERE id = ?"
    }
    // Delete-all statement is built but never kept or used.
    object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String = "DELETE FROM review"
    }
  }

  /**
   * Inserts or replaces one review and returns the row id SQLite reports for the written row.
   */
  public override suspend fun insert(entity: Review): Long {
    val _tmpEntity: Review = entity as Review
    // Passing true makes Room dispatch this on its transaction executor; the explicit begin and
    // end below still wrap the single write.
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = insertionAdapter.insertAndReturnId(_tmpEntity)
          // Reached only if the insert returned normally; if it throws, endTransaction in finally
          // rolls the write back and the exception propagates to the caller.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Writes all reviews in one transaction, so if any insert throws, none of them remain. The array
   * holds one row id per review in the collection's iteration order; an empty collection writes
   * nothing and yields an empty array.
   */
  public override suspend fun insertAll(entities: Collection<Review>): LongArray =
      CoroutinesRoom.execute(__db, true, object : Callable<LongArray> {
      public override fun call(): LongArray {
        __db.beginTransaction()
        try {
          val _result: LongArray = insertionAdapter.insertAndReturnIdsArray(entities)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })

  /**
   * Deletes the row whose id equals entity.id inside a transaction; the deleted-row count that
   * handle produces is not returned.
   */
  public override suspend fun delete(entity: Review): Unit {
    val _tmpEntity: Review = entity as Review
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          deletionAdapter.handle(_tmpEntity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Deletes the row with the given id without needing a Review object; the shared statement is
   * bound before the transaction starts.
   */
  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // acquire hands out the cached compiled statement; it must be paired with release, which the
      // finally block does even if the delete throws.
      val _stmt: SupportSQLiteStatement = deleteByIdStatement.acquire()
      _stmt.bindLong(1, id)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Released after endTransaction, so the statement goes back whether the delete committed
        // or rolled back.
        deleteByIdStatement.release(_stmt)
      }
    }
  })

  /**
   * Returns the review whose id matches, or null when no row does; reads only, so it runs without
   * a transaction.
   */
  public override suspend fun getById(id: Long): Review? {
    val _sql: String = "SELECT * FROM review WHERE id = ?"
    // A pooled query sized for exactly one argument; it is released in finally, so this instance
    // must not be touched after the call finishes.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means this runs as a plain read, not on the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Review?> {
      public override fun call(): Review? {
        // The cursor is opened inside the callable, so the query runs on Room's executor rather
        // than the caller's thread.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up once, by name, so SELECT * does not depend on physical
          // column order; a missing column throws before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "rating")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
          val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor,
              "user_initials")
          val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
              "user_imageUrl")
          val _cursorIndexOfResponseId: Int = getColumnIndexOrThrow(_cursor,
              "response_id")
          val _cursorIndexOfResponseContent: Int = getColumnIndexOrThrow(_cursor,
              "response_content")
          val _cursorIndexOfResponseCreated: Int = getColumnIndexOrThrow(_cursor,
              "response_created")
          val _cursorIndexOfResponseUserId: Int = getColumnIndexOrThrow(_cursor,
              "response_user_id")
          val _cursorIndexOfResponseUserTitle: Int = getColumnIndexOrThrow(_cursor,
              "response_user_title")
          val _cursorIndexOfResponseUserInitials: Int = getColumnIndexOrThrow(_cursor,
              "response_user_initials")
          val _cursorIndexOfResponseUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
              "response_user_imageUrl")
          val _result: Review?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpRating: Float
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
            val _tmpCreated: Instant?
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated)
            }
            // A NULL created column reaches the converter as null instead of being read through
            // getLong.
            _tmpCreated = DataTypeConverters.toInstant(_tmp)
            val _tmpSortOrder: Int?
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null
            } else {
              // sortOrder is read back as Int, undoing the widening to Long done in bind.
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            }
            // The author is null only when all four user columns are NULL; a row with only
            // user_title set still yields a MinimalUser.
            val _tmpUser: MinimalUser?
            if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) &&
                _cursor.isNull(_cursorIndexOfUserInitials) &&
                _cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpUser = null
            } else {
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_cursorIndexOfUserId)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfUserTitle)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfUserTitle)
              }
              val _tmpInitials: String?
              if (_cursor.isNull(_cursorIndexOfUserInitials)) {
                _tmpInitials = null
              } else {
                _tmpInitials = _cursor.getString(_cursorIndexOfUserInitials)
              }
              val _tmpImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
              }
              _tmpUser = MinimalUser(_tmpId_1, _tmpTitle_1, _tmpInitials, _tmpImageUrl)
            }
            // The response is null only if all seven response columns, its author's four included,
            // are NULL. A row with response_id 12 and every other response column NULL yields
            // ReviewResponse(12, null, null, null).
            val _tmpResponse: ReviewResponse?
            if (_cursor.isNull(_cursorIndexOfResponseId) &&
                _cursor.isNull(_cursorIndexOfResponseContent) &&
                _cursor.isNull(_cursorIndexOfResponseCreated) &&
                _cursor.isNull(_cursorIndexOfResponseUserId) &&
                _cursor.isNull(_cursorIndexOfResponseUserTitle) &&
                _cursor.isNull(_cursorIndexOfResponseUserInitials) &&
                _cursor.isNull(_cursorIndexOfResponseUserImageUrl)) {
              _tmpResponse = null
            } else {
              val _tmpResponse_1: Long
              // The response id is read as a plain Long once the response is known to exist.
              _tmpResponse_1 = _cursor.getLong(_cursorIndexOfResponseId)
              val _tmpContent_1: String?
              if (_cursor.isNull(_cursorIndexOfResponseContent)) {
                _tmpContent_1 = null
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfResponseContent)
              }
              val _tmpCreated_1: Instant?
              val _tmp_2: Long?
              if (_cursor.isNull(_cursorIndexOfResponseCreated)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfResponseCreated)
              }
              _tmpCreated_1 = DataTypeConverters.toInstant(_tmp_2)
              // The response's author follows the same rule as the review's author, using only the
              // four response_user_* columns.
              val _tmpUser_1: MinimalUser?
              if (_cursor.isNull(_cursorIndexOfResponseUserId) &&
                  _cursor.isNull(_cursorIndexOfResponseUserTitle) &&
                  _cursor.isNull(_cursorIndexOfResponseUserInitials) &&
                  _cursor.isNull(_cursorIndexOfResponseUserImageUrl)) {
                _tmpUser_1 = null
              } else {
                val _tmpId_2: Long
                _tmpId_2 = _cursor.getLong(_cursorIndexOfResponseUserId)
                val _tmpTitle_2: String?
                if (_cursor.isNull(_cursorIndexOfResponseUserTitle)) {
                  _tmpTitle_2 = null
                } else {
                  _tmpTitle_2 = _cursor.getString(_cursorIndexOfResponseUserTitle)
                }
                val _tmpInitials_1: String?
                if (_cursor.isNull(_cursorIndexOfResponseUserInitials)) {
                  _tmpInitials_1 = null
                } else {
                  _tmpInitials_1 = _cursor.getString(_cursorIndexOfResponseUserInitials)
                }
                val _tmpImageUrl_1: String?
                if (_cursor.isNull(_cursorIndexOfResponseUserImageUrl)) {
                  _tmpImageUrl_1 = null
                } else {
                  _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfResponseUserImageUrl)
                }
                _tmpUser_1 = MinimalUser(_tmpId_2, _tmpTitle_2, _tmpInitials_1, _tmpImageUrl_1)
              }
              _tmpResponse = ReviewResponse(_tmpResponse_1, _tmpContent_1, _tmpCreated_1,
                  _tmpUser_1)
            }
            // Review receives the author before sortOrder, which differs from the column order;
            // this argument order must stay in step with Review's constructor.
            _result = Review(_tmpId, _tmpCourseId, _tmpTitle, _tmpContent, _tmpRating, _tmpCreated,
                _tmpUser, _tmpSortOrder, _tmpResponse)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the pooled query released on both the success path and the
          // exception path.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every stored review whose id appears in ids. There is no ORDER BY, so the order is
   * whatever SQLite produces; ids with no row are simply absent.
   */
  public override suspend fun getByIds(ids: LongArray): List<Review> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM review WHERE id IN (")
    val _inputSize: Int = ids.size
    // Emits one placeholder per id: for ids [7, 3, 7] the SQL becomes SELECT * FROM review WHERE
    // id IN (?,?,?) with 7, 3 and 7 bound to positions 1 to 3. The repeated 7 still matches its
    // row only once.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count must equal the number of placeholders, so acquire is asked for exactly
    // ids.size.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Positions are 1-based and follow array order, so the n-th id lands on the n-th placeholder.
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Review>> {
      public override fun call(): List<Review> {
        // Opened on Room's executor; the statement bound above is released in finally once the
        // cursor is closed.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "rating")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
          val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor,
              "user_initials")
          val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
              "user_imageUrl")
          val _cursorIndexOfResponseId: Int = getColumnIndexOrThrow(_cursor,
              "response_id")
          val _cursorIndexOfResponseContent: Int = getColumnIndexOrThrow(_cursor,
              "response_content")
          val _cursorIndexOfResponseCreated: Int = getColumnIndexOrThrow(_cursor,
              "response_created")
          val _cursorIndexOfResponseUserId: Int = getColumnIndexOrThrow(_cursor,
              "response_user_id")
          val _cursorIndexOfResponseUserTitle: Int = getColumnIndexOrThrow(_cursor,
              "response_user_title")
          val _cursorIndexOfResponseUserInitials: Int = getColumnIndexOrThrow(_cursor,
              "response_user_initials")
          val _cursorIndexOfResponseUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
              "response_user_imageUrl")
          // Presized from the cursor's row count, so adding the rows needs no regrowth.
          val _result: MutableList<Review> = ArrayList<Review>(_cursor.count)
          // Each row is mapped exactly as in getById, including the all-NULL rules for the author
          // and the response.
          while (_cursor.moveToNext()) {
            val _item_1: Review
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpRating: Float
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
            val _tmpCreated: Instant?
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated)
            }
            _tmpCreated = DataTypeConverters.toInstant(_tmp)
            val _tmpSortOrder: Int?
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            }
            val _tmpUser: MinimalUser?
            if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) &&
                _cursor.isNull(_cursorIndexOfUserInitials) &&
                _cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpUser = null
            } else {
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_cursorIndexOfUserId)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfUserTitle)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfUserTitle)
              }
              val _tmpInitials: String?
              if (_cursor.isNull(_cursorIndexOfUserInitials)) {
                _tmpInitials = null
              } else {
                _tmpInitials = _cursor.getString(_cursorIndexOfUserInitials)
              }
              val _tmpImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
              }
              _tmpUser = MinimalUser(_tmpId_1, _tmpTitle_1, _tmpInitials, _tmpImageUrl)
            }
            // As in getById, a response whose seven columns are all NULL becomes null; otherwise
            // it is rebuilt with whatever subset is present.
            val _tmpResponse: ReviewResponse?
            if (_cursor.isNull(_cursorIndexOfResponseId) &&
                _cursor.isNull(_cursorIndexOfResponseContent) &&
                _cursor.isNull(_cursorIndexOfResponseCreated) &&
                _cursor.isNull(_cursorIndexOfResponseUserId) &&
                _cursor.isNull(_cursorIndexOfResponseUserTitle) &&
                _cursor.isNull(_cursorIndexOfResponseUserInitials) &&
                _cursor.isNull(_cursorIndexOfResponseUserImageUrl)) {
              _tmpResponse = null
            } else {
              val _tmpResponse_1: Long
              _tmpResponse_1 = _cursor.getLong(_cursorIndexOfResponseId)
              val _tmpContent_1: String?
              if (_cursor.isNull(_cursorIndexOfResponseContent)) {
                _tmpContent_1 = null
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfResponseContent)
              }
              val _tmpCreated_1: Instant?
              val _tmp_2: Long?
              if (_cursor.isNull(_cursorIndexOfResponseCreated)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfResponseCreated)
              }
              _tmpCreated_1 = DataTypeConverters.toInstant(_tmp_2)
              val _tmpUser_1: MinimalUser?
              if (_cursor.isNull(_cursorIndexOfResponseUserId) &&
                  _cursor.isNull(_cursorIndexOfResponseUserTitle) &&
                  _cursor.isNull(_cursorIndexOfResponseUserInitials) &&
                  _cursor.isNull(_cursorIndexOfResponseUserImageUrl)) {
                _tmpUser_1 = null
              } else {
                val _tmpId_2: Long
                _tmpId_2 = _cursor.getLong(_cursorIndexOfResponseUserId)
                val _tmpTitle_2: String?
                if (_cursor.isNull(_cursorIndexOfResponseUserTitle)) {
                  _tmpTitle_2 = null
                } else {
                  _tmpTitle_2 = _cursor.getString(_cursorIndexOfResponseUserTitle)
                }
                val _tmpInitials_1: String?
                if (_cursor.isNull(_cursorIndexOfResponseUserInitials)) {
                  _tmpInitials_1 = null
                } else {
                  _tmpInitials_1 = _cursor.getString(_cursorIndexOfResponseUserInitials)
                }
                val _tmpImageUrl_1: String?
                if (_cursor.isNull(_cursorIndexOfResponseUserImageUrl)) {
                  _tmpImageUrl_1 = null
                } else {
                  _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfResponseUserImageUrl)
                }
                _tmpUser_1 = MinimalUser(_tmpId_2, _tmpTitle_2, _tmpInitials_1, _tmpImageUrl_1)
              }
              _tmpResponse = ReviewResponse(_tmpResponse_1, _tmpContent_1, _tmpCreated_1,
                  _tmpUser_1)
            }
            _item_1 =
                Review(_tmpId, _tmpCourseId, _tmpTitle, _tmpContent, _tmpRating, _tmpCreated,
                    _tmpUser, _tmpSortOrder, _tmpResponse)
            // Rows are appended in cursor order, which is the only order the result has.
            _result.add(_item_1)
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
   * Returns one page of a course's reviews, ordered by sortOrder ascending. SQLite sorts NULL
   * sortOrder values first, and rows with equal sortOrder come back in no fixed order, which can
   * shift rows between pages.
   */
  public override suspend fun getCoursePage(
    courseId: Long,
    offset: Int,
    limit: Int,
  ): List<Review> {
    // With offset 40 and limit 20, the query skips the first 40 matching rows and returns at most
    // the next 20, positions 41 to 60. An offset past the end gives an empty list, and SQLite
    // treats a negative limit as no upper bound.
    val _sql: String =
        "SELECT * FROM review WHERE courseId=? ORDER BY sortOrder ASC LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, courseId)
    // Bound in SQL order, not parameter order: limit goes to position 2 and offset to position 3,
    // matching LIMIT ? OFFSET ?.
    _argIndex = 2
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, offset.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Review>> {
      public override fun call(): List<Review> {
        // The cursor holds only the requested page, so mapping work is bounded by limit.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCourseId: Int = getColumnIndexOrThrow(_cursor, "courseId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_cursor, "rating")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfUserTitle: Int = getColumnIndexOrThrow(_cursor, "user_title")
          val _cursorIndexOfUserInitials: Int = getColumnIndexOrThrow(_cursor,
              "user_initials")
          val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
              "user_imageUrl")
          val _cursorIndexOfResponseId: Int = getColumnIndexOrThrow(_cursor,
              "response_id")
          val _cursorIndexOfResponseContent: Int = getColumnIndexOrThrow(_cursor,
              "response_content")
          val _cursorIndexOfResponseCreated: Int = getColumnIndexOrThrow(_cursor,
              "response_created")
          val _cursorIndexOfResponseUserId: Int = getColumnIndexOrThrow(_cursor,
              "response_user_id")
          val _cursorIndexOfResponseUserTitle: Int = getColumnIndexOrThrow(_cursor,
              "response_user_title")
          val _cursorIndexOfResponseUserInitials: Int = getColumnIndexOrThrow(_cursor,
              "response_user_initials")
          val _cursorIndexOfResponseUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
              "response_user_imageUrl")
          // Stays empty when the course has no reviews or the offset is past the last row.
          val _result: MutableList<Review> = ArrayList<Review>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: Review
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCourseId: Long
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpRating: Float
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating)
            val _tmpCreated: Instant?
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated)
            }
            _tmpCreated = DataTypeConverters.toInstant(_tmp)
            val _tmpSortOrder: Int?
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            }
            val _tmpUser: MinimalUser?
            if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserTitle) &&
                _cursor.isNull(_cursorIndexOfUserInitials) &&
                _cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpUser = null
            } else {
              val _tmpId_1: Long
              _tmpId_1 = _cursor.getLong(_cursorIndexOfUserId)
              val _tmpTitle_1: String?
              if (_cursor.isNull(_cursorIndexOfUserTitle)) {
                _tmpTitle_1 = null
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfUserTitle)
              }
              val _tmpInitials: String?
              if (_cursor.isNull(_cursorIndexOfUserInitials)) {
                _tmpInitials = null
              } else {
                _tmpInitials = _cursor.getString(_cursorIndexOfUserInitials)
              }
              val _tmpImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
                _tmpImageUrl = null
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
              }
              _tmpUser = MinimalUser(_tmpId_1, _tmpTitle_1, _tmpInitials, _tmpImageUrl)
            }
            // The same all-NULL rule as the other readers decides whether the response exists, and
            // inside it whether its author exists.
            val _tmpResponse: ReviewResponse?
            if (_cursor.isNull(_cursorIndexOfResponseId) &&
                _cursor.isNull(_cursorIndexOfResponseContent) &&
                _cursor.isNull(_cursorIndexOfResponseCreated) &&
                _cursor.isNull(_cursorIndexOfResponseUserId) &&
                _cursor.isNull(_cursorIndexOfResponseUserTitle) &&
                _cursor.isNull(_cursorIndexOfResponseUserInitials) &&
                _cursor.isNull(_cursorIndexOfResponseUserImageUrl)) {
              _tmpResponse = null
            } else {
              val _tmpResponse_1: Long
              _tmpResponse_1 = _cursor.getLong(_cursorIndexOfResponseId)
              val _tmpContent_1: String?
              if (_cursor.isNull(_cursorIndexOfResponseContent)) {
                _tmpContent_1 = null
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfResponseContent)
              }
              val _tmpCreated_1: Instant?
              val _tmp_2: Long?
              if (_cursor.isNull(_cursorIndexOfResponseCreated)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfResponseCreated)
              }
              _tmpCreated_1 = DataTypeConverters.toInstant(_tmp_2)
              val _tmpUser_1: MinimalUser?
              if (_cursor.isNull(_cursorIndexOfResponseUserId) &&
                  _cursor.isNull(_cursorIndexOfResponseUserTitle) &&
                  _cursor.isNull(_cursorIndexOfResponseUserInitials) &&
                  _cursor.isNull(_cursorIndexOfResponseUserImageUrl)) {
                _tmpUser_1 = null
              } else {
                val _tmpId_2: Long
                _tmpId_2 = _cursor.getLong(_cursorIndexOfResponseUserId)
                val _tmpTitle_2: String?
                if (_cursor.isNull(_cursorIndexOfResponseUserTitle)) {
                  _tmpTitle_2 = null
                } else {
                  _tmpTitle_2 = _cursor.getString(_cursorIndexOfResponseUserTitle)
                }
                val _tmpInitials_1: String?
                if (_cursor.isNull(_cursorIndexOfResponseUserInitials)) {
                  _tmpInitials_1 = null
                } else {
                  _tmpInitials_1 = _cursor.getString(_cursorIndexOfResponseUserInitials)
                }
                val _tmpImageUrl_1: String?
                if (_cursor.isNull(_cursorIndexOfResponseUserImageUrl)) {
                  _tmpImageUrl_1 = null
                } else {
                  _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfResponseUserImageUrl)
                }
                _tmpUser_1 = MinimalUser(_tmpId_2, _tmpTitle_2, _tmpInitials_1, _tmpImageUrl_1)
              }
              _tmpResponse = ReviewResponse(_tmpResponse_1, _tmpContent_1, _tmpCreated_1,
                  _tmpUser_1)
            }
            // The review is built with the same argument order as in getById, author before
            // sortOrder.
            _item =
                Review(_tmpId, _tmpCourseId, _tmpTitle, _tmpContent, _tmpRating, _tmpCreated,
                    _tmpUser, _tmpSortOrder, _tmpResponse)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the pooled query is released, on every path out of the
          // callable.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
