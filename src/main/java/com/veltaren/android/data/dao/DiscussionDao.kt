package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.Discussion

@Dao
abstract class DiscussionDao : StandardDao<Discussion>() {
    abstract suspend fun deleteAll()

    abstract suspend fun getPageByCourse(courseId: Long, offset: Int): List<Discussion>

    abstract suspend fun getPageByRelatedObject(lectureId: Long, type: Discussion.RelatedObjectType, offset: Int): List<Discussion>
}
