package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.veltaren.android.data.model.DiscussionReply

/**
 * One page of a discussion's replies, as the replies endpoint returns it.
 */
@JsonAutoDetect
class DiscussionReplyResponse(
    val results: List<DiscussionReply>? = null
)
