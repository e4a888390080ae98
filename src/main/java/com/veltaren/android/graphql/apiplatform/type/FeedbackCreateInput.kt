package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.Optional

/**
 * Input for creating feedback.
 */
data class FeedbackCreateInput(
  /**
   * Optional text feedback.
   */
  val text: Optional<String?> = Optional.Absent,
  /**
   * Feedback option.
   */
  val option: FeedbackOption,
  /**
   * Target of the feedback.
   */
  val target: FeedbackInputTarget,
)
