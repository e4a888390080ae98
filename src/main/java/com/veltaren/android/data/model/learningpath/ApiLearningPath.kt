package com.veltaren.android.data.model.learningpath

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.PartialObject
import org.threeten.bp.LocalDate

/**
 * A learning path as the API sends it. Counts stay -1 and the rest null when the payload omits them.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiLearningPath : PartialObject<ApiLearningPath, LearningPath>, HasStandardId {

    override var id: Long = -1L
    var title: String? = null
    var description: String? = null
    var owner: MinimalUser? = null
    var isPublic: Boolean? = null
    var isUserEnrolled: Boolean? = null
    var estimatedContentLength: Int = -1
    var totalSteps: Int = -1
    var completedSteps: Int = -1
    var folderIds: LongArray? = null
    var assignment: Assignment? = null
    var editors: List<Editor>? = null
    var sections: List<ApiLearningPathSection>? = null

    override fun updateNotNull(other: ApiLearningPath) {}

    override fun toFullObject(): LearningPath = LearningPath(this)

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Assignment {
        var dueDate: LocalDate? = null
    }

    /** A user who may edit the path. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Editor {
        var id: Long = -1L
        var title: String? = null
        var initials: String? = null
        var image100x100: String? = null

        fun toMinimalUser(): MinimalUser =
            MinimalUser(id = id, title = title, initials = initials, imageUrl = image100x100)
    }
}
