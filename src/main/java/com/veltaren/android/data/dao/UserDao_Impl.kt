/*
 * Maps User objects to rows of the user table and back, and runs every read and write through the
 * RoomDatabase held in __db. The constructor builds the binding adapters and reusable statements
 * once. insert, insertAll and update bind a whole User through an adapter, while deleteById,
 * updateSubscribedCourses and updateCollectionIds bind single values into a shared statement and
 * release it afterwards. getById and getByIds read through a pooled query, find each column by
 * name and rebuild User objects field by field, storing booleans as 0 or 1 and the collection ids
 * as a string via ModelTypeConverters. Writes set the in-transaction flag of
 * CoroutinesRoom.execute and also open their own transaction, while reads pass a cancellation
 * signal instead.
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
import com.veltaren.android.data.model.User
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity

/**
 * Takes the database it works on. Everything else is built in init, so an instance is usable as
 * soon as it is constructed.
 */
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao() {
  /**
   * Every adapter, shared statement, query and transaction in this class is tied to this database.
   */
  private val __db: RoomDatabase

  /**
   * Binds all fourteen User columns. Both insert and insertAll use it.
   */
  private val __insertionAdapterOfUser: EntityInsertionAdapter<User>

  private val __deletionOrUpdateAdapterOfUser: EntityDeletionOrUpdateAdapter<User>

  /**
   * Binds a full User plus the id for the WHERE clause. Only update uses it.
   */
  private val __updateAdapterOfUser: EntityDeletionOrUpdateAdapter<User>

  /**
   * This is a reusable compiled delete by id. deleteById acquires it and must release it
   * afterwards.
   */
  private val __preparedStmtOfDeleteUserStatement: SharedSQLiteStatement

  /**
   * Takes the new count at parameter 1 and the user id at parameter 2.
   */
  private val __preparedStmtOfUpdateSubscribedCoursesStatement: SharedSQLiteStatement

  /**
   * Parameter 1 takes the already-converted string or null, and parameter 2 takes the user id.
   */
  private val __preparedStmtOfUpdateCollectionIdsStatement: SharedSQLiteStatement

  /**
   * __db is assigned first, and every adapter and statement below is given the same database, so
   * all of them run inside its transactions.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfUser = object : EntityInsertionAdapter<User>(__db) {
      // OR REPLACE makes an insert that hits a uniqueness constraint remove the conflicting row
      // and store the new one instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `User` (`id`,`title`,`firstName`,`initials`,`image100x100`,`image200x200`,`isFraudUser`,`numSubscribedCourses`,`hasInstructorIntent`,`numPublishedCourses`,`encryptedUserId`,`encryptedOrgUserId`,`locale`,`subscriptionContentCollectionIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so moving a column
      // there means moving its bind here. A missing nullable string binds SQL NULL rather than any
      // text.
      protected override fun bind(statement: SupportSQLiteStatement, entity: User) {
        statement.bindLong(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title)
        }
        if (entity.firstName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.firstName!!)
        }
        if (entity.initials == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.initials!!)
        }
        if (entity.image100x100 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.image100x100!!)
        }
        if (entity.image200x200 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.image200x200!!)
        }
        // Booleans are stored as 1 for true and 0 for false. Reads treat any non-zero value as
        // true.
        val _tmp: Int = if (entity.isFraudUser) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // Counts are Ints, widened to Long because the statement binds integers only as Long.
        statement.bindLong(8, entity.numSubscribedCourses.toLong())
        val _tmp_1: Int = if (entity.hasInstructorIntent) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindLong(10, entity.numPublishedCourses.toLong())
        if (entity.encryptedUserId == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.encryptedUserId!!)
        }
        if (entity.encryptedOrgUserId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.encryptedOrgUserId!!)
        }
        if (entity.locale == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.locale!!)
        }
        // The type converter turns the id array into a nullable string. A null result binds NULL,
        // and reads later pass the stored value back through dbToLongs.
        val _tmp_2: String? = ModelTypeConverters.longsToDb(entity._subscriptionContentCollectionIds)
        if (_tmp_2 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_2)
        }
      }
    }
    this.__deletionOrUpdateAdapterOfUser = object : EntityDeletionOrUpdateAdapter<User>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `User` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: User) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfUser = object : EntityDeletionOrUpdateAdapter<User>(__db) {
      // OR ABORT stops this statement on a constraint violation and backs out its own change, and
      // the error propagates out of update.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `User` SET `id` = ?,`title` = ?,`firstName` = ?,`initials` = ?,`image100x100` = ?,`image200x200` = ?,`isFraudUser` = ?,`numSubscribedCourses` = ?,`hasInstructorIntent` = ?,`numPublishedCourses` = ?,`encryptedUserId` = ?,`encryptedOrgUserId` = ?,`locale` = ?,`subscriptionContentCollectionIds` = ? WHERE `id` = ?"

      // Binds the same fourteen values as the insertion adapter, then binds the id a second time
      // for the WHERE clause.
      protected override fun bind(statement: SupportSQLiteStatement, entity: User) {
        statement.bindLong(1, entity.id)
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title)
        }
        if (entity.firstName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.firstName!!)
        }
        if (entity.initials == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.initials!!)
        }
        if (entity.image100x100 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.image100x100!!)
        }
        if (entity.image200x200 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.image200x200!!)
        }
        val _tmp: Int = if (entity.isFraudUser) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindLong(8, entity.numSubscribedCourses.toLong())
        val _tmp_1: Int = if (entity.hasInstructorIntent) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindLong(10, entity.numPublishedCourses.toLong())
        if (entity.encryptedUserId == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.encryptedUserId!!)
        }
        if (entity.encryptedOrgUserId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.encryptedOrgUserId!!)
        }
        if (entity.locale == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.locale!!)
        }
        val _tmp_2: String? = ModelTypeConverters.longsToDb(entity._subscriptionContentCollectionIds)
        if (_tmp_2 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_2)
        }
        // Parameter 15 is the WHERE id. Parameter 1 sets id to that same value, so an update never
        // changes a row's id, and it touches no row when the id is absent.
        statement.bindLong(15, entity.id)
      }
    }
    // Lower-case user names the same table as `User`, because SQLite compares identifiers without
    // regard to case.
    this.__preparedStmtOfDeleteUserStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM user WHERE id = ?"
    }
    // Created but never kept.
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM user"
    }
    this.__preparedStmtOfUpdateSubscribedCoursesStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE user SET numSubscribedCourses = ? WHERE id = ?"
    }
    this.__preparedStmtOfUpdateCollectionIdsStatement = object :
        SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE user SET subscriptionContentCollectionIds = ? WHERE id = ?"
    }
  }

  /**
   * Overwrites every column of the row whose id equals obj.id with the values in obj.
   */
  public override suspend fun update(obj: User): Unit {
    val user = obj as User
    // Passing true runs the callable as a transaction. The explicit begin and end inside still
    // bracket the single update.
    CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // The count of changed rows returned by handle is dropped, so an id with no matching row
          // finishes without error.
          __updateAdapterOfUser.handle(user)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Removes the row with the given id. An id that matches no row deletes nothing and raises
   * nothing.
   */
  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      // The id is bound before __db.beginTransaction() is called. The outer finally returns _stmt to the shared
      // statement on every path.
      val _stmt = __preparedStmtOfDeleteUserStatement.acquire()
      try {
        _stmt.bindLong(1, id)
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of deleted rows, which is not used here. The
          // delete is committed only if it completes without throwing.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteUserStatement.release(_stmt)
      }
    }
  })

  /**
   * Returns the first row matching id as a User, or null when no row matches.
   */
  public override suspend fun getById(id: Long): User? {
    val _sql: String = "SELECT * FROM user WHERE id = ?"
    // The query object comes from a shared pool sized for one argument and must be released. The
    // finally below releases it after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        java.util.concurrent.Callable<User?> {
      public override fun call(): User? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws instead of returning -1.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfInitials: Int = getColumnIndexOrThrow(_cursor, "initials")
          val _cursorIndexOfImage100x100: Int = getColumnIndexOrThrow(_cursor, "image100x100")
          val _cursorIndexOfImage200x200: Int = getColumnIndexOrThrow(_cursor, "image200x200")
          val _cursorIndexOfIsFraudUser: Int = getColumnIndexOrThrow(_cursor, "isFraudUser")
          val _cursorIndexOfNumSubscribedCourses: Int = getColumnIndexOrThrow(_cursor, "numSubscribedCourses")
          val _cursorIndexOfHasInstructorIntent: Int = getColumnIndexOrThrow(_cursor, "hasInstructorIntent")
          val _cursorIndexOfNumPublishedCourses: Int = getColumnIndexOrThrow(_cursor, "numPublishedCourses")
          val _cursorIndexOfEncryptedUserId: Int = getColumnIndexOrThrow(_cursor, "encryptedUserId")
          val _cursorIndexOfEncryptedOrgUserId: Int = getColumnIndexOrThrow(_cursor, "encryptedOrgUserId")
          val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _cursorIndexOfSubscriptionContentCollectionIds: Int =
              getColumnIndexOrThrow(_cursor, "subscriptionContentCollectionIds")
          val _result: User?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpInitials: String?
            if (_cursor.isNull(_cursorIndexOfInitials)) {
              _tmpInitials = null
            } else {
              _tmpInitials = _cursor.getString(_cursorIndexOfInitials)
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
            val _tmpIsFraudUser: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsFraudUser)
            _tmpIsFraudUser = _tmp != 0
            val _tmpNumSubscribedCourses: Int
            _tmpNumSubscribedCourses = _cursor.getInt(_cursorIndexOfNumSubscribedCourses)
            val _tmpHasInstructorIntent: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasInstructorIntent)
            _tmpHasInstructorIntent = _tmp_1 != 0
            val _tmpNumPublishedCourses: Int
            _tmpNumPublishedCourses = _cursor.getInt(_cursorIndexOfNumPublishedCourses)
            val _tmpEncryptedUserId: String?
            if (_cursor.isNull(_cursorIndexOfEncryptedUserId)) {
              _tmpEncryptedUserId = null
            } else {
              _tmpEncryptedUserId = _cursor.getString(_cursorIndexOfEncryptedUserId)
            }
            val _tmpEncryptedOrgUserId: String?
            if (_cursor.isNull(_cursorIndexOfEncryptedOrgUserId)) {
              _tmpEncryptedOrgUserId = null
            } else {
              _tmpEncryptedOrgUserId = _cursor.getString(_cursorIndexOfEncryptedOrgUserId)
            }
            val _tmpLocale: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmpSubscriptionContentCollectionIds: LongArray
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSubscriptionContentCollectionIds)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSubscriptionContentCollectionIds)
            }
            val _tmp_3: LongArray? = ModelTypeConverters.dbToLongs(_tmp_2)
            if (_tmp_3 == null) {
              // If dbToLongs turns the stored value into null, the whole read fails here rather
              // than yielding a User without ids.
              throw IllegalStateException("Expected non-null long[], but it was null.")
            } else {
              _tmpSubscriptionContentCollectionIds = _tmp_3
            }
            // Arguments follow User's constructor order, not the column order. firstName and
            // initials come after numSubscribedCourses, and locale comes last. _tmpTitle!! throws
            // NullPointerException for a row whose title is NULL.
            _result = User(_tmpId,_tmpTitle!!,_tmpImage100x100,_tmpImage200x200,_tmpIsFraudUser,_tmpNumSubscribedCourses,_tmpFirstName,_tmpInitials,_tmpHasInstructorIntent,_tmpNumPublishedCourses,_tmpEncryptedUserId,_tmpEncryptedOrgUserId,_tmpSubscriptionContentCollectionIds,_tmpLocale)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the query goes back to the pool, both on success and on
          // any exception.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the users whose ids appear in ids, in cursor order rather than array order. A row
   * whose id is repeated in the array still appears once.
   */
  public override suspend fun getByIds(ids: LongArray): List<User> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM user WHERE id IN (")
    val _inputSize: Int = ids.size
    // Completes the IN clause with one placeholder per id.
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    // For ids = [3, 7, 9] the SQL is SELECT * FROM user WHERE id IN (?,?,?), and three arguments
    // are bound at positions 1, 2 and 3. An empty array gives IN () with nothing bound.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Ids are bound in array order, so parameter n holds ids[n-1]. A very large array can exceed
    // SQLite's limit on bound parameters and make the query fail.
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        java.util.concurrent.Callable<List<User>> {
      public override fun call(): List<User> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfInitials: Int = getColumnIndexOrThrow(_cursor, "initials")
          val _cursorIndexOfImage100x100: Int = getColumnIndexOrThrow(_cursor, "image100x100")
          val _cursorIndexOfImage200x200: Int = getColumnIndexOrThrow(_cursor, "image200x200")
          val _cursorIndexOfIsFraudUser: Int = getColumnIndexOrThrow(_cursor, "isFraudUser")
          val _cursorIndexOfNumSubscribedCourses: Int = getColumnIndexOrThrow(_cursor, "numSubscribedCourses")
          val _cursorIndexOfHasInstructorIntent: Int = getColumnIndexOrThrow(_cursor, "hasInstructorIntent")
          val _cursorIndexOfNumPublishedCourses: Int = getColumnIndexOrThrow(_cursor, "numPublishedCourses")
          val _cursorIndexOfEncryptedUserId: Int = getColumnIndexOrThrow(_cursor, "encryptedUserId")
          val _cursorIndexOfEncryptedOrgUserId: Int = getColumnIndexOrThrow(_cursor, "encryptedOrgUserId")
          val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _cursorIndexOfSubscriptionContentCollectionIds: Int =
              getColumnIndexOrThrow(_cursor, "subscriptionContentCollectionIds")
          // Capacity is set to the row count, so the list does not grow while it fills.
          val _result: MutableList<User> = ArrayList<User>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits every row, and an empty
          // cursor returns an empty list.
          while (_cursor.moveToNext()) {
            val _item_1: User
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpInitials: String?
            if (_cursor.isNull(_cursorIndexOfInitials)) {
              _tmpInitials = null
            } else {
              _tmpInitials = _cursor.getString(_cursorIndexOfInitials)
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
            val _tmpIsFraudUser: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsFraudUser)
            _tmpIsFraudUser = _tmp != 0
            val _tmpNumSubscribedCourses: Int
            _tmpNumSubscribedCourses = _cursor.getInt(_cursorIndexOfNumSubscribedCourses)
            val _tmpHasInstructorIntent: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasInstructorIntent)
            _tmpHasInstructorIntent = _tmp_1 != 0
            val _tmpNumPublishedCourses: Int
            _tmpNumPublishedCourses = _cursor.getInt(_cursorIndexOfNumPublishedCourses)
            val _tmpEncryptedUserId: String?
            if (_cursor.isNull(_cursorIndexOfEncryptedUserId)) {
              _tmpEncryptedUserId = null
            } else {
              _tmpEncryptedUserId = _cursor.getString(_cursorIndexOfEncryptedUserId)
            }
            val _tmpEncryptedOrgUserId: String?
            if (_cursor.isNull(_cursorIndexOfEncryptedOrgUserId)) {
              _tmpEncryptedOrgUserId = null
            } else {
              _tmpEncryptedOrgUserId = _cursor.getString(_cursorIndexOfEncryptedOrgUserId)
            }
            val _tmpLocale: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmpSubscriptionContentCollectionIds: LongArray
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSubscriptionContentCollectionIds)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSubscriptionContentCollectionIds)
            }
            // Same rule as getById: a null from dbToLongs aborts the whole list with
            // IllegalStateException.
            val _tmp_3: LongArray? = ModelTypeConverters.dbToLongs(_tmp_2)
            if (_tmp_3 == null) {
              throw IllegalStateException("Expected non-null long[], but it was null.")
            } else {
              _tmpSubscriptionContentCollectionIds = _tmp_3
            }
            // The argument order and the title!! rule are the same as in getById.
            _item_1 =
                User(_tmpId,_tmpTitle!!,_tmpImage100x100,_tmpImage200x200,_tmpIsFraudUser,_tmpNumSubscribedCourses,_tmpFirstName,_tmpInitials,_tmpHasInstructorIntent,_tmpNumPublishedCourses,_tmpEncryptedUserId,_tmpEncryptedOrgUserId,_tmpSubscriptionContentCollectionIds,_tmpLocale)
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
   * Returns the row id that insertAndReturnId reports for the new row. Under OR REPLACE, a
   * conflicting row is removed before the insert.
   */
  public override suspend fun insert(obj: User): Long {
    val user = obj as User
    return CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          // The Long from the insertion adapter is returned only after __db.setTransactionSuccessful() runs. If the
          // insert throws, __db.setTransactionSuccessful() is skipped and only the finally runs.
          val _result: Long = __insertionAdapterOfUser.insertAndReturnId(user)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns one row id per element, in the collection's iteration order. An empty collection
   * yields an empty array.
   */
  public override suspend fun insertAll(obj: Collection<User>): LongArray =
      CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        // The whole collection is handed over in one call within a single __db.beginTransaction()/__db.endTransaction()
        // bracket. A failure on any element skips __db.setTransactionSuccessful() for all of them.
        val _result: LongArray = __insertionAdapterOfUser.insertAndReturnIdsArray(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Changes only numSubscribedCourses for one user. An unknown userId changes no row and raises
   * nothing.
   */
  public override suspend fun updateSubscribedCourses(userId: Long, num: Int): Unit =
      CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      val _stmt = __preparedStmtOfUpdateSubscribedCoursesStatement.acquire()
      try {
        var _argIndex: Int = 1
        // The binding order matches the SQL: the new count comes before the id in the WHERE
        // clause.
        _stmt.bindLong(_argIndex, num.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // The statement is released even if binding or the transaction throws, so later calls can
        // acquire it again.
        __preparedStmtOfUpdateSubscribedCoursesStatement.release(_stmt)
      }
    }
  })

  /**
   * array is written as given, with no ModelTypeConverters step, so later getById and getByIds
   * calls depend on dbToLongs accepting this exact string.
   */
  public override suspend fun updateCollectionIds(userId: Long, array: String?): Unit =
      CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      val _stmt = __preparedStmtOfUpdateCollectionIdsStatement.acquire()
      try {
        var _argIndex: Int = 1
        // A null array writes SQL NULL to the column.
        if (array == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, array)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateCollectionIdsStatement.release(_stmt)
      }
    }
  })
}
