/*
 * Keeps one discussion's replies in step between the server API and the local store.
 * loadDiscussionReplies fetches the replies, replaces the stored ones and rewrites the stored
 * reply count. postDiscussionReply and deleteDiscussionReply change the server first, then adjust
 * the stored reply and the count by one. Most results handed back to callers are read from the
 * local store, so they show what the last sync saved.
 */
package com.veltaren.android.student.coursetaking.discussion.detail

import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dao.model.DiscussionReplyResponse
import com.veltaren.android.data.dao.DiscussionModel
import com.veltaren.android.data.dao.DiscussionReplyModel
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DiscussionReply
import com.veltaren.android.user.UserManager
import java.io.IOException
import timber.log.Timber

class DiscussionDataManager(
    val discussionModel: DiscussionModel,
    private val discussionReplyModel: DiscussionReplyModel,
    val udemyAPI20Client: UdemyAPI20.UdemyAPI20Client,
    private val securePreferences: SecurePreferences,
    private val userManager: UserManager,
    private val discussionId: Long,
    private val courseId: Long
) {

    /**
     * Load the replies from remote and local data, and save them locally.
     */
    suspend fun loadDiscussionReplies(): List<DiscussionReply> {
        // With no stored discussion there is nothing to attach replies to, so an empty list is
        // returned and the server is not called.
        val discussion: Discussion = discussionModel.dao.findById(discussionId) ?: return emptyList()

        val response: Result<DiscussionReplyResponse> =
            Result.runCatching {
                udemyAPI20Client.getDiscussionReplies(
                    discussionId,
                    courseId,
                    discussion.numReplies
                )
            }
        response.onFailure {
            // Network failures are expected and not logged
            if ((it as? UdemyHttpException)?.cause !is IOException) Timber.e(it)
        }
        // On failure, or when the response has no results, the stored replies are returned and
        // nothing local is changed.
        val loadedDiscussionReplies: List<DiscussionReply> =
            response.getOrNull()?.results ?: return discussionReplyModel.dao.getByDiscussionId(
                discussionId
            )

        // Clearing first makes the stored set match the server list, so replies removed remotely
        // do not stay behind.
        discussionReplyModel.deleteByDiscussionId(discussionId)
        // Loaded replies are tagged with this discussion so that getByDiscussionId finds them
        // again.
        loadedDiscussionReplies.forEach { discussionReply ->
            discussionReply.discussionId = discussionId
        }
        discussionReplyModel.saveAllWithoutAssociations(loadedDiscussionReplies)

        // Update the stored reply count
        discussion.numReplies = loadedDiscussionReplies.size
        // The count becomes the number just loaded, so 7 returned replies set numReplies to 7, and
        // that value is passed to the next fetch.
        discussionModel.save(discussion)

        // Reads back from the store rather than returning the loaded list, so callers get the
        // stored form.
        return discussionReplyModel.dao.getByDiscussionId(discussionId)
    }

    /**
     * Post a DiscussionReply.  If successful, also save the reply locally.
     */
    suspend fun postDiscussionReply(discussion: Discussion, discussionReplyText: String) {
        // An unset preference counts as not accepted.
        val isAcceptQaLinks = securePreferences.getBoolean("pref_user_accepted_qa_links", false)
        // A null reply from the client ends the call with nothing saved and the count unchanged.
        val discussionReply = udemyAPI20Client.postDiscussionReply(
            discussion.courseId,
            discussionId,
            discussionReplyText,
            isAcceptQaLinks
        ) ?: return

        val currentUser = userManager.user.toMinimalUser()
        // The reply is linked to this manager's discussion and given the current user in minimal
        // form before it is stored.
        discussionReply.apply {
            this.discussionId = this@DiscussionDataManager.discussionId
            this.user = currentUser
        }
        discussionReplyModel.saveWithoutAssociations(discussionReply)
        // Update the stored reply count
        discussion.numReplies++
        discussionModel.save(discussion)
    }

    /** The stored discussion, or null when it is not stored. */
    suspend fun loadDiscussion(): Discussion? = discussionModel.loadById(discussionId)

    /** The stored replies of the discussion. */
    suspend fun getDiscussionReplies(): List<DiscussionReply> = discussionReplyModel.dao.getByDiscussionId(discussionId)

    /**
     * Deletes the discussion on the server, then its stored replies and itself.
     */
    suspend fun deleteDiscussion(discussion: Discussion) {
        // The server call comes first, so if it throws, the local rows are left in place.
        udemyAPI20Client.deleteDiscussion(courseId, discussion.id)
        // Replies are removed before the discussion that owns them.
        discussionReplyModel.deleteByDiscussionId(discussion.id)
        discussionModel.delete(discussion)
    }

    suspend fun deleteDiscussionReply(replyId: Long) {
        udemyAPI20Client.deleteDiscussionReply(courseId, discussionId, replyId)
        // A reply missing from the store is skipped, but the count below is still adjusted.
        discussionReplyModel.dao.findById(replyId)?.let { discussionReplyModel.delete(it) }
        discussionModel.dao.findById(discussionId)?.apply {
            // Keeps the count from going negative, so a stored count of 0 stays 0.
            if (numReplies > 0) {
                numReplies--
            }
            // Saved even when the count was already zero.
            discussionModel.save(this)
        }
    }
}
