package com.veltaren.android.coursetakingnew.qa

import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.DiscussionReply

// Opens the report-abuse screen for the discussion, or for the reply when there is no discussion.
internal class PosterInfoReportAbuse(
    private val discussion: Discussion?,
    private val navigator: Navigator,
    private val reply: DiscussionReply?
) : () -> Unit {
    override fun invoke() {
        // The discussion wins when both are set, and a reply is reported by id only. With neither,
        // nothing happens.
        when {
            discussion != null -> {
                navigator.reportAbuse(discussion)
            }
            reply != null -> {
                navigator.reportAbuse(reply.id)
            }
        }
    }
}
