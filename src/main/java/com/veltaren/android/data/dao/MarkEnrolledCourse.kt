/*
 * Updates a Course in place so it reads as enrolled and not wishlisted, and pushes
 * curriculumUpdatedAt back to the epoch.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.Course
import org.threeten.bp.Instant

internal fun markEnrolledCourse(course: Course, timestamp: Instant?) {
    course.run {
        isUserSubscribed = true
        isWishlisted = false
        // A null timestamp leaves lastAccessedTime and progress unchanged.
        if (timestamp != null) {
            lastAccessedTime = timestamp
            progress = 0
        }
        // Raises a negative sortOrder to zero, so -2 becomes 0 while 5 stays 5.
        if (sortOrder < 0) sortOrder = 0
        curriculumUpdatedAt = Instant.ofEpochMilli(0)
    }
}
