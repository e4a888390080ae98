/*
 * Holds a brand's feature settings as read by Jackson. Each property is bound to a snake_case JSON
 * key, for example isSocialSharingFlag to is_social_sharing_enabled. The eight flags default to
 * false in the Kotlin constructor. The favicon URL and the achievement id list have no defaults,
 * are nullable, and must be passed.
 */
package com.veltaren.android.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All properties are var, so the settings can be changed after construction.
 */
@JsonAutoDetect
data class B2BBrandSettings(
  @JsonProperty("is_social_sharing_enabled")
  var isSocialSharingFlag: Boolean = false,

  @JsonProperty("is_feed_commenting_enabled")
  var isFeedCommentingFlag: Boolean = false,

  @JsonProperty("is_student_list_at_course_taking_enabled")
  var isStudentListingFlag: Boolean = false,

  @JsonProperty("is_messaging_enabled")
  var isMessagingFlag: Boolean = false,

  @JsonProperty("is_discussions_enabled")
  var isDiscussionFlag: Boolean = false,

  @JsonProperty("is_add_reviews_enabled")
  var isAddReviewFlag: Boolean = false,

  @JsonProperty("is_mobile_app_enabled")
  var isMobileAppFlag: Boolean = false,

  @JsonProperty("is_learning_path_enabled")
  var isLearningPathEnabled: Boolean = false,

  @JsonProperty("favicon_url")
  var faviconUrl: String?,

  @JsonProperty("enabled_learning_streak_feature_achievements")
  var learningStreakFeatureAchievements: List<Int>?
)
