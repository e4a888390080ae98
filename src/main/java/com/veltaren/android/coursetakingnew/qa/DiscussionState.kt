/*
 * Holds one snapshot of the discussion screen's state: paged lists of lecture and course
 * discussions and their featured variants, the replies of the open discussion, and flags for
 * loading and errors.
 */
package com.veltaren.android.coursetakingnew.qa

import com.veltaren.android.commonui.compose.InfiniteListState
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DiscussionReply

/**
 * Every field has a default, so DiscussionState() is the initial state: empty lists, no active
 * discussion, not loading and no error.
 */
data class DiscussionState(
  val isLoading: Boolean = false,
  val lectureDiscussions: InfiniteListState<Discussion> = InfiniteListState(),
  val featuredLectureDiscussions: InfiniteListState<Discussion> = InfiniteListState(),
  var courseDiscussions: InfiniteListState<Discussion> = InfiniteListState(),
  var featuredCourseDiscussions: InfiniteListState<Discussion> = InfiniteListState(),
  val activeDiscussionReplies: InfiniteListState<DiscussionReply> = InfiniteListState(),
  val activeDiscussion: Discussion? = null,
  val hasError: Boolean = false
)
