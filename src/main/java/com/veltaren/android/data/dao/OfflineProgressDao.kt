package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.OfflineProgress

@Dao
abstract class OfflineProgressDao : StandardDao<OfflineProgress>() {
    abstract suspend fun getAll(): List<OfflineProgress>
}
