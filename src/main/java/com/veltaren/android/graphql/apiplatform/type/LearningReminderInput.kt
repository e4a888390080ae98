package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.Optional

/**
 * Learning reminder input
 */
data class LearningReminderInput(
  /**
   * Title.
   */
  val title: String,
  /**
   * Learning product that the reminder is for. Optional.
   */
  val learningProduct: Optional<LearningReminderLearningProductInput?> = Optional.Absent,
  /**
   * Start date time.
   */
  val startDate: String,
  /**
   * End date time.
   */
  val endDate: String,
  /**
   * Duration in minutes.
   */
  val durationInMinutes: Optional<Any?> = Optional.Absent,
  /**
   * Calendar type.
   */
  val calendarType: Optional<LearningReminderCalendarType?> = Optional.Absent,
  /**
   * Recurrence pattern.
   */
  val recurrencePattern: Optional<Any?> = Optional.Absent,
  /**
   * User preference notification method.
   */
  val reminderMethod: LearningReminderNotificationMethod,
  /**
   * User preference notification remind time in minutes before the reminder starts.
   */
  val reminderMinutesBefore: Int,
)
