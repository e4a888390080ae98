/*
 * Holds one item of a learning path section, built from an ApiLearningPathSectionItem or field by
 * field, with setters open only inside the module. An attached content object supplies the title,
 * item counts, length and image, and each falls back to the item's own fields or to an empty
 * string or zero. Progress is kept twice: a local value overrides the server value until
 * updateRemoteProgress clears it. Both updateNotNull overloads merge another copy only when ids
 * match, and they skip null fields and negative numbers, which mark unset values.
 */
package com.veltaren.android.data.model

import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.StandardEntity
import com.veltaren.android.data.model.learningpath.ApiLearningPathSectionItem
import com.veltaren.android.data.model.learningpath.RelatedObjectType
import com.veltaren.android.data.model.lecture.ProgressStatus

class LearningPathSectionItem(
    override var id: Long,
    title: String?,
    description: String?,
    sourceObjectType: RelatedObjectType?,
    contentId: Long = -1,
    sectionId: Long = -1,
    sortOrder: Int = -1,
    progressStatusServer: ProgressStatus? = null,
    progressStatusLocal: ProgressStatus? = null,
    url: String?,
    typeLabel: String?,
    estimatedContentLength: Int
) : StandardEntity<LearningPathSectionItem, ApiLearningPathSectionItem> {

    var title: String? = title
        internal set

    var description: String? = description
        internal set

    var sourceObjectType: RelatedObjectType? = sourceObjectType
        internal set

    var contentId: Long = contentId
        internal set

    var sectionId: Long = sectionId
        internal set

    var sortOrder: Int = sortOrder
        internal set

    var progressStatusServer: ProgressStatus? = progressStatusServer
        internal set

    var progressStatusLocal: ProgressStatus? = progressStatusLocal
        internal set

    var url: String? = url
        internal set

    var typeLabel: String? = typeLabel
        internal set

    var estimatedContentLength: Int = estimatedContentLength
        internal set

    /**
     * No constructor or merge sets this, so it stays null until assigned, and the content-based
     * getters below return fallbacks until then.
     */
    var content: HasStandardId? = null

    // Local progress takes precedence over the server's.
    val progressStatus: ProgressStatus
        get() = progressStatusLocal ?: progressStatusServer ?: ProgressStatus.NOT_STARTED

    val isComplete: Boolean
        get() = progressStatus == ProgressStatus.COMPLETED

    /**
     * Null or any source type other than these three gives false.
     */
    val isSupported: Boolean
        get() = when (sourceObjectType) {
            is RelatedObjectType.Course,
            is RelatedObjectType.CoursePortion,
            is RelatedObjectType.Resource -> true

            else -> false
        }

    /**
     * A portion uses its parent course's title. Each `return ""` inside an elvis exits the whole
     * function, so a missing course title gives an empty string and does not fall back to the
     * item's own title.
     */
    fun contentTitle(): String {
        return when (val content = content) {
            is CoursePortion -> content.course?.title ?: return ""
            is Course -> content.title ?: return ""
            else -> return title ?: return ""
        }
    }

    /**
     * A negative count is clamped to 0, and no content also gives 0.
     */
    fun numItems(): Int {
        return when (val content = content) {
            is CoursePortion -> content.numSelectedItems
            is Course -> content.numOfPublishedCurriculumObjects
            else -> 0
        }.coerceAtLeast(0)
    }

    /**
     * Unlike numItems, a portion reports its whole parent course's count here, so the two read as,
     * for example, 3 of 12.
     */
    fun totalItem(): Int {
        return when (val content = content) {
            is CoursePortion -> content.course?.numOfPublishedCurriculumObjects ?: 0
            is Course -> content.numOfPublishedCurriculumObjects
            else -> 0
        }.coerceAtLeast(0)
    }

    /**
     * A LearningPathResource uses this item's own length, not the content's. A null course length
     * or a negative value becomes 0.
     */
    fun learningPathEstimatedContentLength(): Int {
        return when (val content = content) {
            is CoursePortion -> content.estimatedContentLength
            is Course -> content.estimatedContentLength ?: 0
            is LearningPathResource -> estimatedContentLength
            else -> 0
        }.coerceAtLeast(0)
    }

    fun imageUrl(): String {
        return when (val content = content) {
            is CoursePortion -> content.course?.image125H ?: return ""
            is Course -> content.image125H ?: return ""
            is LearningPathResource -> content.image ?: return ""
            else -> ""
        }
    }

    fun updateLocalProgress(progressStatus: ProgressStatus) {
        progressStatusLocal = progressStatus
    }

    /**
     * Clearing the local value makes the server value effective again: local COMPLETED over server
     * NOT_STARTED reads COMPLETED, and after updateRemoteProgress(NOT_STARTED) it reads
     * NOT_STARTED.
     */
    fun updateRemoteProgress(progressStatus: ProgressStatus) {
        progressStatusServer = progressStatus
        progressStatusLocal = null
    }

    override fun updateNotNull(other: LearningPathSectionItem) {
        // The whole merge is skipped for a different id.
        if (id != other.id) return
        other.title?.let { title = it }
        other.description?.let { description = it }
        other.sourceObjectType?.let { sourceObjectType = it }
        // contentId comes from the other item's content object, so a copy without content leaves
        // contentId unchanged.
        other.content?.let { contentId = it.id }
        // -1 marks an unset number, so only non-negative values overwrite.
        if (other.sectionId >= 0) sectionId = other.sectionId
        if (other.sortOrder >= 0) sortOrder = other.sortOrder
        other.progressStatusServer?.let { progressStatusServer = it }
        // Local progress is taken over as is, null included.
        progressStatusLocal = other.progressStatusLocal
        other.url?.let { url = it }
        other.typeLabel?.let { typeLabel = it }
        if (other.estimatedContentLength >= 0) estimatedContentLength = other.estimatedContentLength
    }

    /**
     * API data carries no progress, so both progress fields keep their values here.
     */
    override fun updateNotNull(other: ApiLearningPathSectionItem) {
        if (id != other.id) return
        other.title?.let { title = it }
        other.description?.let { description = it }
        other.sourceObjectType?.let { sourceObjectType = it }
        other.content?.let { contentId = it.id }
        if (other.sectionId >= 0) sectionId = other.sectionId
        if (other.sortOrder >= 0) sortOrder = other.sortOrder
        other.url?.let { url = it }
        other.typeLabel?.let { typeLabel = it }
        if (other.estimatedContentLength >= 0) estimatedContentLength = other.estimatedContentLength
    }

    override fun toString(): String {
        return "LearningPathSectionItem(id=$id, title=$title)"
    }

    /**
     * Identity is the id alone, which matches hashCode, so items with different titles but the
     * same id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LearningPathSectionItem) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Both progress values start null, so progressStatus reads NOT_STARTED until one is set.
     * Missing content gives contentId -1.
     */
    constructor(api: ApiLearningPathSectionItem) : this(
        id = api.id,
        title = api.title,
        description = api.description,
        sourceObjectType = api.sourceObjectType,
        contentId = api.content?.id ?: -1,
        sectionId = api.sectionId,
        sortOrder = api.sortOrder,
        progressStatusServer = null,
        progressStatusLocal = null,
        url = api.url,
        typeLabel = api.typeLabel,
        estimatedContentLength = api.estimatedContentLength
    )
}
