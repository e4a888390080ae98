/*
 * Holds a course's completion state as read by Jackson: item counts, ids of finished lectures,
 * quizzes and assignments, the next curriculum object, and a map of positions with timestamps
 * keyed by a Long id.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.core.extensions.EMPTY_LONG_ARRAY
import com.veltaren.android.data.model.lecture.ApiLecture

/**
 * Every constructor parameter has a default, so an instance can be built from any subset of
 * values, with -1, zero, empty arrays, null or an empty map for the rest.
 */
@JsonAutoDetect
class CourseProgress(
  @JsonProperty("id") val courseId: Long = -1,
  val numLectures: Int = 0,
  val numCompletedItems: Int = 0,
  val numItems: Int = 0,
  val completionRatio: Int = 0,
  val numPublishedItems: Int = 0,
  val completedLectureIds: LongArray = EMPTY_LONG_ARRAY,
  val completedQuizIds: LongArray = EMPTY_LONG_ARRAY,
  val completedAssignmentIds: LongArray = EMPTY_LONG_ARRAY,
  val nextCurriculumObject: ApiLecture? = null,
  val lecturePositions: Map<Long, LecturePosition> = emptyMap()
) {

  data class LecturePosition(
    val position: Int = 0,
    val timestamp: Long = 0L
  )
}
