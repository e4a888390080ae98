/*
 * Holds a selected part of a course, built either from an ApiCoursePortion or directly. It is kept
 * current by merging in either a local copy or an API object. Both updateNotNull overloads apply
 * the same rules and do nothing when the ids differ.
 */
package com.veltaren.android.data.model

import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.StandardEntity
import com.veltaren.android.data.model.course.ApiCoursePortion
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.util.NaturalInt
import org.threeten.bp.Instant

class CoursePortion(
        override var id: Long,
        courseId: Long,
        numSelectedItems: Int,
        estimatedContentLength: Int,
        contentInfo: String?,
        items: List<LectureUniqueId>?,
        curriculumUpdatedAt: Instant = Instant.EPOCH
): StandardEntity<CoursePortion, ApiCoursePortion>, HasStandardId {

    /**
     * Set by neither constructor and not merged by updateNotNull.
     */
    var course: Course? = null
    var courseId = courseId
        internal set

    var numSelectedItems: Int = numSelectedItems
        internal set

    var estimatedContentLength = estimatedContentLength
        internal set

    var contentInfo = contentInfo
        internal set

    var items = items
        internal set

    var curriculumUpdatedAt: Instant = curriculumUpdatedAt

    /**
     * A missing course gives courseId -1, and curriculumUpdatedAt falls back to Instant.EPOCH.
     */
    constructor(api: ApiCoursePortion) : this(
            api.id,
            api.course?.id ?: -1,
            api.numSelectedItems,
            api.estimatedContentLength,
            api.contentInfo,
            api.items
    )

    /**
     * Only values that look set are taken: courseId above -1, counts that pass NaturalInt.isValid,
     * and non-null contentInfo and items. course and curriculumUpdatedAt are left unchanged.
     */
    override fun updateNotNull(other: CoursePortion) {
        if (id != other.id) return
        if (other.courseId > -1) courseId = other.courseId
        if (NaturalInt.isValid(other.numSelectedItems)) numSelectedItems = other.numSelectedItems
        if (NaturalInt.isValid(other.estimatedContentLength)) estimatedContentLength = other.estimatedContentLength
        other.contentInfo?.let { contentInfo = it }
        other.items?.let { items = it }
    }

    override fun updateNotNull(other: ApiCoursePortion) {
        if (id != other.id) return
        // Example: a null other.course gives -1, which is not above -1, so courseId is kept.
        if ((other.course?.id ?: -1) > -1) courseId = other.course?.id ?: courseId
        if (NaturalInt.isValid(other.numSelectedItems)) numSelectedItems = other.numSelectedItems
        if (NaturalInt.isValid(other.estimatedContentLength)) estimatedContentLength = other.estimatedContentLength
        other.contentInfo?.let { contentInfo = it }
        other.items?.let { items = it }
    }
}
