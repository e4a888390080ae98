package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.DiscussionReply

class DiscussionReplyModel(
    override val database: StudentDatabase,
    override val dao: DiscussionReplyDao
) : StandardAbstractModel<DiscussionReply, DiscussionReply>() {

    /** Removes every stored reply of the discussion, from the table and the cache. */
    suspend fun deleteByDiscussionId(discussionId: Long) {
        dao.getByDiscussionId(discussionId).forEach { delete(it) }
    }
}
