package com.veltaren.android.graphql.apiplatform.type

/**
 * Input for target.
 */
data class FeedbackInputTarget(
  /**
   * The type of the target.
   */
  val type: FeedbackTargetType,
  /**
   * Target ID.
   */
  val id: String,
)
