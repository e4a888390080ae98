/*
 * Copies the pricing fields of a PricingUpdate onto the existing Course row with the same id,
 * leaving the other columns unchanged. Room's update adapter uses createQuery for the SQL and
 * calls bind for each value before running it. Placeholders 1 to 10 set columns, and 11 selects
 * the row.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.course.PricingUpdate

internal class CoursePricingUpdateAdapter internal constructor(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<PricingUpdate>(database) {
  /**
   * OR ABORT cancels the statement on a constraint violation. The id is set to the value it
   * already matches, so the key never changes. If no row has that id, nothing is updated.
   */
  public override fun createQuery(): String = "UPDATE OR ABORT `Course` SET `id` = ?,`pricingType` = ?,`salePriceSku` = ?,`originalPriceSku` = ?,`localPriceText` = ?,`localPriceAmountMicros` = ?,`localPriceCurrencyCode` = ?,`originalLocalPriceText` = ?,`originalLocalPriceAmountMicros` = ?,`originalLocalPriceCurrencyCode` = ? WHERE `id` = ?"

  public override fun bind(stmt: SupportSQLiteStatement, value: PricingUpdate) {
    stmt.bindLong(1, value.id)
    // The converter's result may be null, and null is stored as SQL NULL rather than a number.
    val _tmp: Int? = ModelTypeConverters.pricingTypeToDb(value.pricingType)
    if (_tmp == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindLong(2, _tmp.toLong())
    }
    if (value.salePriceSku == null) {
      stmt.bindNull(3)
    } else {
      stmt.bindString(3, value.salePriceSku)
    }
    if (value.originalPriceSku == null) {
      stmt.bindNull(4)
    } else {
      stmt.bindString(4, value.originalPriceSku)
    }
    if (value.localPriceText == null) {
      stmt.bindNull(5)
    } else {
      stmt.bindString(5, value.localPriceText)
    }
    if (value.localPriceAmountMicros == null) {
      stmt.bindNull(6)
    } else {
      stmt.bindLong(6, value.localPriceAmountMicros)
    }
    if (value.localPriceCurrencyCode == null) {
      stmt.bindNull(7)
    } else {
      stmt.bindString(7, value.localPriceCurrencyCode)
    }
    if (value.originalLocalPriceText == null) {
      stmt.bindNull(8)
    } else {
      stmt.bindString(8, value.originalLocalPriceText)
    }
    if (value.originalLocalPriceAmountMicros == null) {
      stmt.bindNull(9)
    } else {
      stmt.bindLong(9, value.originalLocalPriceAmountMicros)
    }
    if (value.originalLocalPriceCurrencyCode == null) {
      stmt.bindNull(10)
    } else {
      stmt.bindString(10, value.originalLocalPriceCurrencyCode)
    }
    // The bind positions must stay in the same order as the columns in createQuery.
    stmt.bindLong(11, value.id)
  }
}
