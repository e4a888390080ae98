package com.veltaren.android.student.coursetaking.discussion.list

/**
 * What the discussion list asks its screen to do: load the lectures for a new question, show the
 * post dialog with them, reload, or report a failed post.
 */
sealed class DiscussionEvent

object CreateDiscussionEvent : DiscussionEvent()

/** [lectures] are the (lecture id, title) options the new question can be attached to. */
class ShowFabEvent(val lectures: List<*>) : DiscussionEvent()

object RefreshListEvent : DiscussionEvent()

class PostDiscussionErrorEvent(val message: String) : DiscussionEvent()

/** The post was refused for its links; it carries the question so it can be posted again. */
class PostDiscussionLinkEvent(val lectureId: Long, val title: String, val content: String) : DiscussionEvent()
