package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.Optional

/**
 * An scope of a learning assistant chat for a course.
 */
data class LearningAssistantChatContextInputForCourse(
  /**
   * The id of the course.
   */
  val courseId: Optional<String?> = Optional.Absent,
  /**
   * The id of the lecture that the user is learning.
   */
  val lectureId: Optional<String?> = Optional.Absent,
  /**
   * The id of the section that the user is learning.
   */
  val sectionId: Optional<String?> = Optional.Absent,
)
