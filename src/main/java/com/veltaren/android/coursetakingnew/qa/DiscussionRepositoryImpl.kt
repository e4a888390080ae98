/*
 * Wraps each course-taking API call in repositoryFlow, so callers get results as a Flow of
 * Resource. The two listing calls fetch 20 discussions per page, copy each discussion's lecture
 * index from the locally stored lecture when the lookup finds one, then save the non-null
 * discussions through the discussion model. Posting and editing attach the current user in minimal
 * form to the returned object, and a null response is thrown as NoSuchElementException. Of the
 * writes, only an edited discussion is saved locally.
 */
package com.veltaren.android.coursetakingnew.qa

import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.repository.repositoryFlow
import com.veltaren.android.coursetakingnew.data.remote.CourseTakingApiClient
import com.veltaren.android.data.dao.DiscussionModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DiscussionReply
import com.veltaren.android.user.UserManager
import kotlinx.coroutines.flow.Flow

class DiscussionRepositoryImpl(
    private val client: CourseTakingApiClient,
    private val discussionModel: DiscussionModel,
    private val lectureModel: LectureModel,
    private val userManager: UserManager
) : DiscussionRepository {

    override suspend fun fetchCourseDiscussions(
        courseId: Long,
        isFeatured: Boolean,
        pageNumber: Int
    ): Flow<Resource<PagedResult<Discussion>>> = repositoryFlow(null, "fetchCourseDiscussions") {
        // The page size is fixed at 20, and apply makes the client's PagedResult itself the flow's
        // value once the indexing and saving below have run.
        client.getCourseDiscussions(courseId, isFeatured, pageNumber, 20).apply {
            results.forEach {
                // Null entries are skipped here and dropped again before saving, and a discussion
                // keeps its current lectureIndex when no lecture matches its relatedObjectId.
                it?.let { discussion ->
                    lectureModel.loadByCourseIdAndLectureId(courseId, discussion.relatedObjectId)?.let { lecture ->
                        discussion.lectureIndex = lecture.objectIndex
                    }
                }
            }

            // Saving runs after indexing, so the stored copies carry the lecture index.
            discussionModel.saveAll(results.filterNotNull())
        }
    }

    override suspend fun fetchLectureDiscussions(
        courseId: Long,
        lectureId: Long,
        objectType: String,
        isFeatured: Boolean,
        pageNumber: Int
    ): Flow<Resource<PagedResult<Discussion>>> = repositoryFlow(null, "fetchLectureDiscussions") {
        client.getLectureDiscussions(courseId, lectureId, objectType, isFeatured, pageNumber, 20).apply {
            results.forEach {
                it?.let { discussion ->
                    lectureModel.loadByCourseIdAndLectureId(courseId, lectureId)?.let { lecture ->
                        discussion.lectureIndex = lecture.objectIndex
                    }
                }
            }

            discussionModel.saveAll(results.filterNotNull())
        }
    }

    override suspend fun fetchDiscussionReplies(
        courseId: Long,
        discussionId: Long,
        numReplies: Int
    ): Flow<Resource<PagedResult<DiscussionReply>>> = repositoryFlow(null, "fetchDiscussionReplies") {
        val response = client.getDiscussionReplies(discussionId, courseId, numReplies)
        // A null response or an empty result list yields an empty page, and otherwise total is the
        // size of the returned list, so 5 replies give a total of 5.
        if (response?.results.isNullOrEmpty()) {
            PagedResult<DiscussionReply>(emptyList(), false, true)
        } else {
            PagedResult(response?.results ?: emptyList(), false, total = response?.results?.size ?: 0)
        }
    }

    override suspend fun postDiscussion(
        courseId: Long,
        relatedObject: Map<String, String>?,
        title: String,
        body: String,
        userId: Long,
        ignoreWarnings: Boolean
    ): Flow<Resource<Discussion>> = repositoryFlow(null, "postDiscussion") {
        client.postDiscussion(
            courseId,
            relatedObject,
            title,
            body,
            userId,
            relatedObject,
            ignoreWarnings
        )?.apply {
            // The user is set on the client's returned object before it is emitted, and a null
            // response throws instead.
            user = userManager.user.toMinimalUser()
        } ?: throw NoSuchElementException("Could not create a new discussion")
    }

    override suspend fun postDiscussionReply(
        courseId: Long,
        discussionId: Long,
        body: String,
        ignoreWarnings: Boolean
    ): Flow<Resource<DiscussionReply>> = repositoryFlow(null, "postDiscussionReply") {
        client.postDiscussionReply(courseId, discussionId, body, ignoreWarnings)?.apply {
            user = userManager.user.toMinimalUser()
        } ?: throw NoSuchElementException("Could not create a new discussion reply")
    }

    override suspend fun updateDiscussion(
        courseId: Long,
        discussionId: Long,
        userId: Long,
        title: String,
        body: String,
        ignoreWarnings: Boolean
    ): Flow<Resource<Discussion>> = repositoryFlow(null, "updateDiscussion") {
        client.updateDiscussion(
            courseId,
            discussionId,
            title,
            body,
            userId,
            ignoreWarnings
        )?.apply {
            user = userManager.user.toMinimalUser()
            // The save comes after the user is attached, so the stored copy includes it.
            discussionModel.save(this)
        } ?: throw NoSuchElementException("Could not edit the discussion")
    }

    override suspend fun deleteDiscussion(
        courseId: Long,
        discussionId: Long
    ): Flow<Resource<Unit>> = repositoryFlow(null, "deleteDiscussion") {
        // The client's result is discarded, and the block returns Unit so the flow carries
        // Resource<Unit>.
        client.deleteDiscussion(courseId, discussionId)
        Unit
    }

    override suspend fun deleteDiscussionReply(
        courseId: Long,
        discussionId: Long,
        replyId: Long
    ): Flow<Resource<Unit>> = repositoryFlow(null, "deleteDiscussionReply") {
        // As with deleteDiscussion, nothing is removed from local storage here.
        client.deleteDiscussionReply(courseId, discussionId, replyId)
        Unit
    }

    companion object
}
