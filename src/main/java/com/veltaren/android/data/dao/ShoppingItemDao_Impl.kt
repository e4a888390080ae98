/*
 * Maps ShoppingItemData objects to and from rows of the shopping_item table through Room, as the
 * concrete ShoppingItemDao. The init block builds one insertion adapter, two delete-or-update
 * adapters and two shared statements over a single RoomDatabase. The suspend methods pass their
 * work to CoroutinesRoom.execute, which runs a Callable away from the calling coroutine. Writes
 * begin, mark successful and end their own transaction, so an exception rolls them back. Reads
 * acquire a pooled RoomSQLiteQuery, walk a cursor and release both in finally. Each row holds two
 * optional PriceDetail groups of four columns each, price_* and google_price_*, which are
 * flattened on write and rebuilt on read.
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
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.core.AbstractEntity
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.model.course.PriceDetail
import com.veltaren.android.data.model.shopping.ShoppingBucketType
import com.veltaren.android.data.model.shopping.ShoppingItemData
import java.util.concurrent.Callable
import org.threeten.bp.Instant

/**
 * NAME_SHADOWING covers the constructor parameter __db, which has the same name as the field it is
 * stored in during init.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class ShoppingItemDao_Impl(
  __db: RoomDatabase,
) : ShoppingItemDao() {
  /**
   * Every adapter, shared statement and query below works on this database, and the write methods
   * begin and end their transactions on it directly.
   */
  private val __db: RoomDatabase

  /**
   * Backs insert and insertAll. Because of INSERT OR REPLACE, an object whose id already has a row
   * deletes that row and writes the new one instead of failing on the key.
   */
  private val __insertionAdapterOfShoppingItemData: EntityInsertionAdapter<ShoppingItemData>

  private val __deleteAdapterOfShoppingItemData: EntityDeletionOrUpdateAdapter<ShoppingItemData>

  /**
   * Backs update. It matches the row by id and rewrites all fourteen columns, so any field the
   * object leaves null becomes NULL in the row.
   */
  private val __updateAdapterOfShoppingItemData: EntityDeletionOrUpdateAdapter<ShoppingItemData>

  /**
   * Compiled once and reused by every deleteById call. Each use must pair an acquire with a
   * release.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * Reused by deleteAll under the same acquire and release rule as the delete-by-id statement.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    // Assigned before the adapters because each of them is constructed with this same database.
    this.__db = __db
    // Bind positions 1 to 14 follow the INSERT column list, so bind must keep that order. Position
    // 4 is the sku column, filled from salePriceSku. Positions 7 to 10 hold the list price group,
    // and 11 to 14 hold the purchase price group.
    this.__insertionAdapterOfShoppingItemData = object : EntityInsertionAdapter<ShoppingItemData>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `shopping_item` (`id`,`sortOrder`,`bucketType`,`sku`,`originalPriceSku`,`discountEndDate`,`price_amount`,`price_currency`,`price_priceString`,`price_currencySymbol`,`google_price_amount`,`google_price_currency`,`google_price_priceString`,`google_price_currencySymbol`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ShoppingItemData) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.sortOrder.toLong())
        // The bucket type is stored as an integer from ModelTypeConverters. The readers turn it
        // back with dbToShoppingBucketType, so the two conversions must remain inverses of each
        // other.
        statement.bindLong(3, ModelTypeConverters.shoppingBucketTypeToDb(entity.bucketType).toLong())
        // A missing SKU is written as SQL NULL with bindNull, and the readers test for exactly
        // that with isNull.
        if (entity.salePriceSku == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.salePriceSku!!)
        }
        if (entity.originalPriceSku == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.originalPriceSku!!)
        }
        // discountEndDate passes through DataTypeConverters as a nullable Long. A null result
        // leaves column 6 NULL, and the readers send that NULL back into toInstant.
        val _tmp: Long? = DataTypeConverters.fromInstant(entity.discountEndDate)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        // The group is read into a local once, so the null check and the four reads below all see
        // the same object. An absent group writes NULL into all four price_* columns, which is the
        // exact pattern the readers turn back into a null PriceDetail.
        val _tmpListPriceDetail: PriceDetail? = entity.listPriceDetail
        if (_tmpListPriceDetail != null) {
          // amount is bound with no null branch, so a present PriceDetail always leaves a number
          // in price_amount.
          statement.bindDouble(7, _tmpListPriceDetail.amount)
          if (_tmpListPriceDetail.currency == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpListPriceDetail.currency)
          }
          if (_tmpListPriceDetail.priceString == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpListPriceDetail.priceString)
          }
          if (_tmpListPriceDetail.currencySymbol == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmpListPriceDetail.currencySymbol)
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
        // Same scheme as the list price, shifted to positions 11 to 14 and the google_price_*
        // columns.
        val _tmpPurchasePriceDetail: PriceDetail? = entity.purchasePriceDetail
        if (_tmpPurchasePriceDetail != null) {
          statement.bindDouble(11, _tmpPurchasePriceDetail.amount)
          if (_tmpPurchasePriceDetail.currency == null) {
            statement.bindNull(12)
          } else {
            statement.bindString(12, _tmpPurchasePriceDetail.currency)
          }
          if (_tmpPurchasePriceDetail.priceString == null) {
            statement.bindNull(13)
          } else {
            statement.bindString(13, _tmpPurchasePriceDetail.priceString)
          }
          if (_tmpPurchasePriceDetail.currencySymbol == null) {
            statement.bindNull(14)
          } else {
            statement.bindString(14, _tmpPurchasePriceDetail.currencySymbol)
          }
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
        }
      }
    }
    this.__deleteAdapterOfShoppingItemData = object : EntityDeletionOrUpdateAdapter<ShoppingItemData>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `shopping_item` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ShoppingItemData) {
        statement.bindLong(1, entity.id)
      }
    }
    // The update adapter writes every column of the row matched by id.
    this.__updateAdapterOfShoppingItemData = object : EntityDeletionOrUpdateAdapter<ShoppingItemData>(__db) {
      // The SET list repeats the insert column order at bind positions 1 to 14, and position 15
      // feeds the WHERE clause. Under UPDATE OR ABORT, a constraint failure aborts the statement
      // instead of replacing other rows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `shopping_item` SET `id` = ?,`sortOrder` = ?,`bucketType` = ?,`sku` = ?,`originalPriceSku` = ?,`discountEndDate` = ?,`price_amount` = ?,`price_currency` = ?,`price_priceString` = ?,`price_currencySymbol` = ?,`google_price_amount` = ?,`google_price_currency` = ?,`google_price_priceString` = ?,`google_price_currencySymbol` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ShoppingItemData) {
        // Position 1 writes the id back into the id column. Because the WHERE value at position 15
        // is the same id, an update never moves a row to another key.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.sortOrder.toLong())
        statement.bindLong(3, ModelTypeConverters.shoppingBucketTypeToDb(entity.bucketType).toLong())
        if (entity.salePriceSku == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.salePriceSku!!)
        }
        if (entity.originalPriceSku == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.originalPriceSku!!)
        }
        val _tmp: Long? = DataTypeConverters.fromInstant(entity.discountEndDate)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        // Null handling of both price groups matches the insertion adapter exactly. A change to
        // the column mapping must be made in both adapters and in all three readers.
        val _tmpListPriceDetail: PriceDetail? = entity.listPriceDetail
        if (_tmpListPriceDetail != null) {
          statement.bindDouble(7, _tmpListPriceDetail.amount)
          if (_tmpListPriceDetail.currency == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpListPriceDetail.currency)
          }
          if (_tmpListPriceDetail.priceString == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpListPriceDetail.priceString)
          }
          if (_tmpListPriceDetail.currencySymbol == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmpListPriceDetail.currencySymbol)
          }
        } else {
          // All four columns are written as NULL together, so an update clears a list price the
          // row held before.
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
        val _tmpPurchasePriceDetail: PriceDetail? = entity.purchasePriceDetail
        if (_tmpPurchasePriceDetail != null) {
          statement.bindDouble(11, _tmpPurchasePriceDetail.amount)
          if (_tmpPurchasePriceDetail.currency == null) {
            statement.bindNull(12)
          } else {
            statement.bindString(12, _tmpPurchasePriceDetail.currency)
          }
          if (_tmpPurchasePriceDetail.priceString == null) {
            statement.bindNull(13)
          } else {
            statement.bindString(13, _tmpPurchasePriceDetail.priceString)
          }
          if (_tmpPurchasePriceDetail.currencySymbol == null) {
            statement.bindNull(14)
          } else {
            statement.bindString(14, _tmpPurchasePriceDetail.currencySymbol)
          }
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
        }
        // This second binding of the id fills the WHERE placeholder. An object whose id has no row
        // updates nothing and raises no error.
        statement.bindLong(15, entity.id)
      }
    }
    // Unlike the adapters, these statements take plain arguments rather than an entity.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM shopping_item WHERE id = ?"
    }
    // This statement has no placeholders, so deleteAll acquires and runs it without binding
    // anything.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM shopping_item"
    }
  }

  /**
   * setTransactionSuccessful is reached only if handle returns, so endTransaction commits in that
   * case and rolls back if handle throws. The count of changed rows that handle reports is
   * discarded.
   */
  public override suspend fun update(obj: ShoppingItemData): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfShoppingItemData.handle(obj as ShoppingItemData)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes the row with the given id. A missing id deletes nothing and does not fail.
   */
  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is bound before the transaction starts. It is released in finally after
      // endTransaction, so it goes back to its owner even when the delete throws.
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
   * Returns the row with the given id, or null when there is none. Only the first row of the
   * cursor is decoded.
   */
  public override suspend fun getById(id: Long): ShoppingItemData? {
    val _sql: String = "SELECT * FROM shopping_item WHERE id = ?"
    // This pooled query has one bind slot. It is released in the callable's finally, after its
    // cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // The signal is handed to CoroutinesRoom.execute so the read is tied to the coroutine's
    // cancellation. The false argument tells Room not to wrap this read in a transaction.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ShoppingItemData?> {
      public override fun call(): ShoppingItemData? {
        // The false argument asks query not to copy the cursor into memory, so the live cursor
        // must be closed here, which the finally block does.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per query, before any row is read.
          // getColumnIndexOrThrow fails when a name is missing from the result, so a renamed
          // column breaks the read loudly instead of returning misplaced data.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor,
              "sortOrder")
          val _cursorIndexOfBucketType: Int = getColumnIndexOrThrow(_cursor,
              "bucketType")
          // The sku column feeds salePriceSku, the same pairing the adapters use when writing.
          val _cursorIndexOfSalePriceSku: Int = getColumnIndexOrThrow(_cursor, "sku")
          val _cursorIndexOfOriginalPriceSku: Int = getColumnIndexOrThrow(_cursor,
              "originalPriceSku")
          val _cursorIndexOfDiscountEndDate: Int = getColumnIndexOrThrow(_cursor,
              "discountEndDate")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor,
              "price_amount")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor,
              "price_currency")
          val _cursorIndexOfPriceString: Int = getColumnIndexOrThrow(_cursor,
              "price_priceString")
          val _cursorIndexOfCurrencySymbol: Int = getColumnIndexOrThrow(_cursor,
              "price_currencySymbol")
          val _cursorIndexOfAmount_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_amount")
          val _cursorIndexOfCurrency_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_currency")
          val _cursorIndexOfPriceString_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_priceString")
          val _cursorIndexOfCurrencySymbol_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_currencySymbol")
          val _result: ShoppingItemData?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpBucketType: ShoppingBucketType
            _tmpBucketType =
                ModelTypeConverters.dbToShoppingBucketType(_cursor.getInt(_cursorIndexOfBucketType))
            val _tmpSalePriceSku: String?
            if (_cursor.isNull(_cursorIndexOfSalePriceSku)) {
              _tmpSalePriceSku = null
            } else {
              _tmpSalePriceSku = _cursor.getString(_cursorIndexOfSalePriceSku)
            }
            val _tmpOriginalPriceSku: String?
            if (_cursor.isNull(_cursorIndexOfOriginalPriceSku)) {
              _tmpOriginalPriceSku = null
            } else {
              _tmpOriginalPriceSku = _cursor.getString(_cursorIndexOfOriginalPriceSku)
            }
            val _tmpDiscountEndDate: Long?
            if (_cursor.isNull(_cursorIndexOfDiscountEndDate)) {
              _tmpDiscountEndDate = null
            } else {
              _tmpDiscountEndDate = _cursor.getLong(_cursorIndexOfDiscountEndDate)
            }
            // The conversion runs even when the column was NULL, in which case null is passed into
            // toInstant.
            val _tmp: Instant? = DataTypeConverters.toInstant(_tmpDiscountEndDate)
            // A PriceDetail is null only when all four price_* columns are NULL, which is what the
            // adapters write for a missing group. If any one of them is set, currency, priceString
            // and currencySymbol must all be non-null, because the !! below throws
            // NullPointerException on a NULL among them.
            val _tmpListPriceDetail: PriceDetail?
            if (_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency) &&
                _cursor.isNull(_cursorIndexOfPriceString) &&
                _cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpListPriceDetail = null
            } else {
              val _tmpAmount: Double
              // amount is read with getDouble and no isNull check. This relies on the writer
              // always filling price_amount whenever the group exists.
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount)
              val _tmpCurrency: String?
              if (_cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpCurrency = null
              } else {
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
              }
              val _tmpPriceString: String?
              if (_cursor.isNull(_cursorIndexOfPriceString)) {
                _tmpPriceString = null
              } else {
                _tmpPriceString = _cursor.getString(_cursorIndexOfPriceString)
              }
              val _tmpCurrencySymbol: String?
              if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
                _tmpCurrencySymbol = null
              } else {
                _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol)
              }
              _tmpListPriceDetail = PriceDetail(_tmpAmount, _tmpCurrency!!, _tmpPriceString!!,
                  _tmpCurrencySymbol!!)
            }
            // The google_price_* group is rebuilt into purchasePriceDetail by the same all-NULL
            // rule.
            val _tmpPurchasePriceDetail: PriceDetail?
            if (_cursor.isNull(_cursorIndexOfAmount_1) && _cursor.isNull(_cursorIndexOfCurrency_1) &&
                _cursor.isNull(_cursorIndexOfPriceString_1) &&
                _cursor.isNull(_cursorIndexOfCurrencySymbol_1)) {
              _tmpPurchasePriceDetail = null
            } else {
              val _tmpAmount_1: Double
              _tmpAmount_1 = _cursor.getDouble(_cursorIndexOfAmount_1)
              val _tmpCurrency_1: String?
              if (_cursor.isNull(_cursorIndexOfCurrency_1)) {
                _tmpCurrency_1 = null
              } else {
                _tmpCurrency_1 = _cursor.getString(_cursorIndexOfCurrency_1)
              }
              val _tmpPriceString_1: String?
              if (_cursor.isNull(_cursorIndexOfPriceString_1)) {
                _tmpPriceString_1 = null
              } else {
                _tmpPriceString_1 = _cursor.getString(_cursorIndexOfPriceString_1)
              }
              val _tmpCurrencySymbol_1: String?
              if (_cursor.isNull(_cursorIndexOfCurrencySymbol_1)) {
                _tmpCurrencySymbol_1 = null
              } else {
                _tmpCurrencySymbol_1 = _cursor.getString(_cursorIndexOfCurrencySymbol_1)
              }
              _tmpPurchasePriceDetail = PriceDetail(_tmpAmount_1, _tmpCurrency_1!!, _tmpPriceString_1!!,
                  _tmpCurrencySymbol_1!!)
            }
            // The constructor takes bucketType before sortOrder, unlike the column order, and it
            // takes both SKUs after the two price groups. Argument order here must track the
            // constructor, not the table.
            _result = ShoppingItemData(_tmpId, _tmpBucketType, _tmpSortOrder, _tmpListPriceDetail,
                _tmpPurchasePriceDetail, _tmpSalePriceSku, _tmpOriginalPriceSku, _tmp)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The finally block runs on a found row, on a null result and on any exception, so
          // neither the cursor nor the pooled query is left open.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Fetches the rows whose id appears in ids. They come back in whatever order SQLite yields,
   * because the query has no ORDER BY. Ids with no row are skipped, and an id repeated in the
   * array still yields its row once.
   */
  public override suspend fun getByIds(ids: LongArray): List<ShoppingItemData> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM shopping_item WHERE id IN (")
    // With an empty array, no placeholders are appended, nothing is bound and the IN list is
    // empty.
    val _inputSize: Int = ids.size
    // Appends the placeholders and the closing ")" and returns the query text.
    val _sql: String = _stringBuilder.also { appendPlaceholders(it, _inputSize) }.append(")").toString()
    // For ids = [4, 9, 12], the text becomes SELECT * FROM shopping_item WHERE id IN (?,?,?) with
    // three bind slots, and the loop binds index 1 to 4, index 2 to 9 and index 3 to 12.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Bind indexes start at one and advance once per id, matching the placeholders left to right.
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The statement is fully bound on the calling side before the callable runs, so the callable
    // only reads the cursor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ShoppingItemData>> {
      public override fun call(): List<ShoppingItemData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor,
              "sortOrder")
          val _cursorIndexOfBucketType: Int = getColumnIndexOrThrow(_cursor,
              "bucketType")
          val _cursorIndexOfSalePriceSku: Int = getColumnIndexOrThrow(_cursor, "sku")
          val _cursorIndexOfOriginalPriceSku: Int = getColumnIndexOrThrow(_cursor,
              "originalPriceSku")
          val _cursorIndexOfDiscountEndDate: Int = getColumnIndexOrThrow(_cursor,
              "discountEndDate")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor,
              "price_amount")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor,
              "price_currency")
          val _cursorIndexOfPriceString: Int = getColumnIndexOrThrow(_cursor,
              "price_priceString")
          val _cursorIndexOfCurrencySymbol: Int = getColumnIndexOrThrow(_cursor,
              "price_currencySymbol")
          val _cursorIndexOfAmount_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_amount")
          val _cursorIndexOfCurrency_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_currency")
          val _cursorIndexOfPriceString_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_priceString")
          val _cursorIndexOfCurrencySymbol_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_currencySymbol")
          // The list is presized to the cursor's row count, and rows are appended in cursor order.
          val _result: MutableList<ShoppingItemData> = ArrayList<ShoppingItemData>(_cursor.count)
          // moveToNext starts before the first row, so an empty result skips the loop and returns
          // an empty list rather than null.
          while (_cursor.moveToNext()) {
            val _item_1: ShoppingItemData
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpBucketType: ShoppingBucketType
            _tmpBucketType =
                ModelTypeConverters.dbToShoppingBucketType(_cursor.getInt(_cursorIndexOfBucketType))
            val _tmpSalePriceSku: String?
            if (_cursor.isNull(_cursorIndexOfSalePriceSku)) {
              _tmpSalePriceSku = null
            } else {
              _tmpSalePriceSku = _cursor.getString(_cursorIndexOfSalePriceSku)
            }
            val _tmpOriginalPriceSku: String?
            if (_cursor.isNull(_cursorIndexOfOriginalPriceSku)) {
              _tmpOriginalPriceSku = null
            } else {
              _tmpOriginalPriceSku = _cursor.getString(_cursorIndexOfOriginalPriceSku)
            }
            val _tmpDiscountEndDate: Long?
            if (_cursor.isNull(_cursorIndexOfDiscountEndDate)) {
              _tmpDiscountEndDate = null
            } else {
              _tmpDiscountEndDate = _cursor.getLong(_cursorIndexOfDiscountEndDate)
            }
            val _tmp: Instant? = DataTypeConverters.toInstant(_tmpDiscountEndDate)
            // Same all-NULL rule as in getById. Four NULL price_* columns give a null list price,
            // and anything else requires the three text columns to be present.
            val _tmpListPriceDetail: PriceDetail?
            if (_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency) &&
                _cursor.isNull(_cursorIndexOfPriceString) &&
                _cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpListPriceDetail = null
            } else {
              val _tmpAmount: Double
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount)
              val _tmpCurrency: String?
              if (_cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpCurrency = null
              } else {
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
              }
              val _tmpPriceString: String?
              if (_cursor.isNull(_cursorIndexOfPriceString)) {
                _tmpPriceString = null
              } else {
                _tmpPriceString = _cursor.getString(_cursorIndexOfPriceString)
              }
              val _tmpCurrencySymbol: String?
              if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
                _tmpCurrencySymbol = null
              } else {
                _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol)
              }
              _tmpListPriceDetail = PriceDetail(_tmpAmount, _tmpCurrency!!, _tmpPriceString!!,
                  _tmpCurrencySymbol!!)
            }
            val _tmpPurchasePriceDetail: PriceDetail?
            if (_cursor.isNull(_cursorIndexOfAmount_1) && _cursor.isNull(_cursorIndexOfCurrency_1) &&
                _cursor.isNull(_cursorIndexOfPriceString_1) &&
                _cursor.isNull(_cursorIndexOfCurrencySymbol_1)) {
              _tmpPurchasePriceDetail = null
            } else {
              val _tmpAmount_1: Double
              _tmpAmount_1 = _cursor.getDouble(_cursorIndexOfAmount_1)
              val _tmpCurrency_1: String?
              if (_cursor.isNull(_cursorIndexOfCurrency_1)) {
                _tmpCurrency_1 = null
              } else {
                _tmpCurrency_1 = _cursor.getString(_cursorIndexOfCurrency_1)
              }
              val _tmpPriceString_1: String?
              if (_cursor.isNull(_cursorIndexOfPriceString_1)) {
                _tmpPriceString_1 = null
              } else {
                _tmpPriceString_1 = _cursor.getString(_cursorIndexOfPriceString_1)
              }
              val _tmpCurrencySymbol_1: String?
              if (_cursor.isNull(_cursorIndexOfCurrencySymbol_1)) {
                _tmpCurrencySymbol_1 = null
              } else {
                _tmpCurrencySymbol_1 = _cursor.getString(_cursorIndexOfCurrencySymbol_1)
              }
              _tmpPurchasePriceDetail = PriceDetail(_tmpAmount_1, _tmpCurrency_1!!, _tmpPriceString_1!!,
                  _tmpCurrencySymbol_1!!)
            }
            _item_1 =
                ShoppingItemData(_tmpId, _tmpBucketType, _tmpSortOrder, _tmpListPriceDetail,
                _tmpPurchasePriceDetail, _tmpSalePriceSku, _tmpOriginalPriceSku, _tmp)
            // Each row yields a new ShoppingItemData, and no object is shared between rows.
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
   * The id is captured inside the transaction, before endTransaction runs in finally. If the
   * insert throws, setTransactionSuccessful is skipped and nothing is written.
   */
  public override suspend fun insert(obj: ShoppingItemData): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfShoppingItemData.insertAndReturnId(obj as ShoppingItemData)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts every item in one transaction, so either all rows are written or, on an exception,
   * none are. The array holds one row id per item, in the collection's iteration order, and an
   * empty collection gives an empty array.
   */
  public override suspend fun insertAll(items: Collection<ShoppingItemData>): LongArray = CoroutinesRoom.execute(__db, true, object : Callable<LongArray> {
    public override fun call(): LongArray {
      __db.beginTransaction()
      try {
        val _result: LongArray = __insertionAdapterOfShoppingItemData.insertAndReturnIdsArray(items)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Clears the whole table inside a transaction. The shared statement is acquired beforehand and
   * released in finally, whatever the outcome.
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
   * Returns every row ordered by sortOrder ascending. Rows with equal sortOrder come back in no
   * defined order relative to each other.
   */
  public override suspend fun findAll(): List<ShoppingItemData> {
    val _sql: String = "SELECT * from shopping_item ORDER BY sortOrder ASC"
    // The query has zero bind slots because its text has no placeholders, but it still comes from
    // the pool and must be released.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ShoppingItemData>> {
      public override fun call(): List<ShoppingItemData> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor,
              "sortOrder")
          val _cursorIndexOfBucketType: Int = getColumnIndexOrThrow(_cursor,
              "bucketType")
          val _cursorIndexOfSalePriceSku: Int = getColumnIndexOrThrow(_cursor, "sku")
          val _cursorIndexOfOriginalPriceSku: Int = getColumnIndexOrThrow(_cursor,
              "originalPriceSku")
          val _cursorIndexOfDiscountEndDate: Int = getColumnIndexOrThrow(_cursor,
              "discountEndDate")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor,
              "price_amount")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor,
              "price_currency")
          val _cursorIndexOfPriceString: Int = getColumnIndexOrThrow(_cursor,
              "price_priceString")
          val _cursorIndexOfCurrencySymbol: Int = getColumnIndexOrThrow(_cursor,
              "price_currencySymbol")
          val _cursorIndexOfAmount_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_amount")
          val _cursorIndexOfCurrency_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_currency")
          val _cursorIndexOfPriceString_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_priceString")
          val _cursorIndexOfCurrencySymbol_1: Int = getColumnIndexOrThrow(_cursor,
              "google_price_currencySymbol")
          val _result: MutableList<ShoppingItemData> = ArrayList<ShoppingItemData>(_cursor.count)
          // Rows are decoded exactly as in getByIds. An empty table yields an empty list.
          while (_cursor.moveToNext()) {
            val _item: ShoppingItemData
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpBucketType: ShoppingBucketType
            _tmpBucketType =
                ModelTypeConverters.dbToShoppingBucketType(_cursor.getInt(_cursorIndexOfBucketType))
            val _tmpSalePriceSku: String?
            if (_cursor.isNull(_cursorIndexOfSalePriceSku)) {
              _tmpSalePriceSku = null
            } else {
              _tmpSalePriceSku = _cursor.getString(_cursorIndexOfSalePriceSku)
            }
            val _tmpOriginalPriceSku: String?
            if (_cursor.isNull(_cursorIndexOfOriginalPriceSku)) {
              _tmpOriginalPriceSku = null
            } else {
              _tmpOriginalPriceSku = _cursor.getString(_cursorIndexOfOriginalPriceSku)
            }
            val _tmpDiscountEndDate: Long?
            if (_cursor.isNull(_cursorIndexOfDiscountEndDate)) {
              _tmpDiscountEndDate = null
            } else {
              _tmpDiscountEndDate = _cursor.getLong(_cursorIndexOfDiscountEndDate)
            }
            val _tmp: Instant? = DataTypeConverters.toInstant(_tmpDiscountEndDate)
            // Four NULL price_* columns leave listPriceDetail null. Otherwise the three text
            // columns must be non-null for the !! below.
            val _tmpListPriceDetail: PriceDetail?
            if (_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency) &&
                _cursor.isNull(_cursorIndexOfPriceString) &&
                _cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpListPriceDetail = null
            } else {
              val _tmpAmount: Double
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount)
              val _tmpCurrency: String?
              if (_cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpCurrency = null
              } else {
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
              }
              val _tmpPriceString: String?
              if (_cursor.isNull(_cursorIndexOfPriceString)) {
                _tmpPriceString = null
              } else {
                _tmpPriceString = _cursor.getString(_cursorIndexOfPriceString)
              }
              val _tmpCurrencySymbol: String?
              if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
                _tmpCurrencySymbol = null
              } else {
                _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol)
              }
              _tmpListPriceDetail = PriceDetail(_tmpAmount, _tmpCurrency!!, _tmpPriceString!!,
                  _tmpCurrencySymbol!!)
            }
            // The purchase price uses the same rule over the google_price_* columns.
            val _tmpPurchasePriceDetail: PriceDetail?
            if (_cursor.isNull(_cursorIndexOfAmount_1) && _cursor.isNull(_cursorIndexOfCurrency_1) &&
                _cursor.isNull(_cursorIndexOfPriceString_1) &&
                _cursor.isNull(_cursorIndexOfCurrencySymbol_1)) {
              _tmpPurchasePriceDetail = null
            } else {
              val _tmpAmount_1: Double
              _tmpAmount_1 = _cursor.getDouble(_cursorIndexOfAmount_1)
              val _tmpCurrency_1: String?
              if (_cursor.isNull(_cursorIndexOfCurrency_1)) {
                _tmpCurrency_1 = null
              } else {
                _tmpCurrency_1 = _cursor.getString(_cursorIndexOfCurrency_1)
              }
              val _tmpPriceString_1: String?
              if (_cursor.isNull(_cursorIndexOfPriceString_1)) {
                _tmpPriceString_1 = null
              } else {
                _tmpPriceString_1 = _cursor.getString(_cursorIndexOfPriceString_1)
              }
              val _tmpCurrencySymbol_1: String?
              if (_cursor.isNull(_cursorIndexOfCurrencySymbol_1)) {
                _tmpCurrencySymbol_1 = null
              } else {
                _tmpCurrencySymbol_1 = _cursor.getString(_cursorIndexOfCurrencySymbol_1)
              }
              _tmpPurchasePriceDetail = PriceDetail(_tmpAmount_1, _tmpCurrency_1!!, _tmpPriceString_1!!,
                  _tmpCurrencySymbol_1!!)
            }
            _item =
                ShoppingItemData(_tmpId, _tmpBucketType, _tmpSortOrder, _tmpListPriceDetail,
                _tmpPurchasePriceDetail, _tmpSalePriceSku, _tmpOriginalPriceSku, _tmp)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the pooled query is released, on both the normal path and
          // the exception path.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
