package com.veltaren.android.coursetakingnew.qa

import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DiscussionReply
import kotlinx.coroutines.flow.Flow

/**
 * The course's Q&A: discussions of the course or of one lecture, their replies, and the learner's
 * own posts. Each call answers with a Flow of Resource, so callers see loading, success and failure.
 */
interface DiscussionRepository {
    suspend fun fetchCourseDiscussions(
        courseId: Long,
        isFeatured: Boolean,
        pageNumber: Int
    ): Flow<Resource<PagedResult<Discussion>>>

    suspend fun fetchLectureDiscussions(
        courseId: Long,
        lectureId: Long,
        objectType: String,
        isFeatured: Boolean,
        pageNumber: Int
    ): Flow<Resource<PagedResult<Discussion>>>

    suspend fun fetchDiscussionReplies(
        courseId: Long,
        discussionId: Long,
        numReplies: Int
    ): Flow<Resource<PagedResult<DiscussionReply>>>

    suspend fun postDiscussion(
        courseId: Long,
        relatedObject: Map<String, String>?,
        title: String,
        body: String,
        userId: Long,
        ignoreWarnings: Boolean
    ): Flow<Resource<Discussion>>

    suspend fun postDiscussionReply(
        courseId: Long,
        discussionId: Long,
        body: String,
        ignoreWarnings: Boolean
    ): Flow<Resource<DiscussionReply>>

    suspend fun updateDiscussion(
        courseId: Long,
        discussionId: Long,
        userId: Long,
        title: String,
        body: String,
        ignoreWarnings: Boolean
    ): Flow<Resource<Discussion>>

    suspend fun deleteDiscussion(
        courseId: Long,
        discussionId: Long
    ): Flow<Resource<Unit>>

    suspend fun deleteDiscussionReply(
        courseId: Long,
        discussionId: Long,
        replyId: Long
    ): Flow<Resource<Unit>>
}
