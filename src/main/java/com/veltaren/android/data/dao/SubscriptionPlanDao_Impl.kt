/*
 * Implements SubscriptionPlanDao over Room for the subscription_plan table, whose columns are id
 * and productType. Each write goes through an adapter or shared statement that init builds once,
 * runs through CoroutinesRoom.execute, and sits in an explicit transaction that is committed only
 * after the statement returns. Each read builds a RoomSQLiteQuery, binds its ids, runs it with a
 * cancellation signal and maps cursor rows to SubscriptionPlan. A shared statement must be
 * released after each acquire, and each query's statement is released after its cursor closes.
 */
package com.veltaren.android.data.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.SubscriptionPlan
import java.util.concurrent.Callable

@Suppress("ArrayInDataClass", "CanBeVal", "LocalVariableName", "MayBeConstant", "RedundantVisibilityModifier",
        "RemoveExplicitTypeArguments", "SimplifyNestedEachInScopeFunction", "SimplifyRedundantLet", "unused")
/**
 * Every method runs against __db, and the adapters and shared statements built in init are reused
 * by every call on this instance.
 */
internal class SubscriptionPlanDao_Impl(
  private val __db: RoomDatabase
) : SubscriptionPlanDao() {
  /**
   * Its INSERT OR REPLACE means that inserting a plan whose id already exists replaces that row
   * instead of failing.
   */
  private val __insertionAdapterOfSubscriptionPlan: EntityInsertionAdapter<SubscriptionPlan>

  /**
   * Rows are matched on id alone, so the plan's productType plays no part in which row is removed.
   */
  private val __deletionAdapterOfSubscriptionPlan: EntityDeletionOrUpdateAdapter<SubscriptionPlan>

  /**
   * A SharedSQLiteStatement hands out one compiled statement, so each acquire needs a matching
   * release before the next caller can reuse it.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__insertionAdapterOfSubscriptionPlan = object : EntityInsertionAdapter<SubscriptionPlan>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `subscription_plan` (`id`,`productType`) VALUES (?,?)"

      // Bind indexes start at 1 and follow the column order in createQuery, so 1 is id and 2 is
      // productType.
      public override fun bind(statement: SupportSQLiteStatement, value: SubscriptionPlan) {
        statement.bindLong(1, value.id)
        // A null productType is bound as SQL NULL, because bindString takes a non-null String.
        if (value.productType == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.productType!!)
        }
      }
    }
    this.__deletionAdapterOfSubscriptionPlan = object : EntityDeletionOrUpdateAdapter<SubscriptionPlan>(__db) {
      public override fun createQuery(): String = "DELETE FROM `subscription_plan` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, value: SubscriptionPlan) {
        statement.bindLong(1, value.id)
      }
    }
    // The update adapter is created but never kept.
    object : EntityDeletionOrUpdateAdapter<SubscriptionPlan>(__db) {
      public override fun createQuery(): String = "UPDATE OR ABORT `subscription_plan` SET `id` = ?,`productType` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, value: SubscriptionPlan) {
        statement.bindLong(1, value.id)
        if (value.productType == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.productType!!)
        }
        statement.bindLong(3, value.id)
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM subscription_plan WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM subscription_plan"
        return _query
      }
    }
  }

  /**
   * Passing true tells CoroutinesRoom that the block opens its own transaction, and the returned
   * Long is the row id that insertAndReturnId reports.
   */
  public override suspend fun insert(value: SubscriptionPlan): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      // setTransactionSuccessful runs only after the insert returns, so if the insert throws,
      // endTransaction in finally rolls it back.
      __db.beginTransaction()
      try {
        val result: Long = __insertionAdapterOfSubscriptionPlan.insertAndReturnId(value)
        __db.setTransactionSuccessful()
        return result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All rows go in under one transaction, so a failure on any element rolls back the whole batch.
   * The array holds one id per element in iteration order, so an empty collection gives an empty
   * array.
   */
  public override suspend fun insertAll(value: Collection<SubscriptionPlan>): LongArray = CoroutinesRoom.execute(__db, true, object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val result: LongArray = __insertionAdapterOfSubscriptionPlan.insertAndReturnIdsArray(value)
        __db.setTransactionSuccessful()
        return result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * If no row has the entity's id, nothing is removed and no error is raised. The affected-row
   * count from handle is discarded.
   */
  public override suspend fun delete(entity: SubscriptionPlan): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfSubscriptionPlan.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The id is bound before the transaction opens. release comes after endTransaction in
      // finally, so the statement returns to the pool even when the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * The statement has no parameters, so it is run as acquired.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Passing false means the read opens no transaction of its own. The cancellation signal lets a
   * cancelled coroutine abort the running query.
   */
  public override suspend fun getById(id: Long): SubscriptionPlan? {
    val _sql: String = "SELECT * FROM subscription_plan WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<SubscriptionPlan?> {
      public override fun call(): SubscriptionPlan? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // getColumnIndexOrThrow throws if SELECT * does not return a column with this name.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductType: Int = getColumnIndexOrThrow(_cursor, "productType")
          val _result: SubscriptionPlan?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpProductType: String?
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmpProductType = null
            } else {
              _tmpProductType = _cursor.getString(_cursorIndexOfProductType)
            }
            _result = SubscriptionPlan(_tmpId, _tmpProductType!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The pooled query is released only after the cursor closes, on both the success and the
          // exception path.
          _statement.release()
        }
      }
    })
  }

  /**
   * The IN list gets one placeholder per id. For example, ids [4, 9, 12] give "IN (?,?,?)", with
   * arguments 1 to 3 bound to 4, 9 and 12.
   */
  public override suspend fun getByIds(ids: LongArray): List<SubscriptionPlan> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM subscription_plan WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count equals the number of ids, because the query has no other parameters.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (element in ids) {
      val item: Long = element
      _statement.bindLong(_argIndex, item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SubscriptionPlan>> {
      public override fun call(): List<SubscriptionPlan> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductType: Int = getColumnIndexOrThrow(_cursor, "productType")
          // The list is presized to the row count. Rows come back in the query's order, not in the
          // order of ids, and a repeated id still matches its row only once.
          val _result: MutableList<SubscriptionPlan> = ArrayList<SubscriptionPlan>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SubscriptionPlan
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpProductType: String?
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmpProductType = null
            } else {
              _tmpProductType = _cursor.getString(_cursorIndexOfProductType)
            }
            _item = SubscriptionPlan(_tmpId, _tmpProductType!!)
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
   * An empty table gives an empty list, not null.
   */
  public override suspend fun getAll(): List<SubscriptionPlan> {
    val _sql: String = "SELECT * FROM subscription_plan"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SubscriptionPlan>> {
      public override fun call(): List<SubscriptionPlan> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductType: Int = getColumnIndexOrThrow(_cursor, "productType")
          val _result: MutableList<SubscriptionPlan> = ArrayList<SubscriptionPlan>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SubscriptionPlan
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpProductType: String?
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmpProductType = null
            } else {
              _tmpProductType = _cursor.getString(_cursorIndexOfProductType)
            }
            _item = SubscriptionPlan(_tmpId, _tmpProductType!!)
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
}
