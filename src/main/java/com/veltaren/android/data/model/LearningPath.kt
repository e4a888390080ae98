/*
 * Holds one learning path as the app uses it, built from an API record or from plain values and
 * later refreshed in place. Both constructors lead into the value constructor, which fills every
 * field; the API constructor turns missing flags into false and an attached assignment into
 * isAssigned. The two updateNotNull overloads merge newer data only when the ids match. The API
 * merge copies present values and skips negative counts, while the entity merge copies just
 * enrollment and sort order. Equality and hashing use the id alone, so two copies with different
 * contents still count as the same path.
 */
package com.veltaren.android.data.model

import com.veltaren.android.core.extensions.EMPTY_LONG_ARRAY
import com.veltaren.android.data.model.core.StandardEntity
import com.veltaren.android.data.model.learningpath.ApiLearningPath
import org.threeten.bp.LocalDate

class LearningPath : StandardEntity<LearningPath, ApiLearningPath> {

    override var id: Long = 0L

    var title: String? = null
        private set

    var description: String? = null
        private set

    var owner: MinimalUser? = null
        private set

    var isPublic: Boolean = false
        private set

    var isUserEnrolled: Boolean = false

    /**
     * -1 marks an unknown length, and updateNotNull(api) never copies a negative value over a
     * known one.
     */
    var estimatedContentLength: Int = -1
        private set

    var totalSteps: Int = -1
        private set

    var completedSteps: Int = -1
        private set

    var folderIds: LongArray = EMPTY_LONG_ARRAY
        private set

    var dueDate: LocalDate? = null
        private set

    var isAssigned: Boolean = false
        private set

    /**
     * Not read from the API; it is set by the value constructor or copied from another entity in
     * updateNotNull(entity).
     */
    var sortOrder: Int = -1

    var sections: List<LearningPathSection> = emptyList()

    var editors: List<MinimalUser> = emptyList()
        internal set

    companion object {
        /* ******* editor privileges ********
         *********************************** */
        val EDITORS = Relations(1)
    }

    /**
     * Sort order keeps its -1 default, and isAssigned is true whenever an assignment object is
     * present, even if its dueDate is null.
     */
    constructor(api: ApiLearningPath) :
            this(api.id,
                 api.title,
                 api.description,
                 api.owner,
                 api.isPublic ?: false,
                 api.isUserEnrolled ?: false,
                 api.estimatedContentLength,
                 api.totalSteps,
                 api.completedSteps,
                 api.folderIds ?: EMPTY_LONG_ARRAY,
                 api.assignment?.dueDate,
                 api.assignment != null)

    constructor(id: Long,
                title: String?,
                description: String?,
                owner: MinimalUser?,
                isPublic: Boolean,
                isUserEnrolled: Boolean,
                estimatedContentLength: Int,
                totalSteps: Int,
                completedSteps: Int,
                folderIds: LongArray,
                dueDate: LocalDate?,
                isAssigned: Boolean = false,
                sortOrder: Int = -1) {
        this.id = id
        this.title = title
        this.description = description
        this.owner = owner
        this.isPublic = isPublic
        this.isUserEnrolled = isUserEnrolled
        this.estimatedContentLength = estimatedContentLength
        this.totalSteps = totalSteps
        this.completedSteps = completedSteps
        this.folderIds = folderIds
        this.dueDate = dueDate
        this.isAssigned = isAssigned
        this.sortOrder = sortOrder
    }

    override fun updateNotNull(api: ApiLearningPath) {
        if (id != api.id) return

        api.title?.let { this.title = it }
        api.description?.let { this.description = it }
        api.owner?.let { this.owner = it }
        api.isPublic?.let { this.isPublic = it }
        api.isUserEnrolled?.let { this.isUserEnrolled = it }

        // A negative count means absent: with a stored totalSteps of 12 and an API value of -1,
        // the 12 stays.
        if (api.estimatedContentLength >= 0) {
            this.estimatedContentLength = api.estimatedContentLength
        }
        if (api.totalSteps >= 0) {
            this.totalSteps = api.totalSteps
        }
        if (api.completedSteps >= 0) {
            this.completedSteps = api.completedSteps
        }
        api.folderIds?.let { this.folderIds = it }

        api.assignment?.dueDate?.let { this.dueDate = it }
        // isAssigned is only ever raised here, never reset, so a path once assigned stays assigned
        // after later merges that lack an assignment.
        if (api.assignment != null) {
            this.isAssigned = true
        }
    }

    override fun updateNotNull(entity: LearningPath) {
        if (id != entity.id) return

        // Both values are copied unconditionally, so a sortOrder of -1 on the other entity
        // replaces a known order.
        isUserEnrolled = entity.isUserEnrolled
        sortOrder = entity.sortOrder
    }

    override fun equals(other: Any?): Boolean = when {
        other !is LearningPath -> false
        else -> this.id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    fun isOwner(user: User): Boolean {
        // Anonymous users never own a path, and a null owner yields false because the user's id is
        // compared with null.
        return !user.isAnonymous && user.id == owner?.id
    }

    override fun toString() = "LearningPath(id=$id, title=$title)"
}
