package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.shopping.ShoppingItemData

@Dao
abstract class ShoppingItemDao : StandardDao<ShoppingItemData>() {
    abstract suspend fun update(obj: ShoppingItemData)

    abstract suspend fun deleteAll()

    abstract suspend fun findAll(): List<ShoppingItemData>
}
