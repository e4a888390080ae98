/*
 * Holds one lecture as bound from JSON by Jackson, with numeric fields defaulting to -1 and
 * nullable fields to null when the payload leaves them out. Nested asset and course objects, when
 * present, fill in assetId and courseId through their setters. The lecture id and type are packed
 * into a LectureUniqueId, whose value becomes databaseId. toFullObject wraps this object in a
 * Lecture together with its id and courseId.
 */
package com.veltaren.android.data.model.lecture

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.asset.ApiAsset
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.PartialObject

@JsonAutoDetect
open class ApiLecture : PartialObject<ApiLecture, Lecture>, HasStandardId {

    @JsonProperty("id")
    override var id: Long = -1

    @JsonProperty("asset")
    internal var apiAsset: ApiAsset? = null
        /**
         * The private setter keeps assetId in step with the asset, so a null asset resets it to
         * -1.
         */
        private set(value) {
            field = value
            assetId = value?.id ?: -1L
        }

    @JsonIgnore
    var courseId: Long = -1

    /** The lecture's course, when the request asks for it (fields[lecture]=course); sets courseId. */
    @JsonProperty("course")
    var apiCourse: ApiCourse? = null
        set(value) {
            field = value
            // A null course leaves any earlier courseId in place rather than resetting it.
            value?.let { courseId = it.id }
        }

    @JsonIgnore
    var assetId: Long = -1

    @JsonProperty("_class")
    var type: LectureType = LectureType.LECTURE
    var sortOrder: Int = -1
    var title: String? = null
    var description: String? = null
    @JsonProperty("content_summary")
    var contextInfo: String? = null
    @JsonProperty("last_watched_second")
    var startPositionServer: Int = -1
    @JsonProperty("last_watched_timestamp")
    var startPositionServerTimestamp: Long = -1
    @JsonProperty("type")
    var subType: LectureSubType? = null
    @JsonProperty("progress_status")
    var progressStatusServer: ProgressStatus? = null

    var isFree: Boolean? = null

    var numSupplementaryAssets: Int = -1
    var numSourceCodeAssets: Int = -1
    var hasCaption: Boolean? = null
    var url: String? = null

    var objectIndex: Int = -1

    var numNotes: Int = -1

    /**
     * Built once, on first read, from the id and type at that moment, so later changes to either
     * are not reflected, and it is never a promo id; for example, id 42 with type QUIZ packs to (2
     * shl 59) + 42.
     */
    val uniqueId: LectureUniqueId by lazy(LazyThreadSafetyMode.NONE) {
        LectureUniqueId(id, type, false)
    }

    /**
     * Null whenever no asset has been set.
     */
    val mediaLicenseToken
        get() = apiAsset?.mediaLicenseToken

    override fun updateNotNull(other: ApiLecture) {
    }

    override fun toFullObject(): Lecture = toLecture()

    override val databaseId: Long
        get() = uniqueId.value

    /**
     * Lecture receives the courseId current at this call, so the course should be set before
     * converting.
     */
    private fun toLecture(): Lecture = Lecture(id, courseId, this)
}
