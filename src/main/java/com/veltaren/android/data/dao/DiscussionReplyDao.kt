package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.DiscussionReply

@Dao
abstract class DiscussionReplyDao : StandardDao<DiscussionReply>() {
    abstract suspend fun getByDiscussionId(discussionId: Long): List<DiscussionReply>
}
