package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.Review

@Dao
abstract class ReviewDao : StandardDao<Review>() {
    abstract suspend fun getCoursePage(courseId: Long, offset: Int, limit: Int,): List<Review>
}
