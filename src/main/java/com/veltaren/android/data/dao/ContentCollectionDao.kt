package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.ContentCollection

@Dao
abstract class ContentCollectionDao : StandardDao<ContentCollection>() {
    abstract suspend fun deleteAll()
}
