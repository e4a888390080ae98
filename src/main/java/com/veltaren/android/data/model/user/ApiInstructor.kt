/*
 * Jackson-bound partial instructor record from the API, turned into a full Instructor through
 * toFullObject. Properties have internal setters, so code outside the module can read them but not
 * assign them. Annotated properties take their JSON key from the annotation. Numeric fields start
 * at -1, and that value stays in place when the response lacks the key.
 */
package com.veltaren.android.data.model.user

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.PartialObject

@JsonAutoDetect
class ApiInstructor : PartialObject<ApiInstructor, Instructor>, HasStandardId {

    @JsonProperty(value = "avg_rating_recent")
    var rating: Float = -1.toFloat()
        internal set

    override var id: Long = -1L
        internal set
    var description: String? = null
        internal set
    @JsonProperty(value = "image_100x100")
    var image100x100: String? = null
        internal set
    @JsonProperty(value = "image_200_H")
    var image200x200: String? = null
        internal set
    var initials: String? = null
        internal set
    var jobTitle: String? = null
        internal set
    var name: String? = null
        internal set
    var title: String? = null
        internal set
    var url: String? = null
        internal set

    /**
     * These link fields carry no annotation, so their JSON keys follow the mapper's own naming
     * settings.
     */
    var urlFacebook: String? = null
        internal set
    var urlGoogle: String? = null
        internal set
    @JsonProperty(value = "url_linkedin")
    var urlLinkedIn: String? = null
        internal set
    var urlPersonalWebsite: String? = null
        internal set
    var urlTwitter: String? = null
        internal set
    var urlYoutube: String? = null
        internal set

    @JsonProperty(value = "tracking_id")
    var serveTrackingId: String? = null
        internal set

    @JsonProperty(value = "total_num_students")
    var totalStudents: Int = -1
        internal set
    @JsonProperty(value = "total_num_reviews")
    var numReviewsReceived: Int = -1
        internal set

    @JsonProperty(value = "num_visible_taught_courses")
    var numTaughtCourses: Int = -1
        internal set

    /**
     * Merging is a no-op, so a later partial copy never changes this object's fields.
     */
    override fun updateNotNull(other: ApiInstructor) {
        // Intentionally does not merge any fields from other.
        return
    }

    /**
     * Each call makes a new Instructor, and serveTrackingId is set on it after the constructor
     * runs.
     */
    override fun toFullObject(): Instructor {
        val instructor = Instructor(this)
        instructor.serveTrackingId = serveTrackingId
        return instructor
    }
}
