package com.veltaren.android.graphql.apiplatform.type

/**
 * Learning product input
 */
data class LearningReminderLearningProductInput(
  /**
   * Learning product ID
   */
  val id: String,
  /**
   * Learning product type
   */
  val type: String,
)
