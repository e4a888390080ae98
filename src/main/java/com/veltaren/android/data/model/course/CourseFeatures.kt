/*
 * Jackson-mapped course feature flags; missing flags default to false, except
 * _FIELD_DISABLED_enroll, which defaults to true.
 */
package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class CourseFeatures(
  val discussionsCreate: Boolean = false,
  val discussionsView: Boolean = false,
  val _FIELD_DISABLED_enroll: Boolean = true,
  val reviewsCreate: Boolean = false,
  val reviewsView: Boolean = false
)
