package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.CourseCategory

@Dao
abstract class CourseCategoryDao : StandardDao<CourseCategory>() {
    abstract suspend fun deleteAll()

    abstract suspend fun getAll(): List<CourseCategory>

    abstract suspend fun getAllSorted(): List<CourseCategory>
}
