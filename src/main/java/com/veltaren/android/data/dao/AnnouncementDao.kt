package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.Announcement

@Dao
abstract class AnnouncementDao : StandardDao<Announcement>() {
    abstract suspend fun deleteByCourseId(courseId: Long)

    abstract suspend fun getByCourseId(courseId: Long, offset: Int): List<Announcement>
}
