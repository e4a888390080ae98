package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * An action on the ask-a-new-question flow, e.g. "click" or "back_to_all_questions".
 */
class CourseTakingAskNewQuestionActionEvent(
    val interactionType: String,
    val header: CourseTakingHeader
) : ClientEvent()
