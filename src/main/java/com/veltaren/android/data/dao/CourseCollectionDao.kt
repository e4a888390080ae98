package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.CourseCollection

@Dao
abstract class CourseCollectionDao : StandardDao<CourseCollection>() {
    abstract suspend fun deleteAll()

    abstract suspend fun getAll(): List<CourseCollection>

    abstract suspend fun updateTitle(collectionId: Long, title: String?)
}
