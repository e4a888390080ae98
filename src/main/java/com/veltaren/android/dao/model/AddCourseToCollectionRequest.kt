package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * The body that adds one course to a course collection.
 */
@JsonAutoDetect
class AddCourseToCollectionRequest(val courseId: Long)
