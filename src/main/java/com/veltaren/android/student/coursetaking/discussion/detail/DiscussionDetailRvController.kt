/*
 * Builds the rows of a discussion detail list: an optional header for the discussion, a
 * reply-entry row, and then either one row per reply or a single progress row. Callers set
 * discussion, discussionComments and discussionCommentsLoaded, and buildModels reads all three
 * each time it runs, so they should be set before a rebuild. Taps on rows go to the listeners
 * passed to the constructor. The header and the replies take their report-abuse setting from the
 * same flavor check.
 */
package com.veltaren.android.student.coursetaking.discussion.detail

import android.content.Context
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DiscussionReply
import com.veltaren.android.student.DiscussionCommentBindingModel_
import com.veltaren.android.student.DiscussionHeaderBindingModel_
import com.veltaren.android.student.DiscussionSubmitResponseBindingModel_
import com.veltaren.android.student.ProgressBarBindingModel_
import com.veltaren.android.user.UserManager
import com.veltaren.android.util.DateUtil
import com.veltaren.android.util.Utils

class DiscussionDetailRvController(
    private val context: Context,
    private val userManager: UserManager,
    private val deleteCommentClickListener: DeleteCommentClickListener,
    private val submitResponseClickListener: SubmitResponseClickListener,
    private val lectureClickListener: LectureClickListener,
    private val questionClickListener: QuestionClickListener,
    private val commentClickListener: CommentClickListener,
    private val appFlavor: AppFlavor
) : RvController() {

    /**
     * When null, no header row is added, but the reply-entry row and the replies or progress row
     * still are.
     */
    var discussion: Discussion? = null
    var discussionComments: List<DiscussionReply>? = null
    /**
     * Chooses between the reply rows and the progress row; if this is true while
     * discussionComments is null, neither appears.
     */
    var discussionCommentsLoaded = false
    /**
     * The same instance goes to the reply-entry row on every build, so typed text survives
     * rebuilds.
     */
    val commentText = ObservableString()

    override fun buildModels() {
        super.buildModels()

        discussion?.also {
            DiscussionHeaderBindingModel_()
                .apply {
                    idHeader()
                    lectureTitle(it.user?.title)
                    minimalUser(it.user)
                    date(DateUtil.formatRelativeDateTime(context, it.created))
                    content(it.body)
                    authorName(it.title)
                    lectureNum(it.lectureIndex)
                    lectureListener(lectureClickListener)
                    responseCount(it.numReplies)
                    discussion(it)
                    questionClickListener(questionClickListener)
                    isReportAbuseEnabled(appFlavor.isUdemyPackage())
                    add(this)
                }
        }

        DiscussionSubmitResponseBindingModel_()
            .apply {
                idSubmitResponse()
                submitResponseClickListener(submitResponseClickListener)
                commentText(commentText)
                add(this)
            }

        if (discussionCommentsLoaded) {
            discussionComments?.forEachIndexed { i, discussionComment ->
                DiscussionCommentBindingModel_()
                    .apply {
                        // Ids come from list position, so the third reply gets
                        // "discussionResponseItem2"; inserting or removing a reply shifts the ids
                        // of every later row.
                        id("discussionResponseItem$i")
                        lectureTitle(discussionComment.user?.title)
                        // The delete button appears only on replies whose author id equals the
                        // signed-in user's id.
                        showDeleteButton(discussionComment.user?.id == userManager.user.id)
                        minimalUser(discussionComment.user)
                        replyId(discussionComment.id)
                        date(DateUtil.formatRelativeDateTime(context, discussionComment.created))
                        // The body is parsed from HTML and then trimmed of leading and trailing
                        // whitespace.
                        body(Utils.parseHtml(discussionComment.body).trim())
                        deleteCommentClickListener(deleteCommentClickListener)
                        setCommentClickListener(commentClickListener)
                        isReportAbuseEnabled(appFlavor.isUdemyPackage())
                        add(this)
                    }
            }
        } else {
            // Comments are still loading
            ProgressBarBindingModel_()
                .apply {
                    // A fixed id keeps the progress row the same item across rebuilds while
                    // loading continues.
                    id(DISCUSSION_DETAIL_PROGRESS)
                    add(this)
                }
        }
    }

    companion object {
        private const val DISCUSSION_DETAIL_PROGRESS = "discussionDetailProgress"
    }
}
