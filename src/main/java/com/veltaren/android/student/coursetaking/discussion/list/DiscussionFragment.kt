package com.veltaren.android.student.coursetaking.discussion.list

/**
 * The screens of the course's Q&A: the question list, and one question with its replies.
 */
enum class DiscussionFragment {
    DISCUSSION_LIST,
    DISCUSSION_DETAILS
}
