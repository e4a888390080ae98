package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.Optional

/**
 * The input to target a learning product.
 */
data class LearningProductInput(
  /**
   * The id of the learning product.
   */
  val id: String,
  /**
   * The type of the learning product.
   */
  val type: LearningProductType,
  /**
   * The version id of the learning product.
   */
  val versionId: Optional<String?> = Optional.Absent,
)
