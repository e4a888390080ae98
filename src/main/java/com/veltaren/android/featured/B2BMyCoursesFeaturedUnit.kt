/*
 * Refreshable discovery unit with the courses shown as a carousel, plus optional assessments
 * rendered after them.
 */
package com.veltaren.android.featured

import com.veltaren.android.data.model.Course
import com.veltaren.android.graphql.data.AssessmentAttempt

class B2BMyCoursesFeaturedUnit(
  val courses: List<Course>,
  val assessments: List<AssessmentAttempt>? = null
) : B2BRefreshableDiscoveryUnit
